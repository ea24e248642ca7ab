/*
 * Runs an accelerated download that needs two prerequisites, a seed (TR) file and a plugin, and
 * hands the actual transfer to a service reached over binder. buildDownloadTasks submits a
 * runnable for each prerequisite that is missing, and each finished runnable reports back through
 * countDown. onPostProcessResponse then either falls back to a plain OkHttp download or starts the
 * remote download and loops in ARProgressCalculator.record while sendProgress feeds it bytes.
 * cancel forwards a pause or cancel to the remote operator depending on the model status.
 * onSuccess, cancel, onFailure and onFinish all stop both progress calculators.
 */
package com.download.okhttp.request;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.download.DownloadConfigKey;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.HttpHeadPaser;
import com.download.okhttp.OkHttpDownloadRequestHelper;
import com.download.okhttp.dns.DnsKidnapTuner;
import com.download.okhttp.dns.DnsType;
import com.download.tr.aidl.DownloadRequestInfo;
import com.download.tr.aidl.IDownloadOperator;
import com.download.tr.aidl.IDownloadStatusChange;
import com.download.utils.DownloadUtils;
import com.download.verify.TrDownloadType;
import com.download.verify.TrUtil;
import com.framework.config.Config;
import com.framework.manager.storage.StorageManager;
import com.framework.service.fetcher.proxy.BinderFetcher;
import com.framework.swapper.ApplicationSwapper;
import com.framework.swapper.interfaces.IStartupConfig;
import com.framework.utils.AH;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * 加速下载
 */
public class ARDownloadRequest extends HttpDownloadRequest {

    /**
     * Read from the download.tr.success extra at construction and again when the seed runnable
     * finishes. buildDownloadTasks clears it if the stored file fails TrUtil.checkTrFile.
     */
    private boolean trSuccess;
    /**
     * Becomes true when the plugin file exists and its version has already been checked, or when
     * the plugin runnable finishes and the file exists.
     */
    private boolean pluginSuccess;
    /**
     * Created only once the remote download starts. While it is set, sendProgress feeds it instead
     * of mProgressCalculator.
     */
    private ARProgressCalculator progressRecorder;

    private HttpDownloadPluginRunnable pluginDownloadRunnable;
    private HttpDownloadTrRunnable trDownloadRunnable;
    private BinderFetcher<IDownloadOperator> downloadOperatorFetcher;
    private BinderFetcher<IDownloadStatusChange> statusChangeFetcher;

    /**
     * The operator binder is only prepared here and is fetched later through getProxy, while the
     * status-change service is bound at once. Every log entry is flushed as soon as it is written.
     */
    public ARDownloadRequest(DownloadModel downloadModel) {
        super(downloadModel);
        mNetLogHandler.setAutoFlushEveryLog(true);
        downloadModel.setMimeType("application/vnd.android.package-archive");
        trSuccess = downloadModel.getExtra("download.tr.success", false);

        Application application = AH.getApplication();

        Intent intent = new Intent();
        intent.setClassName(application, "com.m4399.gamecenter.service.DownloadOperatorWrapperService");

        intent.putExtra("log_file", downloadModel.getExtra("log_file", ""));
        intent.putExtra("download_app_name", downloadModel.getAppName());

        downloadOperatorFetcher = new BinderFetcher<>(application, intent, IDownloadOperator.Stub.class);

        Intent statusChangeIntent = new Intent();
        statusChangeIntent.setClassName(application, "com.m4399.gamecenter.service.DownloadStatusChangeWrapperService");

        statusChangeFetcher = new BinderFetcher<>(application, statusChangeIntent, IDownloadStatusChange.Stub.class);
        statusChangeFetcher.bindService(application, false);
    }

    @Override
    public String getThreadName() {
        return "AR线程";
    }

    @Override
    protected void makeRequest() throws Exception {
        if (isCancelled()) {
            NetLogHandler.writeLog("makeRequest before onProcessResponse 任务已取消");
            return;
        }
        onProcessResponse(mResponse);

        if (isCancelled()) {
            NetLogHandler.writeLog("makeRequest before onPostProcessResponse 任务已取消");
            return;
        }
        onPostProcessResponse(mResponse);
    }


