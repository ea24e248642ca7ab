/*
 * Downloads one byte range of a file over HTTP into a local file, working as one task of a parent
 * HttpDownloadRequest. The constructor stores the task JSON and parses the offsets, resume
 * position, URL, path and md5 from it, falling back to the DownloadModel when strings are empty.
 * getHttpRequest asks for the range from the current position, onPreProcessResponse checks the
 * response for hijacking, and onProcessResponse streams the body into the file at mPosition.
 * mPosition is the shared resume point: it advances on each write, moves back by
 * ERROR_ROLLBACK_LEN after a short read, a failed sync or a full disk, and is copied into the task
 * JSON while the model status is 0.
 */
package com.download.okhttp.request;

import android.text.TextUtils;
import android.util.Log;

import com.download.DownloadModel;
import com.download.exception.DownloadFileMissingException;
import com.download.exception.NoSpaceException;
import com.download.log.NetLogHandler;
import com.download.okhttp.HeadResponse;
import com.download.okhttp.kidnaps.KidnapException;
import com.download.okhttp.retry.HttpRequestRetryHandler;
import com.download.okhttp.retry.IHttpRequestRetry;
import com.download.stream.DownloadRandomAccessFile;
import com.framework.utils.JSONUtils;
import com.framework.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import static com.download.log.NetLogHandler.writeLog;

public class HttpDownloadRunnable extends AbstractRequest {

    protected long mStartTime;

    private int taskType;

    protected HttpRequestRetryHandler retryHandler;

    /**
     * Moving back 10 KiB after a failure makes the retry rewrite a tail that may not have reached
     * the disk.
     */
    protected final int ERROR_ROLLBACK_LEN = 1024 * 10;  // 回退大小

    protected JSONObject mTaskJson;

    protected HttpDownloadRequest mRequest;

    /**
     * This is the next absolute file offset to write. It is volatile so that getPosition and
     * getSpeed, when called from another thread, see the latest value.
     */
    protected volatile long mPosition = 0L;

    /**
     * This is the number of bytes in this task's range, with both ends included.
     */
    protected long mTotal;

    protected long mStartOffset;

    protected long mEndOffset;

    protected String mDownloadUrl;

    protected String mFilePath;

    protected String mApiMd5;

    protected int mTaskNumber;

    protected HeadResponse mHeadResponse;

    /**
     * This is mPosition at the start of the current streaming pass. It is the base for the sync
     * points and for the speed figures.
     */
    protected long mStartPostion;

    /**
     * A range, position and type are always read from the data. The URL, path and md5 fall back to
     * the DownloadModel only when the JSON value is empty.
     */
    protected void parse(final JSONObject data) {
        mStartOffset = JSONUtils.getLong("startOffset", data);
        mEndOffset = JSONUtils.getLong("endOffset", data);
        mPosition = JSONUtils.getLong("position", data);
        mTotal = JSONUtils.getLong("total", data);
        mTaskNumber = JSONUtils.getInt("taskNumber", data);
        if (mTotal == 0) {
            // Both offsets are inclusive, so startOffset 0 and endOffset 999 give a total of 1000.
            mTotal = mEndOffset - mStartOffset + 1;
        }
        mDownloadUrl = JSONUtils.getString("downloadUrl", data);
        mFilePath = JSONUtils.getString("filePath", data);
        taskType = JSONUtils.getInt("taskType", data);
        mApiMd5 = JSONUtils.getString("apiMd5", data);

        if (TextUtils.isEmpty(mDownloadUrl)) {
            mDownloadUrl = mDownloadModel.getDownloadUrl();
        }
        if (TextUtils.isEmpty(mFilePath)) {
            mFilePath = mDownloadModel.getFileName();
        }
        if (TextUtils.isEmpty(mApiMd5)) {
            mApiMd5 = mDownloadModel.getDownloadMd5();
        }
    }

    @Override
    public String getThreadName() {
        return "下载线程" + mTaskNumber + " " + describeTaskType(taskType);
    }

    @Override
    public OkHttpClient getHttpClient() {
        return mRequest.getHttpClient();
    }

