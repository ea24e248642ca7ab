/*
 * Keeps the app's download queue in memory, keyed by package name, and drives each task's status
 * in response to user calls, network changes and package install or remove broadcasts. The lazily
 * built singleton registers a network listener and a package receiver in its constructor, then
 * reloads saved tasks from the database only inside the process named in manifest meta-data.
 * Listeners registered with addDownloadTaskChangeListener hear Add and Remove events through
 * onNotifDownloadChanged, which stays silent while initDownloadData rebuilds the queue. Wi-Fi-only
 * behaviour depends on two task extras, "wait_wifi_state" and "resume_download": the add and
 * network-change paths set them, and resumeOnWifi reads and clears them.
 */
package com.download;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.download.database.DownloadDatabaseAccess;
import com.download.install.InstallManager;
import com.download.log.Logger;
import com.download.utils.DownloadUtils;
import com.framework.config.Config;
import com.framework.helpers.ApkInstallHelper;
import com.framework.manager.network.NetworkStats;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.ApplicationHolder;
import com.framework.utils.FileUtils;
import com.framework.utils.TaskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

/**
 * 下载工具管理器
 */
public class DownloadManager {
    /**
     * Assigned only by initDownloadManager, under the class lock.
     */
    private static DownloadManager instance;
    private DownloadErrorInterceptor errorInterceptor;
    private Logger logger;
    private List<DownloadChangedListener> listeners = new ArrayList<>();
    /**
     * Set for the whole of initDownloadData so that tasks reloaded from the database do not fire
     * listener events.
     */
    private boolean initializing;
    /**
     * Keyed by package name, so a package holds at most one task; addDownloadTask keeps an
     * existing entry, while saveDownloadFromOldDb and initDownloadData overwrite it.
     */
    private ArrayMap<String, DownloadModel> downloads = new ArrayMap<>();// 下载队列