    @Override
    protected int buildDownloadTasks() throws IOException {
        // At most two runnables are submitted below, one for the seed and one for the plugin.
        mDownloadService = buildDownloadPool(2);
        mJsonTasks = (JSONArray) mDownloadModel.getExtra("download.tasks.key");
        // If the task array is missing, it is created and stored in the extras, so later lookups
        // of download.tasks.key return this instance.
        if (mJsonTasks == null) {
            mJsonTasks = new JSONArray();
            mDownloadModel.putExtra("download.tasks.key", mJsonTasks, false);
        }
        mDownloadTasks.clear();
        NetLogHandler.writeLog("TR文件是否存在 {}", trSuccess);
        if (trSuccess) {
            // 文件是否合法 合法就不去走下载了
            trSuccess = TrUtil.checkTrFile(mDownloadModel);
            NetLogHandler.writeLog("进行种子合法性检查, 返回: {}", trSuccess);
        }

        if (!trSuccess) {
            trDownloadRunnable = new HttpDownloadTrRunnable(this, TrDownloadType.ALL);
            submitTask(trDownloadRunnable);
        }
        boolean isCheckPluginVersion = mDownloadModel.getExtra("download.request.had.check.plugin.version", false);

        String pluginPath = Config.getValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_PATH);
        File pluginFile = new File(pluginPath);
        NetLogHandler.writeLog("插件是否正常:{}, 是否发起过版本检测:{}", pluginSuccess, isCheckPluginVersion);
        // The plugin is fetched when its file is missing or its version was never checked. Only
        // when the file exists and the version was checked is it taken as ready without a
        // download.
        if (!pluginFile.exists() || !isCheckPluginVersion) {
            pluginDownloadRunnable = new HttpDownloadPluginRunnable(this);
            submitTask(pluginDownloadRunnable);
        } else {
            pluginSuccess = true;
        }