    @Override
    public Request getHttpRequest() {
        // The range starts at mPosition, not mStartOffset, so a retry resumes where the last write
        // stopped. For example, position 5000 and end 9999 give "bytes=5000-9999".
        String range = "bytes=" + mPosition + "-" + mEndOffset;
        writeLog("startOffset:{}, endOffset:{}, range:{}", mStartOffset, mEndOffset, range);
        return new Request.Builder()
                .addHeader("range", range)
                .url(mDownloadUrl)
                .tag(mDownloadModel)
                .tag(NetLogHandler.class, getLog())
                .tag(HttpDownloadRequest.class, mRequest)
                .build();
    }

    @Override
    protected boolean waitNetwork() {
        return false;
    }

    @Override
    protected void onPreProcessResponse(Response response) throws IOException {
        // The HeadResponse is built before the check, so it is stored even when hijack checking is
        // off.
        mHeadResponse = new HeadResponse(response, mApiMd5);

        if (!isKidnapCheck()) {
            return;
        }

        // Any code other than 206 Partial Content means the range was not honoured. The whole task
        // is aborted, because writing that body at mPosition would corrupt the file.
        if (mHeadResponse.code() != 206) {
            mRequest.abortTask();
            throw new KidnapException("错误的http code " + mHeadResponse.code() + ",非 206 ");
        } else if (mHeadResponse.isKidnaps()) {
            mRequest.abortTask();
            throw new KidnapException("md5 错误 contextMd5:" + mHeadResponse.getContextMd5() + ", apiMd5:" + mApiMd5);
        }

    }

    /**
     * 是否开启检查劫持
     */
    protected boolean isKidnapCheck() {
        // The check is skipped only when the extra is set to false and the source is -1.
        return mDownloadModel.getExtra("download.task.check.kidnap", Boolean.TRUE)
                || mDownloadModel.getSource() != -1;
    }

    @Override
    protected void onProcessResponse(Response response) throws IOException {
        InputStream inputStream = null;
        DownloadRandomAccessFile outputsteam = null;
        byte[] bytes = new byte[1024 * 8];
        int len = 0;
        int lastLen = 0;

        File file = new File(mFilePath);
        long normalStartPos = mPosition;
        mStartPostion = mPosition;

        // A sync happens each time another tenth of the range has been written in this pass. With
        // a total of 1000, syncs happen after more than 100, 200 and so on bytes. If the total is
        // below 10, progressPoint is 0, so every chunk is synced.
        long progressPoint = mTotal / 10;
        long point = progressPoint;

        try {
            if (!response.isSuccessful()) {
                writeLog("response isSuccessful:false, mErrorCount:{}, {}", executionCount, response);
                throw new IOException("response.isSuccessful() return false");
            }
            inputStream = response.body().byteStream();
            if (!file.exists()) {
                throw new DownloadFileMissingException("No such file or directory:" + file);
            }
            outputsteam = new DownloadRandomAccessFile(file);
            // The write position is moved to this task's own offset in the file.
            outputsteam.seek(mPosition);

            Thread currentThread = Thread.currentThread();

            mStartTime = System.currentTimeMillis();
            boolean sendFirst = true;

            // read / write stream to file
            while (!this.isCancelled() && !currentThread.isInterrupted()
                    && (len = inputStream.read(bytes)) != -1
                    && !this.mCallCancel) {

                lastLen = len;

                // 写之前记录首部的流数据
                if (sendFirst) {
                    getLog().writeFirstStream(bytes, len, mDownloadModel, normalStartPos);
                    sendFirst = false;
                }
                outputsteam.write(bytes, 0, len);
                mPosition += len;
                normalStartPos = mPosition;

                sendProgress(len);

                // 下载进度,每下10% 保存一次 同步写入到磁盘，防止缓存丢失
                if (mPosition - mStartPostion > point) {
                    checkSyncFileExists(file, outputsteam);
                    point += progressPoint;
                }
            }

            // The stream ended before mEndOffset had been written, since mEndOffset is inclusive.
            // For example, with end 99999 and position 50000, the position moves back to 39760 and
            // an IOException starts a retry.
            if (!this.isCancelled() && mPosition <= mEndOffset && !this.mCallCancel) {
                writeLog("读流结束, 但已读取的字节数 {} 少于总字节数 {}, 异常重试", mPosition, mEndOffset);
                mPosition -= ERROR_ROLLBACK_LEN;
                // 重置下载进度
                sendProgress(-ERROR_ROLLBACK_LEN);
                throw new IOException("content len exception, expected " + (mEndOffset + 1) + " but " + mPosition);
            }

            // Once the whole range has been written, the retry counter is cleared.
            executionCount =  0;
        } catch (IOException e) {
            // handleWithNoSpace has already moved the progress back in the no-space case, so the
            // error is only rewrapped as NoSpaceException here.
            if (!handleWithNoSpace(e)) {
                throw e;
            }

            throw new NoSpaceException(e);
        } finally {

            // This logging also runs on failure or cancel. lastLen is the size of the final chunk
            // that was read.
            getLog().writeLastStream(bytes, lastLen, mDownloadModel, normalStartPos);
            writeLog("写流结束：mRequest.isCancelled={}, mCall.isCanceled={}, mCallCancel={}, pos={}, lastLen={}, len={}",
                    this.isCancelled(), mCall.isCanceled(), mCallCancel, normalStartPos, lastLen, len);

            // normalStartPos - mStartPostion is the number of bytes written in this pass only.
            writeDurationAndSpeed(mStartTime, normalStartPos - mStartPostion);

            closeInputStream(inputStream);
            closeOutputStream(outputsteam);
        }
    }

