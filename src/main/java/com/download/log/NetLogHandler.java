package com.download.log;

import android.text.TextUtils;

import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.httpdns.CdnModel;
import com.download.install.InstallRecord;
import com.download.okhttp.HeadResponse;
import com.download.okhttp.request.DownloadRequest;
import com.download.stream.PieceBufferStream;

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

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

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

    /**
     * 当前线程正在执行的下载请求的日志, 静态的 writeLog 也写到这里
     */
    public static final ThreadLocal<NetLogHandler> LOG_HANDLER_THREAD_LOCAL = new ThreadLocal<NetLogHandler>();

    protected DownloadModel mDownloadModel;

    protected int pid = android.os.Process.myPid();

    /** 每条日志写入后即落盘 */
    protected boolean mAutoFlushEveryLog;

    public NetLogHandler(DownloadModel downloadModel) {
        mDownloadModel = downloadModel;
    }

    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }

    /**
     * 文本日志在写入时已落盘; 缓存日志的子类在每条日志写入后落盘
     */
    public void setAutoFlushEveryLog(boolean autoFlush) {
        mAutoFlushEveryLog = autoFlush;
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
        NetLogHandler handler = LOG_HANDLER_THREAD_LOCAL.get();
        if (handler != null) {
            handler.write(format, args);
        }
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
     * 分组写入当前线程的下载日志
     */
    public static void writeLogWithName(String parentLogName, String format, Object... args) {
        NetLogHandler handler = LOG_HANDLER_THREAD_LOCAL.get();
        if (handler != null) {
            handler.writeWithName(parentLogName, format, args);
        } else {
            Timber.i(formatLogImpl(format, args));
        }
    }

    public static void writeLog(DownloadModel model, String format, Object... args) {
        writeLog(model, formatLogImpl(format, args));
    }

    public static void writeLog(DownloadModel model, String parentLogName, String format, Object... args) {
        String msg = formatLogImpl(format, args);
        writeLog(model, TextUtils.isEmpty(parentLogName) ? msg : parentLogName + ": " + msg);
    }

    /**
     * 连接信息(服务器地址)写到响应对应的日志
     */
    public void writeSocketInfo(Interceptor.Chain chain, Response.Builder builder) {
        Connection connection = chain.connection();
        if (connection != null && connection.socket() != null) {
            String address = String.valueOf(connection.socket().getRemoteSocketAddress());
            writeWithName("socket.", "{} 连接 {}", chain.request().url(), address);
            putExtraSilent("download.server.address", address);
        }
    }

    public void writeProcessFailure(Interceptor.Chain chain, IOException e) {
        writeWithName("http.", "请求失败 {} {}", chain.request().url(), e);
    }

    public void writeFailureInfo(DownloadModel model, Interceptor.Chain chain, Response response) {
        writeWithName("http.", "请求不成功 {} code:{}, headers:\n{}", chain.request().url(), response.code(), response.headers());
    }

    public void onHttpCodeFailure(DownloadModel model, Response response, Request request, Throwable throwable) {
        JSONObject json = eventJson(model, "http_code_failure");
        putJson("code", response.code(), json);
        putJson("request_url", request.url().toString(), json);
        if (throwable != null) {
            putJson("error", android.util.Log.getStackTraceString(throwable), json);
        }
        write("服务端返回错误码 {}, url:{}", response.code(), request.url());
        sendLog(json);
    }

    /**
     * 下载过程中服务器返回 404
     */
    public static void onFileNotFoundError(DownloadModel model, Response response) {
        JSONObject json = new JSONObject();
        putJson("type", "server_file_not_found", json);
        putJson("code", com.download.constance.K.key.CODE_SERVER_FILE_NOT_FOUND, json);
        fillDownloadInfo(model, json);
        putJson("request_url", response.request().url().toString(), json);
        writeLog(model, "下载地址404 " + response.request().url());
        sendLog(json);
    }

    public void writeMd5(DownloadModel model, String md5, DownloadRequest request) {
        JSONObject json = eventJson(model, "md5_error");
        putJson("file_md5", md5, json);
        write("文件md5校验失败, 文件md5:{}, 期望:{}", md5, model.getDownloadMd5());
        sendLog(json);
    }

    public void writeFirstStream(byte[] bytes, int len, DownloadModel model, long position) {
        writeWithName("stream.", "首部数据 position:{}, {}", position, hex(bytes, 0, Math.min(len, 10)));
    }

    public void writeLastStream(byte[] bytes, int len, DownloadModel model, long position) {
        int count = Math.min(len, 10);
        writeWithName("stream.", "尾部数据 position:{}, {}", position, hex(bytes, Math.max(len - count, 0), count));
    }

    private static String hex(byte[] bytes, int from, int count) {
        StringBuilder builder = new StringBuilder();
        if (bytes == null) {
            return "";
        }
        for (int i = from; i < from + count && i < bytes.length; i++) {
            builder.append(String.format(Locale.ENGLISH, " %02x", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 下载结果(success / failure)
     */
    public void uploadDownloadResultLog(DownloadModel model, String result) {
        JSONObject json = eventJson(model, "download_result");
        putJson("code", com.download.constance.K.key.CODE_DOWNLOAD_RESULT, json);
        putJson("result", result, json);
        Object allTime = model.getExtra("all_time");
        if (allTime != null) {
            putJson("all_time", allTime, json);
        }
        if (model.getThrowable() != null) {
            putJson("error", android.util.Log.getStackTraceString(model.getThrowable()), json);
        }
        write("下载结果 {}", result);
        sendLog(json);
    }

    /**
     * 下载结束时是否上传日志文件(设置了结束时上传)
     */
    public void testUploadLog(DownloadRequest request) {
        if (!((Boolean) com.framework.config.Config.getValue(com.download.DownloadConfigKey.UPLOAD_LOG_WHEN_FINISH))) {
            return;
        }
        String logFile = mDownloadModel.getExtra(LOG_FILE_KEY, "");
        if (TextUtils.isEmpty(logFile) || !new File(logFile).exists()) {
            return;
        }
        JSONObject json = eventJson(mDownloadModel, "log_file");
        putJson("log_file", logFile, json);
        sendLog(json);
    }

    public void onVerifyFailure(DownloadModel model, HeadResponse head, PieceBufferStream stream, int startPiece,
            int endPiece, long position, String currentMd5, String pieceMd5) {
        JSONObject json = eventJson(model, "piece_verify_failure");
        putJson("code", com.download.constance.K.key.CODE_DOWN_PIECE_VERIFY_ERROR, json);
        putJson("piece", stream.getPieceVerifyOffset(), json);
        putJson("start_piece", startPiece, json);
        putJson("end_piece", endPiece, json);
        putJson("position", position, json);
        putJson("piece_md5", currentMd5, json);
        putJson("tr_md5", pieceMd5, json);
        write("分片校验失败 piece:{}, md5:{}, 种子md5:{}, {} {}", stream.getPieceVerifyOffset(), currentMd5, pieceMd5,
                stream.getFirstTenBuffer(), stream.getLastTenBuffer());
        sendLog(json);
    }

    public void onUrlKidnap(DownloadModel model, Response response) {
        JSONObject json = eventJson(model, "url_kidnap");
        if (response != null) {
            putJson("code", response.code(), json);
            putJson("headers", response.headers().toString(), json);
        }
        write("下载被劫持 {}", response);
        sendLog(json);
    }

    public static void onTRFileError(Exception e, DownloadModel model) {
        JSONObject json = new JSONObject();
        putJson("type", "tr_file_error", json);
        putJson("code", com.download.constance.K.key.CODE_READ_TR_FILE_ERROR, json);
        fillDownloadInfo(model, json);
        putJson("error", android.util.Log.getStackTraceString(e), json);
        writeLog(model, "种子文件错误 " + e);
        sendLog(json);
    }

    public void onSuccess(DownloadModel model) {
        write("下载成功 {}", model.getFileName());
    }

    public void onRetry(DownloadModel model, int retryCount) {
        write("第{}次重试", retryCount);
    }

    public void onHttpDns(DownloadModel model, CdnModel cdnModel) {
        JSONObject json = eventJson(model, "http_dns_error");
        putJson("dns_error", cdnModel.toErrorString(), json);
        sendLog(json);
    }

    public void onFileSystemError(DownloadModel model, Throwable ex) {
        JSONObject json = eventJson(model, "file_system_error");
        putJson("code", com.download.constance.K.key.CODE_FILE_SYSTEM_ERROR, json);
        putJson("error", android.util.Log.getStackTraceString(ex), json);
        write("文件系统错误 {}", ex);
        sendLog(json);
    }

    public void onDnsKidnap(DownloadModel model, Response headResponse, Response response, int type, Throwable throwable) {
        JSONObject json = eventJson(model, "dns_kidnap");
        putJson("kidnap_type", type, json);
        if (headResponse != null) {
            putJson("head_code", headResponse.code(), json);
        }
        if (response != null) {
            putJson("code", response.code(), json);
        }
        if (throwable != null) {
            putJson("error", android.util.Log.getStackTraceString(throwable), json);
        }
        sendLog(json);
    }

    public void onCheckTotal(DownloadModel model, long headTotal, HeadResponse head) {
        JSONObject json = eventJson(model, "check_total");
        putJson("head_total", headTotal, json);
        write("文件大小和服务端返回不一致, 本地:{}, head:{}", model.getTotalBytes(), headTotal);
        sendLog(json);
    }

    /**
     * AR 引擎上报的日志
     */
    public static void buildDownloadLogData(DownloadModel model, int logType, JSONObject data) {
        JSONObject json = new JSONObject();
        putJson("type", "ar_log", json);
        putJson("code", logType, json);
        fillDownloadInfo(model, json);
        putJson("data", data, json);
        sendLog(json);
    }

    private JSONObject eventJson(DownloadModel model, String type) {
        JSONObject json = createLogJson();
        putJson("type", type, json);
        fillDownloadInfo(model, json);
        return json;
    }

    private void putExtraSilent(String key, Object value) {
        if (mDownloadModel != null) {
            mDownloadModel.putExtra(key, value, false);
        }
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