        // Returns how many prerequisite runnables were submitted: 0, 1 or 2.
        return mDownloadTasks.size();
    }

    /**
     * 提交下载任务
     */
    private void submitTask(DownloadRequest task) {
        mDownloadTasks.add(task);
        mDownloadService.submit(task);
        NetLogHandler.writeLog("提交下载任务 {} ", task);
    }

    @Override
    protected void parseHeaderInfo() throws IOException {
        HttpHeadPaser.parseMimeType(mHeadResponse, mDownloadModel);
    }

    /**
     * There are three outcomes. Without a seed, it either redeploys the DNS and host switching and
     * queues the request again (local DNS) or converts to a plain OkHttp download. Without a
     * plugin, it converts. With both, it stops the prerequisite calculator, shows the version
     * toast, starts the remote download and stays in record until the request is cancelled or the
     * running count drops below 1.
     */
    @Override
    protected void onPostProcessResponse(Response response) {
        NetLogHandler.writeLog("种子和插件信息 mTrSuccess:{}, mPluginSuccess:{}", trSuccess, pluginSuccess);
        if (!trSuccess) {
            int httpDnsType = mDownloadModel.getExtra("download.open.http.dns", 0);

            if (httpDnsType == DnsType.LocalDns.getValue()) {
                // 走切备逻辑,然后添加到下载列表
                DnsKidnapTuner.deploy(mHttpDns, mDownloadModel);
                // Read after deploy, so the log shows the host kind and DNS kind that deploy
                // chose.
                int kidnapKey = mDownloadModel.getExtra("download.dns.kidnap.host.key", 0);
                int dnsType = mDownloadModel.getExtra("download.open.http.dns", 0);
                NetLogHandler.writeLog("切换 域名:{} dns:{}  成功, 重新添加到队列", DnsKidnapTuner.HostKind.valueOf(kidnapKey), DnsType.valueOf(dnsType));
                OkHttpDownloadRequestHelper.getInstance().request(mDownloadModel);
            } else {
                DownloadUtils.convertToOKHttpDownload(mDownloadModel);
            }
            return;
        } else if (!pluginSuccess) {
            DownloadUtils.convertToOKHttpDownload(mDownloadModel);
            return;
        }

        if (mProgressCalculator != null) {
            // 停止进度计算器
            mProgressCalculator.cancel();
        }
        showVersionToast();
        try {
            IDownloadOperator operator = downloadOperatorFetcher.getProxy();

            NetLogHandler.writeLog("调用 开始 downloadInit");
            operator.downloadInit(StorageManager.getAppPath() + "/tr");

            NetLogHandler.writeLog("调用 开始 beginDownload");
            int result = operator.beginDownload(new DownloadRequestInfo(mDownloadModel));
            progressRecorder = new ARProgressCalculator(this, 1, "TrDownload");
            NetLogHandler.writeLog("beginDownload 结果 " + result + ",进入下载速度运算，等待状态, 等待AR下载任务结束 " + progressRecorder);
            progressRecorder.record();
        } catch (Exception exception) {
            // The failure is kept in mThrowable and reported through the parent's three-argument
            // onFailure, because this class's own onFailure only stores the error and stops the
            // calculators.
            mThrowable = exception;
            Timber.e(exception);
            downloadOperatorFetcher.error(exception);
        }

        // If onFailure ran while record was looping, the error it stored is reported here as well.
        if (mThrowable != null) {
            super.onFailure(null, null, mThrowable);
        }
    }


    @Override
    public void countDown(DownloadRequest req) {

        if (req instanceof HttpDownloadTrRunnable) {
            trSuccess = mDownloadModel.getExtra("download.tr.success", false);
            NetLogHandler.writeLog("TR 文件下载解析成功:" + trSuccess);
        }

        if (req instanceof HttpDownloadPluginRunnable) {
            String path = Config.getValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_PATH);
            pluginSuccess = new File(path).exists();
            NetLogHandler.writeLog("插件文件路径:{}, 下载成功:{}", path, pluginSuccess);
        }

        if (mProgressCalculator != null) {
            mProgressCalculator.countDown();
        }
        NetLogHandler.writeLog("{} 任务结束, 种子文件存在:{}, 插件加载成功:{}", req, trSuccess, pluginSuccess);

        if (trSuccess && pluginSuccess) {
            // 直接去下载目标文件.
            NetLogHandler.writeLog("种子文件存在, 插件合法且已经检测过插件版本新 直接进入下载, " + mProgressCalculator);
            mProgressCalculator.cancel();
        }
    }


    @Override
    public void onSuccess(Object object) {
        stopCalculators();
        super.onSuccess(object);
    }

    /**
     * After the base cancel, status 2 or 3 pauses the remote download and status 6 cancels it; any
     * other status only stops the calculators. Binder errors are passed to the fetcher and logged,
     * not rethrown.
     */
    @Override
    public void cancel() {
        super.cancel();
        switch (mDownloadModel.getStatus()) {
            case 2:
            case 3:
                // 暂停下载
                try {
                    IDownloadOperator operator = downloadOperatorFetcher.getProxy();
                    operator.pauseDownload(new DownloadRequestInfo(mDownloadModel));
                } catch (Throwable throwable) {
                    downloadOperatorFetcher.error(throwable);
                    Timber.w(throwable);
                }
                break;
            case 6:
                // 取消下载
                try {
                    IDownloadOperator operator = downloadOperatorFetcher.getProxy();
                    operator.cancelDownload(new DownloadRequestInfo(mDownloadModel));
                } catch (Throwable throwable) {
                    downloadOperatorFetcher.error(throwable);
                    Timber.w(throwable);
                }
                break;
        }
        stopCalculators();
    }

    /**
     * Either calculator may be null, and only those with a running size above zero are cancelled.
     */
    private void stopCalculators() {
        ProgressCalculator[] calculators = new ProgressCalculator[] {
                mProgressCalculator, progressRecorder
        };

        for (ProgressCalculator calculator : calculators) {
            if (calculator != null) {
                if (calculator.getRunningSize() > 0) {
                    NetLogHandler.writeLog("停止ProgressCalculator " + calculator);
                    calculator.cancel();
                }
            }
        }
    }

    @Override
    public void onFailure(Object content, Throwable error) {
        mThrowable = error;
        stopCalculators();
    }

    @Override
    public synchronized void sendProgress(final long progress) {
        if (isCancelled())
            return;
        if (progressRecorder != null) {
            // During the remote download, a value is accepted only in status 0 and only when it
            // exceeds the recorded size or 4 MiB (4,194,304 bytes). Example: with 10 MiB recorded,
            // a report of 5 MiB is still taken because it is above 4 MiB.
            if (mDownloadModel.getStatus() == 0 && (progress > progressRecorder.getCurrentSize() || progress > 4 * 1024 * 1024)) {
                progressRecorder.setProgress(progress);
            }
        } else if (mProgressCalculator != null) {
            mProgressCalculator.setProgress(progress);
        }

    }

    @Override
    public void onFinish() {
        stopCalculators();
        super.onFinish();
    }


    /**
     * 是否有效下载
     */
    public boolean isValidDownload() {
        // Measures the bytes gained since this request started, and more than 100 MiB (104,857,600
        // bytes) counts as valid. Example: 50 MiB at start and 200 MiB now gives 150 MiB, so the
        // result is true.
        long len = mDownloadModel.getCurrentBytes() - mCurrentByteWhenStart;
        boolean result = (len > 100 * 1024 * 1024);
        NetLogHandler.writeLog("本次下载是否有效:{} ,currentByte:{}, currentByteWhenStart:{}, 本次下载长度:{}",
                result,
                mDownloadModel.getCurrentBytes(),
                mCurrentByteWhenStart, len);
        return result;
    }

    /**
     * Shows the plugin version unless the startup config is missing or the release mode is 1.
     */
    public static void showVersionToast() {
        IStartupConfig app = ApplicationSwapper.getInstance().getStartupConfig();
        if (app == null) {
            return;
        }
        if (app.getReleaseMode() == 1) {
            return;
        }

        // Posted to the main looper because the caller may be a worker thread, and a toast has to
        // be created on a thread with a looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(AH.getApplication(), "TR插件版本:" + Config.getValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_VERSION), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