    /**
     * Runs once per process from initDownloadManager, in every process. checkCurrentProcess
     * decides only whether saved data is loaded afterwards.
     */
    private DownloadManager() {
        // 监听网络状态
        NetworkStatusManager.addNetworkChangeListener(new NetworkStatusManager.NetworkChange() {
            @Override
            public void change(NetworkStats stats) {
                onNetworkChanged(stats);
            }
        });
        // 监听应用安装/卸载，更新对应下载任务的状态
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a "package:" URI, so the filter needs this scheme to match them
        // at all.
        packageFilter.addDataScheme("package");
        ApplicationHolder.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onApkChanaged(intent);
            }
        }, packageFilter);
        InstallManager.getInstance().checkAllInstalled();
    }

    /**
     * 获取DownloadManager实例对象
     */
    public static DownloadManager getInstance() {
        // Lock-free fast path; creation and the locked re-check live in initDownloadManager.
        if (instance == null) {
            initDownloadManager();
        }
        return instance;
    }

    public static void initDownloadManager() {
        synchronized (DownloadManager.class) {
            // Checked again under the lock so that two racing callers still build a single
            // instance.
            if (instance == null) {
                instance = new DownloadManager();
                // Other processes get a manager whose queue stays empty.
                if (checkCurrentProcess()) {
                    instance.initDownloadData();
                }
            }
        }
    }

    /**
     * 获取下载任务列表
     */
    public ArrayMap<String, DownloadModel> getDownloads() {
        return downloads;
    }

    /**
     * 获取执行中的任务数量
     */
    public int getRuningSize() {
        // Counts only tasks that are running and whose visibility is 1; for example, three running
        // tasks with one at visibility 0 give 2.
        int size = 0;
        for (DownloadModel model : downloads.values()) {
            if (model.isRuningTask() && model.getVisibility() == 1) {
                size++;
            }
        }
        return size;
    }

    /**
     * 统计当前下载任务占多少内存
     */
    public RunningTaskStorage getRunningTaskAllocMemory() {
        // Every model is handed over, and calculateRunningTask decides for itself which ones
        // count.
        RunningTaskStorage storage = new RunningTaskStorage();
        for (DownloadModel model : downloads.values()) {
            storage.calculateRunningTask(model);
        }
        return storage;
    }

    /**
     * 触发下载状态变化监听
     *
     * @param model
     * @param changedKind
     */
    public synchronized void onNotifDownloadChanged(DownloadModel model, DownloadChangedKind changedKind) {
        if (initializing) {
            return;
        }
        // Iterates over an array copy, so a listener that adds a listener during its callback
        // cannot break the loop with a ConcurrentModificationException.
        DownloadChangedListener[] listenArr = listeners.toArray(new DownloadChangedListener[listeners.size()]);
        for (DownloadChangedListener listen : listenArr) {
            listen.onDownloadChanged(changedKind, model);
        }
    }

    /**
     * 通过包名获取下载任务
     *
     * @param packageName
     * @return
     */
    public DownloadModel getDownloadInfo(String packageName) {
        return downloads.get(packageName);
    }

    /**
     * 添加下载任务
     *
     * @param model
     */
    public synchronized void addDownloadTask(DownloadModel model) {
        // A null model is ignored without error, but an empty URL throws before anything is
        // stored.
        if (model != null) {
            if (TextUtils.isEmpty(model.getDownloadUrl())) {
                throw new IllegalArgumentException("URL should not be empty");
            }
            // A second model for a package already queued is neither stored nor announced, yet it
            // still reaches the request or wait branch below.
            if (!downloads.containsKey(model.getPackageName())) {
                downloads.put(model.getPackageName(), model);
                long id = DownloadInfoHelper.insertDownloadInfo(model);
                // A negative insert result leaves the model's id unchanged.
                if (id >= 0) {
                    model.setId(id);
                }
                onNotifDownloadChanged(model, DownloadChangedKind.Add);
            }
            Boolean isMobile = NetworkStatusManager.getCurrentNetwork().networkMobile();
            // 非Wifi环境，应用设置非Wifi环境不下载，且任务仅允许Wifi下载时，直接等待状态
            if (!((boolean) Config.getValue(DownloadConfigKey.IS_WIFI_DOWNLOAD) && isMobile && model.isOnlyWifi())) {
                DownloadRequestHelper.request(model);
            } else {
                // onNetworkChanged reads this flag to tell a task started on mobile (sent back to
                // 21) from one that was interrupted (marked resume_download).
                model.putExtra("wait_wifi_state", 1);
                model.setStatus(21);
            }
        }
    }

    /**
     * Converts each row of an old download database into a queued task and restarts those with
     * status 0, 1, 7, 12 or 13 right away. The cursor is not closed here.
     */
    public synchronized void saveDownloadFromOldDb(Cursor downloadList) {
        downloadList.moveToFirst();
        DownloadModel model = null;
        while (!downloadList.isAfterLast()) {
            model = DownloadInfoHelper.saveOldDownldInfo(downloadList, ApplicationHolder.getApplication().getPackageName(), null);
            if (model != null) {
                downloads.put(model.getPackageName(), model);
                switch (model.getStatus()) {
                    case 0:
                    case 1:
                    case 7:
                    case 12:
                    case 13:
                        DownloadRequestHelper.request(model);
                        break;
                }
            }
            downloadList.moveToNext();
        }
        // model holds only the last row's result, so a single Add event is sent, and only when the
        // final row converted.
        if (model != null) {
            onNotifDownloadChanged(model, DownloadChangedKind.Add);
        }
    }

    /**
     * Allowed only from statuses 0, 1 and 2, and sets 2. Any other status returns false and leaves
     * the task untouched.
     */
    public synchronized boolean pauseDownload(DownloadModel model) {
        if (null == model)
            return false;

        int status = model.getStatus();
        if (status == 1 || status == 0
                || status == 2) {
            model.setStatus(2);
            // Clears a pending Wi-Fi resume so that resumeOnWifi does not restart a task the user
            // paused. onNetworkChanged sets its own flag only after this call.
            clearResumeFlag(model);
            model.cancel();
            return true;
        } else
            return false;
    }

    /**
     * Restarts a task from status 3, 7, 20, 2 (the paused state), 21 (waiting for Wi-Fi), 8 or 9
     * by setting it to 1 and requesting it again. Any other status returns false.
     */
    public synchronized boolean resumeDownload(DownloadModel model) {
        if (null == model)
            return false;

        int status = model.getStatus();
        // 下载失败和暂停的任务启动下载
        if (status == 3 ||
                status == 7 ||
                status == 20
                || status == 2
                || status == 21
                || status == 8
                || status == 9) {
            model.setStatus(1);
            DownloadRequestHelper.request(model);
            return true;
        } else {
            return false;
        }
    }

    public synchronized boolean cancelDownload(DownloadModel model) {
        // The one-argument form also deletes the downloaded files.
        return cancelDownload(model, true);
    }

    /**
     * 从下载队列中移除下载任务，deleteFile 为 true 时同时删除已下载的文件
     */
    public synchronized boolean cancelDownload(DownloadModel model, boolean deleteFile) {
        if (null == model) {
            return false;
        }

        // Only a task queued under its package name is cancelled; otherwise nothing is changed and
        // false is returned.
        boolean exist = downloads.containsKey(model.getPackageName());

        if (exist) {
            // The status is set first, so listeners receive the Remove event with status 6.
            model.setStatus(6);

            downloads.remove(model.getPackageName());

            DownloadDatabaseAccess.getInstance().delete(model.getDownloadsUri(), null, null, null);

            model.cancel();

            if (deleteFile) {
                // Besides the package file, deletes the files whose paths are stored in the
                // "log_file" and "tr_file" extras.
                FileUtils.deleteFile(model.getFileName());
                FileUtils.deleteFile((String) model.getExtra("log_file"));
                FileUtils.deleteFile((String) model.getExtra("tr_file"));
            }
            onNotifDownloadChanged(model, DownloadChangedKind.Remove);
        }
        return exist;
    }

    /**
     * Called for package-added broadcasts and, from initDownloadData, for this app's own package.
     * Only tasks in status 17, 4, 5 or 10 are updated, and the new status is saved. InstallManager
     * is told in every case, even when there is no task.
     */
    private void notifyInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        DownloadModel model = getDownloadInfo(packageName);
        if (model != null) {
            // 检测到安装成功之后再决定要不要删除安装包
            if (model.getStatus() == 17 || model.getStatus() == 4 ||
                    model.getStatus() == 5 || model.getStatus() == 10) {
                boolean isAutoClear = (boolean) Config.getValue(DownloadConfigKey.IS_PACKAGE_AUTOCLEAR);
                Context context = ApplicationHolder.getApplication();
                // 自动清除安装包，当前应用自身的安装包也会删除
                if (isAutoClear || packageName.equals(context.getPackageName())) {
                    boolean result = FileUtils.deleteFile(model.getFileName());
                    Timber.d("删除安装包 %s, 结果：%s", model.getFileName(), result);
                    // 删除安装包以后，状态改为已删除安装包
                    model.setStatus(11);
                } else {
                    model.setStatus(5);
                }
                DownloadInfoHelper.updateInfo(model);
            }
        }
        InstallManager.getInstance().notifyInstalled(packageName);
    }

    private void handlePackageRemoved(String packageName) {
        // 已安装的任务被卸载，安装包还存在则恢复为待安装，否则移除任务
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        DownloadModel model = getDownloadInfo(packageName);
        // Only tasks that count as installed react; a task still in progress for that package is
        // left alone.
        if (model != null && model.isInstalledTask()) {
            File file = new File(model.getFileName());
            // If the file still exists, the task goes back to status 4 so it can be installed
            // again. Otherwise cancelDownload drops the task, its database row and its files, and
            // notifies Remove.
            if (file.exists()) {
                model.setStatus(4);
            } else {
                cancelDownload(model);
            }
        }
    }

    /**
     * 安装广播
     * @param intent
     */
    public void onApkChanaged(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        String packageName = intent.getDataString();
        // The data string looks like "package:com.example.app", so the text after the first colon
        // is the package name. With no colon, indexOf gives -1 and the whole string is kept.
        packageName = packageName.substring(packageName.indexOf(":") + 1);
        //安装成功
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            notifyInstalled(packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            handlePackageRemoved(packageName);
        }
    }

    /**
     * Cached after the first successful meta-data read. While it is empty the lookup runs again on
     * every call.
     */
    private static String downloadProcessName = "";

    /**
     * Returns true only when the current pid's process name is contained in the meta-data value.
     * The test is contains, not equals: a value of "com.example:dl" also matches the process
     * "com.example".
     */
    public static boolean checkCurrentProcess() {
        Context context = ApplicationHolder.getApplication();
        if (TextUtils.isEmpty(downloadProcessName)) {
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo mAppInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // Missing meta-data logs setup instructions, and the method then returns false.
                if (mAppInfo == null || mAppInfo.metaData == null || !mAppInfo.metaData.containsKey("ALLOW_DOWNLOAD_PROCESS")) {
                    Timber.e("在AndroidManifest.xml 文件中添加一条  meta-data name=\"ALLOW_DOWNLOAD_PROCESS\" value=\"packageName\" 的配置");
                } else {
                    downloadProcessName = (String) mAppInfo.metaData.get("ALLOW_DOWNLOAD_PROCESS");
                }
            } catch (PackageManager.NameNotFoundException e) {
                Timber.e(e);
            }
        }
        if (!TextUtils.isEmpty(downloadProcessName)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
            if (runningAppProcessInfos != null) {
                int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {
                    if (runningAppProcessInfo.pid == myPid && downloadProcessName.contains(runningAppProcessInfo.processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the queue from the database and restarts tasks according to their saved status.
     * Listener events stay off until the end.
     */
    public synchronized void initDownloadData() {
        initializing = true;
        // Cleared first, so a second call replaces the queue instead of merging into it.
        downloads.clear();

        List<DownloadModel> values = DownloadInfoHelper.loadDatabaseDownloads();
        if (values != null && values.size() > 0) {
            // 历史下载任务迁移, 需要在#DownloadRequestHelper.request之前迁移
            migrateOldDownloadTask(values);
            String ownPackgeName = ApplicationHolder.getApplication().getPackageName();

            for (final DownloadModel model : values) {
                // 只针对当前应用安装包进行判断
                if (ownPackgeName.equals(model.getPackageName()) && !TextUtils.isEmpty(model.getFileName())
                        && new File(model.getFileName()).exists() // 判断安装包是否存在
                        && ApplicationSwapper.getInstance().getStartupConfig().getVersionCode() == getApkVersionCode(model.getFileName())) { // 根据安装包的信息判断是否已经安装
                    Timber.d("检测到游戏已经安装完成 %s", model.getAppName());
                    downloads.put(model.getPackageName(), model);
                    notifyInstalled(ownPackgeName);
                    continue;
                }

                // Records without a package name or URL are skipped, but they are not deleted from
                // the database.
                if (TextUtils.isEmpty(model.getPackageName()) || TextUtils.isEmpty(model.getDownloadUrl())) {
                    continue;
                }
                downloads.put(model.getPackageName(), model);

                // Statuses 5 and 11 are checked against the device and handled as removed if the
                // app is gone. Statuses 0, 1, 12 and 13 restart at once, 18 restarts on a
                // background task, and 7 restarts unless the 404 flag is set. Every other status
                // is loaded idle.
                switch (model.getStatus()) {
                    case 5:
                    case 11:
                        // 已安装的任务，若应用已不在则按卸载处理
                        if (!ApkInstallHelper.checkInstalled(model.getPackageName())) {
                            handlePackageRemoved(model.getPackageName());
                        }
                        break;
                    case 0:
                    case 1:
                    case 12:
                        DownloadRequestHelper.request(model);
                        break;
                    case 18:
                        // The request for status 18 is deferred through TaskUtil.async, so it runs
                        // outside this synchronized call.
                        TaskUtil.async(new Runnable() {
                            @Override
                            public void run() {
                                DownloadRequestHelper.request(model);
                            }
                        });
                        break;
                    case 13:
                        DownloadRequestHelper.request(model);
                        break;
                    case 7: {
                        // 404 不进行自动重试
                        boolean isServerFileNotFound = model.getExtra("download.server.file.not.found", false);
                        if (isServerFileNotFound) {
                            Timber.i("404错误的下载任务不进行自动重试");
                        } else {
                            DownloadRequestHelper.request(model);
                        }
                        break;
                    }
                }
            }
        }
        // From here on, changes reach listeners again.
        initializing = false;
    }

    /**
     * 历史下载任务迁移
     * 需要在#DownloadRequestHelper.request 方法之前
     *
     * @param downloadList
     */
    public void migrateOldDownloadTask(List<DownloadModel> downloadList) {
        // 对旧的下载记录处理, 只执行一次
        boolean isUpdateOldDownldData = (boolean) Config.getValue(DownloadConfigKey.DOWNLOAD_TASK_MIGRATE);
        if (!isUpdateOldDownldData) {
            return;
        }

        if (downloadList == null || downloadList.isEmpty()) {
            return;
        }
        // 只需要进行一次数据迁移遍历
        Config.setValue(DownloadConfigKey.DOWNLOAD_TASK_MIGRATE, false);

        for (int i = 0; i < downloadList.size(); i++) {
            DownloadModel model = downloadList.get(i);
            // 如果下载任务时HTTP下载器，且正在下载的，则重置后重新启动
            if (model.isHttpClientDownloadTask() && model.isRuningTask()) {
                model.setStatus(1);
                model.setHeaderETag("");

                model.setCurrentBytes(0);
                // 如果文件已经下载一部分, 删除文件
                model.deleteFiles();
                // ppk 文件的任务直接删除
                if ("ppk".equals(DownloadUtils.paseFileExtension(model.getMimeType()))) {
                    DownloadDatabaseAccess.getInstance().delete(model.getDownloadsUri(), null, null, null);
                    //删除日志
                    FileUtils.deleteFile((String) model.getExtra("log_file"));
                    // 从列表中移除该记录
                    downloadList.remove(i--);
                }
            }
        }
    }

    /**
     * 获取安装文件版本号
     *
     * @param apkPath
     * @return
     */
    public static int getApkVersionCode(String apkPath) {
        int versionCode = 0;
        try {
            Context context = ApplicationHolder.getApplication();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Timber.w(e);
        }
        return versionCode;
    }

    private void onNetworkChanged(NetworkStats networkStats) {
        // With the Wi-Fi-only setting on, a mobile network pauses eligible tasks and Wi-Fi resumes
        // them. With the setting off, resumeOnWifi still runs but acts only on Wi-Fi.
        if ((Boolean) Config.getValue(DownloadConfigKey.IS_WIFI_DOWNLOAD)) {
            Collection<DownloadModel> downloads = getDownloads().values();
            // 开启了Wifi下载模式，在非Wifi网络下暂停Wifi下载任务
            if (networkStats.networkMobile()) {
                for (DownloadModel downloadInfo : downloads) {
                    if (downloadInfo != null) {
                        // 跳过优先级为1的任务、非运行状态的任务以及非仅Wifi下载的任务
                        if (downloadInfo.getPriority() == 1 || !downloadInfo.isRuningTask() || !downloadInfo.isOnlyWifi()) {
                            continue;
                        }
                        int status = downloadInfo.getStatus();
                        if (status == 0 || status == 1
                                || status == 2) {
                            // Pausing comes first, because pauseDownload clears resume_download,
                            // and the flag may be set again just below.
                            this.pauseDownload(downloadInfo);
                            // 如果他本身就是非Wifi环境下不允许下载的标记
                            if (downloadInfo.isOnlyWifi()) {
                                // 首先判断该任务是否是Wifi触发的
                                int waitState = 0;
                                Integer integer = (Integer) downloadInfo.getExtra("wait_wifi_state");
                                if (integer != null) {
                                    waitState = integer;
                                }
                                // 非Wifi环境下点击下载的, 标记为等待Wifi环境
                                if (waitState == 1) {
                                    downloadInfo.setStatus(21);
                                } else {
                                    // 标记为连上Wifi后恢复下载
                                    downloadInfo.putExtra("resume_download", 1);
                                }
                            }
                        }
                    }
                }
            } else if (networkStats.checkIsWifi()) {
                resumeOnWifi(networkStats);
            }
        } else {
            resumeOnWifi(networkStats);
        }
    }

    /**
     * Only the value 1 is overwritten; a missing extra counts as 0.
     */
    private void clearResumeFlag(DownloadModel model) {
        Integer resume = (Integer) model.getExtra("resume_download");
        if ((resume != null ? resume : 0) == 1) {
            model.putExtra("resume_download", 0);
        }
    }

    /**
     * 恢复WiFi下载任务
     *
     * @param networkStats
     */
    private void resumeOnWifi(NetworkStats networkStats) {
        // Only Wi-Fi resumes tasks; any other network leaves the queue as it is.
        if (!networkStats.checkIsWifi()) {
            return;
        }

        Collection<DownloadModel> downloads = getDownloads().values();
        for (DownloadModel download : downloads) {
            // 等待Wifi的重新启动
            if (download.getStatus() == 21) {
                this.resumeDownload(download);
            }
            // 恢复标记为连上Wifi后继续下载的任务
            else {
                Integer resume = (Integer) download.getExtra("resume_download");
                if ((resume != null ? resume : 0) == 1) {
                    this.resumeDownload(download);
                    download.putExtra("resume_download", 0);
                }
            }
        }
    }

    public void addDownloadTaskChangeListener(DownloadChangedListener listener) {
        // Adding a listener that is already registered does nothing, so it is not called twice per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * A single logger is held; registering a new one replaces the old, and getLogger returns it.
     */
    public void registerLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * A single interceptor is held; registering another replaces it.
     */
    public void registerErrorInterceptor(DownloadErrorInterceptor interceptor) {
        errorInterceptor = interceptor;
    }

    public Logger getLogger() {
        return logger;
    }

    public DownloadErrorInterceptor getDownloadErrorInterceptor() {
        return errorInterceptor;
    }

}
