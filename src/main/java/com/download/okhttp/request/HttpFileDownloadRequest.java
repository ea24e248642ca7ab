package com.download.okhttp.request;

import android.text.TextUtils;

import com.download.DownloadErrorInterceptor;
import com.download.DownloadInfoHelper;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.utils.DownloadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单连接 HTTP 下载：支持断点续传（Range / If-Range），下载完成后按 md5 校验。
 * <p>
 * 状态：0 下载中，4 下载完成，7 下载失败，8 文件校验失败，9 存储空间不足。
 * 暂停、取消时由调用方设置状态后调用 {@link #cancel()}，这里不再改动状态。
 */
public class HttpFileDownloadRequest implements DownloadRequest {

    private static final String TASKS_KEY = "download.tasks.key";
    private static final String DEFAULT_MIME_TYPE = "application/vnd.android.package-archive";

    private final DownloadModel mModel;
    private final OkHttpClient mClient;
    private final NetLogHandler mLog;
    private volatile boolean mCanceled;
    private volatile Call mCall;

    public HttpFileDownloadRequest(DownloadModel model, OkHttpClient client) {
        mModel = model;
        mClient = client;
        mLog = new NetLogHandler(model);
    }

    @Override
    public NetLogHandler getLog() {
        return mLog;
    }

    @Override
    public void cancel() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return mCanceled;
    }

    @Override
    public DownloadModel getDownloadModel() {
        return mModel;
    }

    @Override
    public void onSuccess(Object object) {
        mModel.setStatus(4);
        DownloadInfoHelper.updateInfo(mModel);
    }

    @Override
    public void onFailure(Object content, Throwable error) {
        onFailure(error instanceof Exception ? (Exception) error : new Exception(error), 7);
    }

    @Override
    public void sendProgress(long progress) {
        mModel.setCurrentBytes(progress);
    }

    @Override
    public com.download.okhttp.dns.HttpDns getDns() {
        return null;
    }

    @Override
    public java.util.List<DownloadRequest> getDownloadTasks() {
        return java.util.Collections.emptyList();
    }

    @Override
    public void run() {
        if (mCanceled) {
            return;
        }
        long startTime = System.currentTimeMillis();
        NetLogHandler.writeDownloadInfo(mModel, "start_time", startTime);
        try {
            download(startTime);
        } catch (IOException e) {
            if (!mCanceled) {
                onFailure(e, isNoSpace(e) ? 9 : 7);
            }
        } catch (Exception e) {
            if (!mCanceled) {
                onFailure(e, 7);
            }
        } finally {
            if (mModel.getRequest() == this) {
                mModel.clearRequest(this);
            }
        }
    }

    private void download(long startTime) throws IOException {
        String url = mModel.getDownloadUrl();
        if (TextUtils.isEmpty(mModel.getMimeType())) {
            mModel.setMimeType(DEFAULT_MIME_TYPE);
        }
        if (TextUtils.isEmpty(mModel.getFileName())) {
            File dir = DownloadInfoHelper.buildDownloadPath(mModel);
            String prefix = mModel.getPackageName() + (mModel.isPatch() ? "-patch" : "");
            mModel.setFileName(DownloadUtils.bulidFileNameAndCheckExist(dir.getAbsolutePath(), prefix, mModel.getMimeType()));
        }
        File file = new File(mModel.getFileName());
        long existing = 0;
        if (file.exists()) {
            if (mModel.getExtra(TASKS_KEY) != null) {
                existing = file.length();
            } else if (!file.delete()) {
                mLog.write("删除旧文件失败 {}", file);
            }
        }

        mModel.setStatus(0);
        mLog.write("开始下载 {}, 已下载 {}", url, existing);

        Request.Builder builder = new Request.Builder().url(url);
        if (existing > 0) {
            builder.header("Range", "bytes=" + existing + "-");
            if (!TextUtils.isEmpty(mModel.getHeaderETag())) {
                builder.header("If-Range", mModel.getHeaderETag());
            }
        }
        Call call = mClient.newCall(builder.build());
        mCall = call;
        if (mCanceled) {
            return;
        }
        Response response = call.execute();
        try {
            int code = response.code();
            mLog.write("响应码 {}", code);
            if (code != 200 && code != 206) {
                if (code == 404) {
                    mModel.putExtra("download.server.file.not.found", true, false);
                } else if (code == 416) {
                    // 续传位置无效（文件已变化），下次从头下载
                    mModel.putExtra(TASKS_KEY, null, false);
                    mModel.setCurrentBytes(0);
                    if (!file.delete()) {
                        mLog.write("删除旧文件失败 {}", file);
                    }
                }
                DownloadErrorInterceptor interceptor = DownloadManager.getInstance().getDownloadErrorInterceptor();
                if (interceptor != null) {
                    interceptor.onCode(code, mModel);
                }
                onFailure(new IOException("http code " + code), 7);
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                onFailure(new IOException("empty body"), 7);
                return;
            }
            if (code == 200) {
                // 服务端不支持续传，从头开始
                existing = 0;
            }
            long contentLength = body.contentLength();
            long total = contentLength >= 0 ? existing + contentLength : mModel.getTotalBytes();
            mModel.setTotalBytes(total);
            String etag = response.header("ETag");
            if (etag != null) {
                mModel.setHeaderETag(etag);
            }
            MediaType mediaType = body.contentType();
            if (mediaType != null && "application".equals(mediaType.type())
                    && !"octet-stream".equals(mediaType.subtype())) {
                String mime = mediaType.type() + "/" + mediaType.subtype();
                if (!TextUtils.isEmpty(DownloadUtils.paseFileExtension(mime))) {
                    mModel.setMimeType(mime);
                }
            }
            mModel.putExtra(TASKS_KEY, buildTaskInfo(url, total), false);
            mModel.setCurrentBytes(existing);
            DownloadInfoHelper.updateInfo(mModel);

            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("mkdirs failed " + parent);
            }
            long current = existing;
            InputStream in = body.byteStream();
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            try {
                out.setLength(existing);
                out.seek(existing);
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (mCanceled) {
                        mLog.write("下载被取消, 已下载 {}", current);
                        DownloadInfoHelper.updateInfo(mModel);
                        return;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    mModel.setCurrentBytes(current);
                }
            } finally {
                DownloadUtils.closeSilent(in, out);
            }
            if (mCanceled) {
                return;
            }
            if (total > 0 && current != total) {
                onFailure(new IOException("size mismatch " + current + "/" + total), 7);
                return;
            }
            if (total <= 0) {
                mModel.setTotalBytes(current);
            }
            String md5 = mModel.getDownloadMd5();
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(DownloadUtils.getFileMd5(file))) {
                mLog.write("文件md5校验失败, 期望 {}", md5);
                // 校验失败的文件不可续传，下次从头下载
                mModel.putExtra(TASKS_KEY, null, false);
                mModel.setCurrentBytes(0);
                if (!file.delete()) {
                    mLog.write("删除校验失败的文件失败 {}", file);
                }
                mModel.setStatus(8);
                DownloadInfoHelper.updateInfo(mModel);
                return;
            }
            NetLogHandler.writeDownloadInfo(mModel, "all_time", System.currentTimeMillis() - startTime);
            mLog.write("下载完成 {}", file);
            mModel.setStatus(4);
            DownloadInfoHelper.updateInfo(mModel);
        } finally {
            response.close();
        }
    }

    private JSONArray buildTaskInfo(String url, long total) {
        JSONArray tasks = new JSONArray();
        JSONObject task = new JSONObject();
        try {
            task.put("url", url);
            task.put("start", 0);
            task.put("end", total);
        } catch (Exception ignored) {
        }
        tasks.put(task);
        return tasks;
    }

    private void onFailure(Exception e, int status) {
        mLog.write("下载失败 {}", e);
        mModel.addNumFailed();
        mModel.setThrowable(e);
        DownloadErrorInterceptor interceptor = DownloadManager.getInstance().getDownloadErrorInterceptor();
        if (interceptor != null) {
            interceptor.onException(e, mModel);
        }
        mModel.setStatus(status);
        DownloadInfoHelper.updateInfo(mModel);
    }

    private static boolean isNoSpace(IOException e) {
        String message = e.getMessage();
        return message != null && message.contains("ENOSPC");
    }
}