    private void closeInputStream(final InputStream steam) {
        if (steam != null) {
            try {
                steam.close();
            } catch (IOException e) {
                writeLog("inputStream 关闭失败");
                writeLog(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * The speed is in bytes per second. A duration of zero milliseconds gives a speed of 0 instead
     * of dividing by zero.
     */
    protected void writeDurationAndSpeed(long startTime, long len) {
        double duration = (System.currentTimeMillis() - startTime) / 1000.0D;
        long speed = 0;
        if (duration > 0) {
            speed = (long) (len / duration);
        }

        writeLog("此次下载时长:{}s, 下载总大小:{}, 平均速度:{}/s", duration, StringUtils.formatByteSize(len), StringUtils.formatByteSize(speed));
    }

    /**
     * The stream is flushed and synced before it is closed, and the inner finally closes it even
     * when the sync throws.
     */
    protected void closeOutputStream(final DownloadRandomAccessFile outputStream) throws IOException {
        if (outputStream != null) {
            try {
                try {
                    outputStream.flushAndSync();
                } finally {
                    outputStream.close();
                }
            } catch (IOException e) {
                writeLog("outputStream 关闭失败");
                writeLog(Log.getStackTraceString(e));

                // A no-space error returns here without a second rollback, because
                // handleWithNoSpace has already moved mPosition back.
                if (handleWithNoSpace(e)) {
                    throw new NoSpaceException(e);
                }

                // Any other close or sync failure moves the progress back, so the retry rewrites
                // data that may not have been saved.
                mPosition -= ERROR_ROLLBACK_LEN;
                // 重置下载进度
                sendProgress(-ERROR_ROLLBACK_LEN);
                writeLog("回退进度到 " + mPosition + ", 抛出异常重试");
                throw e;
            }
        }
    }

    /**
     * 检查同步文件是存在
     */
    protected void checkSyncFileExists(final File file, final DownloadRandomAccessFile steam) throws IOException {
        // Nothing is checked or synced when either argument is null, for example before the file
        // has been opened.
        if (file == null || steam == null) {
            return;
        }
        if (!file.exists()) {
            // A file deleted during the download aborts every task of the request, because a retry
            // could not recover it.
            mRequest.abortTask();
            throw new DownloadFileMissingException("No such file or directory ：" + file);
        }

        steam.flushAndSync();
    }

    /**
     * The message is searched across the full stack-trace text, so causes are included. When it
     * matches, the progress is also moved back, so each error should be passed in only once.
     */
    protected boolean handleWithNoSpace(IOException e) {
        final String errorMsg = Log.getStackTraceString(e);
        if (errorMsg != null && errorMsg.contains("No space left on device")) {
            mPosition -= ERROR_ROLLBACK_LEN;
            // 重置下载进度
            sendProgress(-ERROR_ROLLBACK_LEN);
            writeLog("空间不足, 回退进度到 " + mPosition);
            return true;
        }
        return false;
    }

    protected void sendProgress(int progress) {
        // The task JSON position is updated only while the model status is 0. The parent request
        // is told of the progress change in every case.
        if (mDownloadModel.getStatus() == 0) {
            if (mTaskJson != null) {
                JSONUtils.putObject("position", mPosition, mTaskJson);
            }
        }
        mRequest.sendProgress(progress);
    }

    @Override
    public void onFinish() {
        // The parent request is told first that this task has finished, and the base class cleanup
        // runs after that.
        mRequest.countDown(this);
        super.onFinish();
        writeLog("task finish\n\n\n\n");
    }

    @Override
    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }

    public long getPosition() {
        return mPosition;
    }

    public long getStartOffset() {
        return mStartOffset;
    }

    public long getTotal() {
        return mTotal;
    }

    public boolean isDownloadFinish() {
        // For example, startOffset 1000 and total 500 count as finished only when the position is
        // exactly 1500.
        return (mPosition - mStartOffset) == mTotal;
    }

    @Override
    public boolean isCancelled() {
        return mRequest.isCancelled();
    }

    public int getTaskType() {
        return taskType;
    }

    @Override
    public IHttpRequestRetry getHttpRequestRetry() {
        // The handler is created once and then reused, so its state lasts across the retries of
        // this task.
        if (retryHandler == null) {
            retryHandler = new HttpRequestRetryHandler(5, 1500, mDownloadModel);
        }
        return retryHandler;
    }

    /**
     * The JSON object is kept as well as parsed, so sendProgress can write the current position
     * back into it.
     */
    public HttpDownloadRunnable(HttpDownloadRequest request, JSONObject data) {
        super(request.getDownloadModel());
        mRequest = request;

        // 解析数据
        mTaskJson = data;
        parse(mTaskJson);
    }

    public String getFilePath() {
        return mFilePath;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("下载线程信息{");
        sb.append("mTaskType=");
        sb.append(describeTaskType(taskType));
        sb.append(", mTaskNumber=");
        sb.append(mTaskNumber);
        sb.append(", mPosition=");
        sb.append(mPosition);
        sb.append(", mStartOffset=");
        sb.append(mStartOffset);
        sb.append(", mEndOffset=");
        sb.append(mEndOffset);
        sb.append(", mTotal=");
        sb.append(mTotal);
        // The path and URL are printed only for the task whose range starts at offset 0, so they
        // are not repeated for the other tasks.
        if (mStartOffset == 0) {
            sb.append(", mFilePath=");
            sb.append(mFilePath);
            sb.append(", mDownloadUrl=");
            sb.append(mDownloadUrl);
        }

        return sb.toString();
    }

    /**
     * This lowers executionCount by one but never below zero.
     */
    public void decreaseForRetry() {
        if (executionCount > 0) {
            executionCount--;
        }
    }

    /**
     * The speed is in KiB per second for the current pass. It is 0 before any time has passed.
     */
    public int getSpeed() {
        long len = mPosition - mStartPostion;
        double duration = (System.currentTimeMillis() - mStartTime) / 1000.0D;
        if (duration > 0) {
            return (int) (len / 1024L / duration);
        }

        return 0;
    }

    /**
     * Type codes 0, 1 and 2 get labels, and every other value is reported as "unknown".
     */
    private String describeTaskType(int taskType) {
        switch (taskType) {
            case 0:
                return "apk下载";
            case 1:
                return "obb下载";
            case 2:
                return "修复下载";
            default:

        }

        return "unknown";
    }
}
