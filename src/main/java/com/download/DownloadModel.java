/*
 * Holds the persisted state of one download task: identity, URL, file path, byte counters, status,
 * speed figures and a JSON extras bag that carries flags such as the upgrade marker, the download
 * implementation type and resource-package data. Progress enters through setCurrentBytes or its
 * three-argument overload, which throttle listener dispatch by elapsed time and progress step and
 * periodically persist the model through DownloadInfoHelper.updateInfo. Every listener callback
 * runs on the main looper, because dispatchChange reposts itself from other threads, and no
 * callback runs between beginInitial and endInitial. Status changes also reach DownloadManager,
 * and the listener set is guarded by its own monitor.
 */
package com.download;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.download.database.DownloadDatabaseAccess;
import com.download.facade.IDownloadResponseHandler;
import com.download.okhttp.request.DownloadRequest;
import com.framework.utils.FileUtils;
import com.framework.utils.JSONUtils;
import com.framework.utils.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 下载持久型模型
 *
 */
public class DownloadModel implements IDownloadModel, IPPKDownload,
        Comparable<DownloadModel> {

    /**
     * Key under which the upgrade flag is kept in extras; setIsUpgrade writes it without
     * persisting the model.
     */
    private static final String UPGRADE_KEY = "_upgrade";

    private long mId;

    private String mDownloadMd5;

    private String mPackageName;

    /**
     * The placeholder name is built from the creation time in milliseconds, so two models created
     * in the same millisecond get the same name.
     */
    private String mAppName = "temp" + System.currentTimeMillis();

    private String downloadUrl;

    private String mIconUrl;

    /**
     * A value of 0 means the size is unknown: progress then reads as 0 and the three-argument
     * setCurrentBytes does not clamp.
     */
    private long totalBytes = 0;

    private long currentBytes;

    private String mDescription;

    /**
     * Starts empty and setFileName ignores null, so getFileName never returns null.
     */
    private String mFileName = "";

    private int visibility = 1;
    // 下载资源的类型
    private String mMimeType;

    private long lastModified;

    private int numFailed;

    private int retryAfter;

    /**
     * Both progress markers are in thousandths (0 to 1000, from getThousandProgressNumber) and are
     * the baselines for the notify and save thresholds.
     */
    private int lastNotifiedProgress;

    private int lastSavedProgress;

    private JSONObject extras;

    private int status = 1;

    private int source = 0;

    private int mPriority = 0;

    private long createDate;// 创建日期

    private String mDownloadSpeed = "0B/S";

    private boolean isPatch = false;

    private String headerETag = "";

    private String headerContentLocation;

    /**
     * lastSpeedBytes and lastSpeedTime form the baseline for the per-second speed; both being 0
     * means updateSpeed has not run yet.
     */
    private long lastSpeedBytes;

    private long lastSpeedTime;

    private boolean onlyWifi = true;

    /**
     * While true, the one-argument setCurrentBytes skips progress handling and dispatchChange
     * drops every event.
     */
    private boolean initializing;

    /**
     * Reads and writes synchronize on this set itself; dispatchChange copies it before calling
     * out.
     */
    private HashSet<DownloadChangedListener> changeListeners = new HashSet<DownloadChangedListener>();

    private Throwable mThrowable;

    private boolean autoInstall = true;

    private String host;
    private int storageType = 1;

    public DownloadModel() {
        changeListeners = new HashSet<DownloadChangedListener>();
        extras = new JSONObject();
    }

    public long getHighSpeed()
    {
        return this.highSpeed;
    }

    public long getLowSpeed()
    {
        return this.lowSpeed;
    }

    /***
     * 增加监听器 用hashSet防止重复监听
     */
    public void addDownloadChangedListener(DownloadChangedListener l)
    {
        // The contains check keeps the existing entry when l is already registered.
        synchronized (changeListeners)
        {
            if ((l != null) && (!changeListeners.contains(l)))
            {
                changeListeners.add(l);
            }
        }
    }

    /***
     * 排除以前的监听器，确保只有一个有监听的
     */
    public void rmAddDownloadChangedListener(DownloadChangedListener l)
    {
        synchronized (changeListeners)
        {
            // A null listener leaves the current set untouched; otherwise every earlier listener
            // is dropped and l becomes the only one.
            if (l != null)
            {
                changeListeners.clear();
                changeListeners.add(l);
            }
        }

    }

    /***
     * 移除监听器
     */
    public void removeDownloadChangedListener(DownloadChangedListener l)
    {
        synchronized (changeListeners)
        {
            if ((l != null) && (changeListeners.contains(l)))
            {
                changeListeners.remove(l);
            }
        }
    }

    private int statSource;
    private String statFlag;
    private DownloadRequest request;

    private CancelDownloadListener cancelListener;

    private int slientInstallFailCount = 0;

    /**
     * Maps a sample time in milliseconds to currentBytes at that moment; updateSpeed takes the
     * entry at index 0 as its reference for the displayed speed.
     */
    private ArrayMap<Long, Long> speedSamples = new ArrayMap<Long, Long>();

    /**
     * Highest and lowest bytes-per-second figures that updateSpeed has measured over its
     * one-second intervals.
     */
    private long highSpeed = 0;
    private long lowSpeed = 0;

    /**
     * Held weakly so this model does not keep the handler alive; it reads as null once the handler
     * has been collected.
     */
    private WeakReference<IDownloadResponseHandler> responseHandlerRef;

    /**
     * @return the mId
     */
    public long getId() {
        return mId;
    }

    /**
     * @param id the mId to set
     */
    public void setId(long id) {
        this.mId = id;
    }

    /**
     * @return the mFileName
     */
    public String getFileName() {
        return mFileName;
    }

    /**
     * @param fileName the mFileName to set
     */
    public void setFileName(String fileName) {
        if (fileName != null) {
            this.mFileName = fileName;
        }
    }

    /**
     * @return the mimeType
     */
    public String getMimeType() {
        return mMimeType;
    }

    /**
     * @param mimeType the mimeType to set
     */
    public void setMimeType(String mimeType) {
        this.mMimeType = mimeType;
    }

    /**
     * @return the visibility
     */
    public int getVisibility() {
        return visibility;
    }

    /**
     * @param visibility the visibility to set
     */
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        // Same as setStatus(status, true): an actual change is always announced.
        setStatus(status, true);
    }

    /**
     * @param status the status to set
     * @param notif  是否通知状态改变
     */
    public void setStatus(int status, boolean notif) {
        // Setting the current value again does nothing, so listeners see only real transitions.
        if (this.status != status) {
            this.status = status;
            if (notif)
                notifyDownloadChanged(DownloadChangedKind.Status);
        }
    }

    /**
     * 通知下载信息改变
     *
     * @param kind 改变的类型
     */
    public void notifyDownloadChanged(DownloadChangedKind kind) {
        // Local listeners are reached on the main thread (and not at all while initializing), but
        // DownloadManager is called right away on the calling thread in every case.
        dispatchChange(kind);

        DownloadManager.getInstance().onNotifDownloadChanged(this, kind);

    }

    /**
     * @return the numFailed
     */
    public int getNumFailed() {
        return numFailed;
    }

    /**
     * 失败次数加一
     */
    public void addNumFailed() {
        this.numFailed++;
    }

    /**
     * @param numFailed the numFailed to set
     */
    public void setNumFailed(int numFailed) {
        this.numFailed = numFailed;
    }

    /**
     * @return the retryAfter
     */
    public int getRetryAfter() {
        return retryAfter;
    }

    /**
     * @param retryAfter the retryAfter to set
     */
    public void setRetryAfter(int retryAfter) {
        this.retryAfter = retryAfter;
    }

    public long getLastMod() {
        return lastModified;
    }

    public void setLastMod(long modificationFailed) {
        this.lastModified = modificationFailed;
    }

    /**
     * @return the totalBytes
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * @param totalBytes the totalBytes to set
     */
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * @return the currentBytes
     */
    public long getCurrentBytes() {
        return currentBytes;
    }

    /**
     * @param currentBytes the currentBytes to set
     */
    public void setCurrentBytes(long currentBytes) {
        // Only an actual change is handled; notifyProgressChange then decides whether it is worth
        // announcing or saving.
        if (this.currentBytes != currentBytes) {
            this.currentBytes = currentBytes;

            if (!initializing)
                notifyProgressChange();
        }
    }

    public void setDownloadSpeed(String speed) {
        mDownloadSpeed = speed;
    }

    /**
     * Clamps the count to totalBytes when the size is known, announces progress under the same
     * time and step throttle as notifyProgressChange but with the caller's timestamp, and saves
     * every 5 percentage points; no speed is computed here. Example: totalBytes 1000, currentBytes
     * 1200 stores 1000.
     */
    public void setCurrentBytes(long currentBytes, long modificationDate,
                                long speed) {
        if (this.currentBytes != currentBytes) {
            if (currentBytes > totalBytes && totalBytes > 0)
                this.currentBytes = totalBytes;
            else
                this.currentBytes = currentBytes;

            int thousandProgress = getThousandProgressNumber();
            long lastModify = lastModified;
            long deltaMillis = modificationDate - lastModify;

            // Announce when progress rose at least one thousandth and more than 32 ms passed, on
            // the first update (lastModified 0), or whenever 100 ms passed. Example: last at
            // t=1000, now t=1050 with progress up 2 announces; t=1020 with the same rise does not.
            if ((thousandProgress - lastNotifiedProgress >= 1
                    && deltaMillis > 32)
                    || lastModify == 0
                    || deltaMillis >= 100) {
                this.lastNotifiedProgress = thousandProgress;
                this.lastModified = modificationDate;
                dispatchChange(DownloadChangedKind.Progess);
            }

            // 50 thousandths equals 5 percentage points, so a full download causes about 20 saves
            // from this path.
            if (thousandProgress - lastSavedProgress >= 50) {
                this.lastSavedProgress = thousandProgress;
                DownloadInfoHelper.updateInfo(this);
            }
        }

    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @Override
    public String getDownloadMd5() {
        return mDownloadMd5;
    }

    /**
     * @param downloadMd5 the downloadMd5 to set
     */
    public void setDownloadMd5(String downloadMd5) {
        this.mDownloadMd5 = downloadMd5;
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * @param packageName the packageName to set
     */
    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    @Override
    public String getAppName() {
        return mAppName;
    }

    /**
     * @param appName the appName to set
     */
    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    @Override
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * @param downloadUrl the downloadUrl to set
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String getIconUrl() {
        return this.mIconUrl;
    }

    /**
     * @param iconUrl the iconUrl to set
     */
    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    @Override
    public long getDownloadSize() {
        return this.getTotalBytes();
    }

    public boolean isPatch() {
        return isPatch;
    }

    /**
     * @param isPatch the patch to set
     */
    public void setIsPatch(boolean isPatch) {
        this.isPatch = isPatch;
    }

    /**
     * @return the statSource
     */
    public int getStatSource() {
        return this.statSource;
    }

    /**
     * @param statSource the statSource to set
     */
    public void setStatSource(int statSource) {
        this.statSource = statSource;
    }

    /**
     * @return the statFlag
     */
    public String getStatFlag() {
        return statFlag;
    }

    /**
     * @param statFlag the statFlag to set
     */
    public void setStatFlag(String statFlag) {
        this.statFlag = statFlag;
    }

    /**
     * @return the headerETag
     */
    public String getHeaderETag() {
        return headerETag;
    }

    /**
     * @param headerETag the headerETag to set
     */
    public void setHeaderETag(String headerETag) {
        this.headerETag = headerETag;
    }

    /**
     * @return the headerContentLocation
     */
    public String getHeaderContentLocation() {
        return headerContentLocation;
    }

    /**
     * @param headerContentLocation the headerContentLocation to set
     */
    public void setHeaderContentLocation(String headerContentLocation) {
        this.headerContentLocation = headerContentLocation;
    }

    /**
     * Row URI of this task in the download content provider, formed by appending mId.
     */
    public Uri getDownloadsUri() {
        return ContentUris.withAppendedId(
                DownloadDatabaseAccess.DOWNLOAD_CONTENT_URI, mId);
    }

    /**
     * 下载任务来源
     */
    public int getSource() {
        return source;
    }

    /**
     * @param source {@link DownloadSource}
     */
    public void setSource(int source) {
        this.source = source;
    }

    /**
     * 下载优先级
     */
    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    /**
     * @return the createDate
     */
    public long getCreateDate() {
        return createDate;
    }

    /**
     * @param createDate the createDate to set
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * 当前下载进度百分比（String）
     */
    public String getProgress() {
        // The cast truncates: 45.9 percent reads as "45%".
        return (int) computeProgressPercent() + "%";
    }

    public int getThousandProgressNumber() {
        // Example: 45.67 percent gives 456.
        return (int) (computeProgressPercent() * 10);
    }

    private float computeProgressPercent() {
        float progress = 0;

        // If either counter is not positive the result is 0; the counts are divided as doubles, so
        // large byte values stay exact enough.
        if (currentBytes > 0 && totalBytes > 0) {
            progress = (float) ((currentBytes * 1.0 / totalBytes) * 100);
        }
        return progress;
    }

    /**
     * 开始初始化
     */
    public void beginInitial() {
        // Call beginInitial before filling the model from storage and endInitial afterwards so
        // that loading does not fire progress or change events.
        initializing = true;
    }

    /**
     * 结束初始化
     */
    public void endInitial() {
        initializing = false;
    }

    public void setDownloadResponseHandler(IDownloadResponseHandler handler) {
        // A null handler is ignored and keeps whatever was set before.
        if (handler != null)
            responseHandlerRef = new WeakReference<IDownloadResponseHandler>(
                    handler);
    }

    public IDownloadResponseHandler getDownloadResponseHandler() {
        return responseHandlerRef != null ? responseHandlerRef.get() : null;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    /**
     * 存储类型
     */
    public int getStorageType() {
        return storageType;
    }

    /**
     * Groups the status codes that count as an active task; isInstalledTask uses a separate group.
     */
    public boolean isRuningTask() {
        return status == 0
                || status == 1
                || status == 2
                || status == 3
                || status == 8
                || status == 7
                || status == 19
                || status == 20
                || status == 12
                || status == 21
                || status == 9;
    }

    public boolean isInstalledTask() {
        return status == 5
                || status == 11;
    }

    /**
     * @return the downloadSpeed
     */
    public String getDownloadSpeed() {
        return mDownloadSpeed;
    }

    /**
     * Uses the wall clock with the same throttle as the three-argument setCurrentBytes, refreshes
     * the speed only when it announces, and saves every 10 thousandths, that is every 1 percentage
     * point.
     */
    public void notifyProgressChange() {
        long modificationDate = System.currentTimeMillis();

        int thousandProgress = getThousandProgressNumber();
        long lastModify = getLastMod();
        long deltaMillis = modificationDate - lastModify;

        if ((thousandProgress - lastNotifiedProgress >= 1 && deltaMillis > 32)
                || lastModify == 0
                || deltaMillis >= 100) {
            this.lastNotifiedProgress = thousandProgress;
            updateSpeed();
            setLastMod(modificationDate);
            dispatchChange(DownloadChangedKind.Progess);

        }

        if (thousandProgress - lastSavedProgress >= 10) {
            this.lastSavedProgress = thousandProgress;
            DownloadInfoHelper.updateInfo(this);
        }
    }

    /**
     * Bound to the main looper when the model is built, so posts from any thread run on the main
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void dispatchChange(final DownloadChangedKind kind) {

        // The check runs again when a reposted call executes, so an event posted before
        // beginInitial is still dropped if it runs while initializing.
        if (initializing)
            return;

        // Off the main thread, the same call is reposted to the main looper and the current call
        // returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    dispatchChange(kind);
                }
            });
            return;
        }
        Object[] listeners = null;

        synchronized (changeListeners) {
            // Listeners are copied under the lock so a callback may add or remove listeners
            // without disturbing the loop.
            listeners = changeListeners.toArray();
        }

        if (listeners != null) {
            for (Object listener : listeners) {
                // An exception from one listener is logged and the rest are still called.
                try {

                    DownloadChangedListener l = (DownloadChangedListener) listener;
                    if (l != null)
                        l.onDownloadChanged(kind, this);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    /***
     * 更新速度显示
     */
    private synchronized void updateSpeed() {

        // The first call makes the current time and byte count the baseline, so that call computes
        // no speed.
        if (lastSpeedBytes == 0 && lastSpeedTime == 0) {
            lastSpeedTime = System.currentTimeMillis();
            lastSpeedBytes = getCurrentBytes();

        }

        final int maxHistorySize = 500;
        LinkedHashMap<Long, Long> historySize = new LinkedHashMap<Long, Long>(
                maxHistorySize);

        long currentBytes = getCurrentBytes();

        long currentTimeMillis = System.currentTimeMillis();

        // Seconds since the baseline; nothing is recomputed until this exceeds 1.
        float interval = (currentTimeMillis - lastSpeedTime + 0.0f) / 1000;
        long downloadBytes = 0;
        float intervalTime = 0f;
        // With two or more samples, the one at index 0 is the reference; if it is older than 5
        // seconds, samples older than 5 seconds are removed in key order until a newer one is
        // reached, and the reference is read again.
        if (speedSamples.size() > 1) {
            long downBytes = speedSamples.keyAt(0);
            downloadBytes = speedSamples.valueAt(0);
            long downTime = (currentTimeMillis - downBytes + 0l);
            intervalTime = downTime / 1000.0f;
            if (intervalTime > 5.0f) {
                List<Long> timeStamp = new ArrayList<Long>(speedSamples.keySet());

                for (Long time : timeStamp) {
                    if (time == null) {
                        return;
                    }
                    if ((currentTimeMillis - time) / 1000.0f > 5.0f) {
                        speedSamples.remove(time);
                    } else {
                        if (speedSamples.size() > 0) {
                            downBytes = speedSamples.keyAt(0);
                            downloadBytes = speedSamples.valueAt(0);
                            downTime = (currentTimeMillis - downBytes + 0l);
                            intervalTime = downTime / 1000.0f;
                        } else {
                            downloadBytes = lastSpeedBytes;
                            intervalTime = interval;
                        }
                        break;
                    }
                }
            }
            // Every call records a sample, whether or not the speed text changes.
            speedSamples.put(currentTimeMillis, currentBytes);
        } else {
            // With fewer than two samples the baseline stands in as the reference.
            downloadBytes = lastSpeedBytes;
            intervalTime = interval;
            speedSamples.put(currentTimeMillis, currentBytes);
        }
        // Example: baseline 1,000,000 bytes at t=0 and 3,000,000 bytes at t=2000 ms give interval
        // 2.0 and speedTemp 1,000,000 bytes per second; the baseline then moves to the current
        // count and time.
        if (interval > 1.0f) {
            mDownloadSpeed = StringUtils
                    .formatByteSize((long) ((currentBytes - downloadBytes) / intervalTime))
                    + "/S";

            long speedTemp = (long) ((currentBytes - lastSpeedBytes) / interval);
            lastSpeedBytes = currentBytes;
            lastSpeedTime = System.currentTimeMillis();
            if (speedTemp != 0 && speedTemp > highSpeed)
                highSpeed = speedTemp;
            // A lowSpeed of 0 is always replaced, so the first measured figure becomes the low
            // mark.
            if ((speedTemp != 0 && speedTemp <= lowSpeed) || lowSpeed == 0)
                lowSpeed = speedTemp;
        }
    }

    @Override
    public int compareTo(DownloadModel another) {
        // Orders by status code first, then by id; the id difference is cast to int.
        int cStatus = this.getStatus();
        int nStatus = another.getStatus();
        if (cStatus == nStatus)
            return (int) (this.getId() - another.getId());
        return cStatus - nStatus;
    }

    public void setSlientInstallFail() {
        // Counts failed silent installs; each call adds one.
        slientInstallFailCount++;
    }

    public int getSlientInstallFail() {
        return slientInstallFailCount;
    }

    public void setIsUpgrade(boolean isUpgrade) {
        putExtra(UPGRADE_KEY, isUpgrade, false);
    }

    public boolean isUpgrade() {
        Object obj = getExtra(UPGRADE_KEY);
        // Only a stored Boolean true counts; a missing key or any other value reads as false.
        return Boolean.TRUE.equals(obj);
    }

    public boolean isOnlyWifi() {
        return this.onlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    /**
     * The cast to T is unchecked, so a stored value of another type surfaces as a
     * ClassCastException where the caller assigns it.
     */
    public <T> T getExtra(String extraKey) {
        if (extras.has(extraKey)) {
            try {
                return (T) extras.get(extraKey);
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        return null;
    }

    /**
     * def is returned both when the key is missing and when reading it throws.
     */
    public <T> T getExtra(String extraKey, T def) {
        if (extras.has(extraKey)) {
            try {
                return (T) extras.get(extraKey);
            } catch (JSONException e) {
                Timber.i(e);
                return def;
            }
        }
        return def;
    }

    public JSONObject getExtras() {
        return extras;
    }

    protected void setExtras(String json) {
        this.extras = JSONUtils.parseJSONObjectFromString(json);
    }

    /**
     * This form persists at once when the model has an id.
     */
    public synchronized <T> void putExtra(String key, T value) {
        putExtra(key, value, true);
    }

    /**
     * @param key   键
     * @param value 值
     * @param save  是否立即更新下载信息
     */
    public synchronized <T> void putExtra(String key, T value, boolean save) {
        try {
            // A JSONException from put is only logged, and the save below still happens.
            extras.put(key, value);
        } catch (JSONException e) {
            Timber.e(e);
        }
        // Persisting is skipped while mId is not positive.
        if (save && mId > 0)
            DownloadInfoHelper.updateInfo(DownloadModel.this);
    }

    /**
     * Cached by getPPKModel the first time package data is found in extras; later changes to that
     * extra are not reread.
     */
    private PPKModel ppkModel;

    /**
     * 是否自动安装
     *
     * @param autoInstall
     */
    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public boolean getAutoInstall() {
        return this.autoInstall;
    }

    @Deprecated
    public String getHost() {
        return host;
    }

    @Deprecated
    public void setHost(String host) {
        this.host = host;
    }

    public DownloadRequest getRequest() {
        return request;
    }

    public synchronized void setRequest(DownloadRequest request) {
        this.request = request;
    }

    /**
     * The request is logged, and cleared only when it is the same instance that is stored, so a
     * finished older request cannot remove a newer one.
     */
    public synchronized void clearRequest(DownloadRequest request) {
        if (this.request != null)
            this.request.getLog().write(this + " clearRequest " + this.request + " ," + request);
        if (this.request == request)
            this.request = null;
    }

    /**
     * Stops both the network request and the response handler, whichever of them are present.
     */
    public void cancel() {
        if (request != null)
            request.cancel();
        IDownloadResponseHandler handler = getDownloadResponseHandler();
        if (handler != null)
            handler.cancel();
    }

    public DownloadImplType getDownloadImplType() {
        // When no type is stored, OKHttp is written into extras (without persisting) and returned.
        Integer type = getExtra("download.impl.type");
        if (type == null) {
            setDownloadImplType(DownloadImplType.OKHttp);
            type = DownloadImplType.OKHttp.getType();
        }

        return DownloadImplType.valueOf(type);
    }

    /**
     * True only for an implementation type value at or below OKHttp's, with bytes already
     * downloaded and no "download.tasks.key" extra.
     */
    public boolean isHttpClientDownloadTask() {
        return getDownloadImplType().getType() <= DownloadImplType.OKHttp.getType()
                && getCurrentBytes() > 0
                && getExtra("download.tasks.key") == null;
    }

    public void setDownloadImplType(DownloadImplType implType) {
        putExtra("download.impl.type", implType.getType(), false);
    }

    @Override
    public PPKModel getPPKModel() {
        // The array is read from extras and parsed once; later calls return the cached model.
        JSONArray ppks = getExtra("download.ppk.json.key");

        if (ppks != null && ppkModel == null) {
            ppkModel = new PPKModel();
            ppkModel.setObbJson(ppks);
        }
        return ppkModel;
    }

    public boolean deleteFiles() {
        // Returns true only if the main file and every package file are deleted; after the first
        // failure the remaining package files are not tried, because of the short-circuit in the
        // check.
        boolean allSuccess = FileUtils.deleteFile(mFileName);
        if (getPPKModel() != null) {
            List<PPKModel.ObbModel> obbModels = ppkModel.getObbs();
            for (PPKModel.ObbModel obb : obbModels) {
                if (allSuccess && FileUtils.deleteFile(obb.getFilePath())) {
                    allSuccess = true;
                    continue;
                }
                allSuccess = false;
            }
        }

        return allSuccess;
    }

    public boolean allFileExists() {
        // An empty path for a package file counts as missing, and once any file is missing the
        // remaining ones are not checked.
        boolean allSuccess = new File(mFileName).exists();
        if (allSuccess && getPPKModel() != null) {
            List<PPKModel.ObbModel> obbModels = ppkModel.getObbs();
            for (PPKModel.ObbModel obb : obbModels) {
                if (allSuccess && !TextUtils.isEmpty(obb.getFilePath())
                        && new File(obb.getFilePath()).exists()) {
                    allSuccess = true;
                    continue;
                }
                allSuccess = false;
            }
        }

        return allSuccess;
    }

    /**
     * @return the mThrowable
     */
    public Throwable getThrowable() {
        return mThrowable;
    }

    /**
     * @param mThrowable the mThrowable to set
     */
    public void setThrowable(Throwable mThrowable) {
        this.mThrowable = mThrowable;
    }

}
