package com.download.log;

import android.text.TextUtils;

import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.install.InstallRecord;
import com.download.okhttp.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 下载日志：文本日志追加到任务的日志文件（extra "log_file"），结构化日志交给
 * DownloadManager 注册的 {@link Logger}。
 */
public class NetLogHandler {

    /**
     * 任务日志文件路径保存在下载信息的扩展字段中，取消任务时一并删除
     */
    public static final String LOG_FILE_KEY = "log_file";

    protected DownloadModel mDownloadModel;

    protected int pid = android.os.Process.myPid();

    public NetLogHandler(DownloadModel downloadModel) {
        mDownloadModel = downloadModel;
    }

    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }

    public void write(String format, Object... args) {
        writeWithName(null, format, args);
    }

    /**
     * @param parentLogName 日志分组名，文本日志中作为前缀
     */
    public void writeWithName(String parentLogName, String format, Object... args) {
        if (TextUtils.isEmpty(format)) {
            return;
        }
        String msg = formatLogImpl(format, args);
        if (!TextUtils.isEmpty(parentLogName)) {
            msg = parentLogName + ": " + msg;
        }
        writeLog(mDownloadModel, msg);
    }

    public JSONObject createLogJson() {
        JSONObject json = new JSONObject();
        putJson("pid", pid, json);
        return json;
    }

    /**
     * 文本日志在写入时已落盘，这里无需再处理
     */
    public void flushLog2File(DownloadModel m, DownloadRequest downloadTask) {
    }

    /**
     * 记录任务提交时的信息及线程池状态
     */
    public void writeTaskInfo(DownloadModel model, ExecutorService executorService) {
        StringBuilder builder = new StringBuilder();
        builder.append("提交下载任务 ").append(model.getPackageName())
                .append(", url:").append(model.getDownloadUrl())
                .append(", status:").append(model.getStatus())
                .append(", current:").append(model.getCurrentBytes())
                .append(", total:").append(model.getTotalBytes());
        if (executorService instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executorService;
            builder.append(", pool active:").append(pool.getActiveCount())
                    .append(", queued:").append(pool.getQueue().size());
        }
        write(builder.toString());
    }

    /**
     * 补丁合并结果，result 为 0 表示成功
     */
    public void onPatchApplyError(DownloadModel model, int result, long duration, String storageInfo, File installedApk) {
        JSONObject json = createLogJson();
        fillDownloadInfo(model, json);
        putJson("type", "patch_apply", json);
        putJson("result", result, json);
        putJson("duration", duration, json);
        if (!TextUtils.isEmpty(storageInfo)) {
            putJson("storage_info", storageInfo, json);
        }
        if (installedApk != null) {
            putJson("installed_apk", installedApk.getAbsolutePath(), json);
            putJson("installed_apk_exists", installedApk.exists(), json);
            putJson("installed_apk_size", installedApk.length(), json);
        }
        write("补丁合并结果 result:{}, duration:{}", result, duration);
        sendLog(json);
    }

    /**
     * 把 "{}" 依次替换为参数
     */
    public static String formatLogImpl(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        StringBuilder builder = new StringBuilder();
        int argIndex = 0;
        int start = 0;
        int index;
        while ((index = format.indexOf("{}", start)) != -1 && argIndex < args.length) {
            builder.append(format, start, index);
            builder.append(toLogString(args[argIndex++]));
            start = index + 2;
        }
        builder.append(format.substring(start));
        return builder.toString();
    }

    private static String toLogString(Object arg) {
        if (arg instanceof Throwable) {
            return android.util.Log.getStackTraceString((Throwable) arg);
        }
        return String.valueOf(arg);
    }

    public static void writeLog(String format, Object... args) {
        String msg = formatLogImpl(format, args);
        Timber.i(msg);
        Logger logger = DownloadManager.getInstance().getLogger();
        if (logger != null) {
            logger.writeLog(msg);
        }
    }

    public static void writeLog(File logFile, String format, Object... args) {
        String msg = formatLogImpl(format, args);
        Timber.i(msg);
        appendToFile(logFile, msg);
    }

    public static void writeLog(DownloadModel model, String msg) {
        Timber.i(msg);
        if (model == null) {
            return;
        }
        String logPath = model.getExtra(LOG_FILE_KEY);
        if (TextUtils.isEmpty(logPath)) {
            if (TextUtils.isEmpty(model.getFileName())) {
                return;
            }
            logPath = model.getFileName() + ".log";
            model.putExtra(LOG_FILE_KEY, logPath, false);
        }
        appendToFile(new File(logPath), msg);
    }

    /**
     * 记录下载信息（保存在下载任务的扩展字段中，随任务一起入库）
     */
    public static void writeDownloadInfo(DownloadModel model, String key, Object value) {
        if (model == null || TextUtils.isEmpty(key)) {
            return;
        }
        model.putExtra(key, value, false);
    }

    /**
     * 把下载任务的基本信息写入 json
     */
    public static void fillDownloadInfo(DownloadModel model, JSONObject json) {
        if (model == null || json == null) {
            return;
        }
        putJson("package_name", model.getPackageName(), json);
        putJson("app_name", model.getAppName(), json);
        putJson("url", model.getDownloadUrl(), json);
        putJson("md5", model.getDownloadMd5(), json);
        putJson("file_name", model.getFileName(), json);
        putJson("total_bytes", model.getTotalBytes(), json);
        putJson("current_bytes", model.getCurrentBytes(), json);
        putJson("status", model.getStatus(), json);
        putJson("source", model.getSource(), json);
        putJson("is_patch", model.isPatch(), json);
        Object uuid = model.getExtra("download_uuid");
        if (uuid != null) {
            putJson("download_uuid", uuid, json);
        }
        Object addTime = model.getExtra("task_add_time");
        if (addTime != null) {
            putJson("task_add_time", addTime, json);
        }
    }

    /**
     * 发起安装
     */
    public static void onInstall(DownloadModel model) {
        if (model == null) {
            return;
        }
        JSONObject json = new JSONObject();
        putJson("type", "install", json);
        fillDownloadInfo(model, json);
        writeLog(model, "发起安装 " + model.getFileName());
        sendLog(json);
    }

    /**
     * 安装结果已确定
     */
    public static void onInstallFinish(InstallRecord record) {
        if (record == null) {
            return;
        }
        JSONObject json = record.getDownloadInfo();
        if (json == null) {
            json = new JSONObject();
        }
        putJson("type", "install_finish", json);
        putJson("code_msg", record.getCodeMsg(), json);
        Timber.i("安装结果 %s", record);
        sendLog(json);
    }

    private static void sendLog(JSONObject json) {
        Logger logger = DownloadManager.getInstance().getLogger();
        if (logger != null) {
            logger.writeLog(json);
        }
    }

    private static void putJson(String key, Object value, JSONObject json) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Timber.w(e);
        }
    }

    private static synchronized void appendToFile(File file, String msg) {
        if (file == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return;
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Timber.w(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
