/*
 * Downloads and installs a plugin archive as one task of a shared download request. run decides
 * whether a fetch is needed from a stored check flag, the stored plugin file and the version the
 * plugin info loader reports. Only when the remote version is newer or the file is missing does it
 * point the inherited download fields at a zip in the app's files directory and hand off to the
 * base run. onPreProcessResponse then fixes the end offset from the head response, and onFinish
 * unzips a complete archive and records the found library's path and version. pluginLoadStart
 * separately drives a simulated progress animation on the main thread, which reports through the
 * shared request.
 */
package com.download.okhttp.request;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.download.DownloadConfigKey;
import com.download.log.NetLogHandler;
import com.download.tr.TrPluginInfoLoader;
import com.framework.config.Config;
import com.framework.helpers.ZipHelper;
import com.framework.utils.AH;
import com.framework.utils.StringUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class HttpDownloadPluginRunnable extends HttpDownloadRunnable {

    /**
     * Shared request; it is counted down when run exits and receives progress values offset by
     * startBytes.
     */
    private HttpDownloadRequest mRequest;
    TrPluginInfoLoader.Info pluginInfo;
    private File pluginFile;
    private File pluginDir;
    /**
     * Byte count of the download model when this runnable was built or the animation last started;
     * it is added to every animated progress value.
     */
    private long startBytes;
    private ValueAnimator progressAnimator;


    public HttpDownloadPluginRunnable(HttpDownloadRequest request) {
        super(request, new JSONObject());
        mRequest = request;
        startBytes = mDownloadModel.getCurrentBytes();
    }

    @Override
    protected boolean isKidnapCheck() {
        return false;
    }

    @Override
    public void run() {
        try {
            onPreRequestStart();
            // When a plugin file already exists and this flag is false, nothing is fetched.
            boolean hadRequest = mDownloadModel.getExtra("download.request.had.check.plugin.version", false);
            pluginFile = new File((String) Config.getValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_PATH));
            boolean hadPlugin = pluginFile.exists();
            if (hadPlugin && !hadRequest) {
                NetLogHandler.writeLog("非第一次下载, 并且本次已存在插件, 直接返回");
                return;
            }
            //查询是否有最新的TR插件
            TrPluginInfoLoader loader = TrPluginInfoLoader.getLoader();
            if (loader == null) {
                return;
            }
            TrPluginInfoLoader.Info info = pluginInfo = loader.getInfo();
            if (isCancelled() || info == null) {
                return;
            }
            if (!TextUtils.isEmpty(info.errorMessage)) {
                mNetLogHandler.write("TR插件请求失败: " + info.errorMessage);
                return;
            }
            mNetLogHandler.write("TR插件请求成功, 最新版本号: " + info.version);

            int localPluginVersion = (Integer) Config.getValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_VERSION);
            int netPluginVersion = info.version;
            // The update is skipped only when the local version is at least the remote one and the
            // file exists; e.g. local 3 and remote 4 downloads into the tr4 directory.
            if (localPluginVersion >= netPluginVersion && hadPlugin) {
                mNetLogHandler.write("本地插件版本号:{} 大于等于 线上版本号:{}, 并且本地插件存在 ", localPluginVersion, netPluginVersion);
                return;
            }

            Context context = AH.getApplication();
            // Each version gets its own directory, so earlier extracted plugins stay in place.
            pluginDir = new File(context.getFilesDir(), "plugins/tr/tr" + netPluginVersion);
            pluginDir.mkdirs();
            File trFile = new File(pluginDir, "tr.zip");
            try {
                trFile.createNewFile();
                mDownloadUrl = "http://downloads.example:8089/downloader/tpl/trrelease/template46.zip";
                mFilePath = trFile.getAbsolutePath();
                // Upper bound used until the head response supplies the real size in
                // onPreProcessResponse.
                mEndOffset = Integer.MAX_VALUE;
            } catch (Throwable e) {
                mNetLogHandler.write(Log.getStackTraceString(e));
                return;
            }
            super.run();
        } finally {
            // Sits in finally, so the request is counted down on early returns and exceptions too.
            mRequest.countDown(this);
        }
    }

    @Override
    protected void onPreProcessResponse(Response response) throws IOException {
        super.onPreProcessResponse(response);
        // Last valid byte index; e.g. a 5000-byte archive gives the range 0 to 4999.
        mEndOffset = mHeadResponse.getTotal() - 1;
    }

    @Override
    public void onFinish() {
        mNetLogHandler.write("下载插件任务执行结束, mHeadResponse:{}, mPosition:{}", mHeadResponse, mPosition);
        // Extracts only when the whole archive arrived, judged by the position matching the
        // reported total length.
        if (pluginInfo != null && mHeadResponse != null && mPosition == mHeadResponse.getTotal()) {
            mNetLogHandler.write("开始执行插件解压, 目标目录 " + pluginDir);
            ZipHelper.unzipFile(mFilePath, pluginDir.getAbsolutePath(), "");
            File[] files = pluginDir.listFiles();
            mNetLogHandler.write("解压完成, 解压后文件数量 " + (files != null ? files.length : 0));
            if (files != null) {
                // Only top-level entries are inspected; if several end in .so, the config keeps
                // the last one listed.
                for (File file : files) {
                    String absolutePath = file.getAbsolutePath();
                    if (absolutePath.endsWith(".so")) {
                        Config.setValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_VERSION, pluginInfo.version);
                        Config.setValue(DownloadConfigKey.DOWNLOAD_LOAD_PLUGIN_PATH, absolutePath);
                    }
                }
            }
        }
        super.onFinish();
    }


    @TargetApi(14)
    public void pluginLoadStart() {
        int speed = this.getSpeed2();
        startBytes = mDownloadModel.getCurrentBytes();
        NetLogHandler.writeLog(mDownloadModel, "第一次插件加载, 开始插件加载进度动画, 速度:{}/S,mTaskDownloadSize:{}", StringUtils.formatByteSize(speed), new Object[]{startBytes});
        // Animates from 0 to 1,024,000 bytes over ten seconds, since getSpeed2 gives a fixed
        // 102,400 bytes per second.
        this.progressAnimator = ValueAnimator.ofInt(0, speed * 10);//模拟10s下载完成
        this.progressAnimator.setDuration(10000L);
        this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatorProgress = (int) animation.getAnimatedValue();
                long progress = animatorProgress;
                sendProgress(progress);
                // Stops once real progress passes the simulated one; e.g. startBytes 0, animated
                // 500,000 and current 600,000 cancels the animation.
                if (startBytes + animatorProgress < mDownloadModel.getCurrentBytes()) {
                    NetLogHandler.writeLog(mDownloadModel, "P2P下载进度超过动画的进度, 关闭动画 mTaskDownloadSize: {}, animatorProgress: {}, getCurrentBytes: {}", startBytes, animatorProgress, mDownloadModel.getCurrentBytes());
                    progressAnimator.cancel();
                }
            }
        });
        this.progressAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                NetLogHandler.writeLog(mDownloadModel, "P2P下载进度动画结束");
            }
        });
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            public void run() {
                progressAnimator.start();
            }
        });
    }


    /**
     * Adds startBytes so the request sees an absolute byte count rather than the animated offset.
     */
    public synchronized void sendProgress(long position) {
        mRequest.sendProgress(startBytes + position);
    }

    public void cancel() {
        super.cancel();
    }

    private int getSpeed2() {
        return 1024 * 100;
    }

    public String getThreadName() {
        return "插件线程";
    }
}
