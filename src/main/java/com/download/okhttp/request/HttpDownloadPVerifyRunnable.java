/*
 * Downloads a byte range into a local file over OkHttp and checks it piece by piece, with pieces
 * 1048576 bytes long and numbered from 1. The piece offsets come from the task JSON in parse.
 * onProcessResponse streams the body through PieceBufferStream into DownloadRandomAccessFile. When
 * a read reports a finished piece, or the range end is passed, verifyPieces hands the stream to a
 * PieceVerifyKiller that is built once and given this runnable. onVerifySuccess and
 * onVerifyFailure move mPieceVerifyOffset and write it into mTaskJson. A failed check, a no-space
 * error or a short read each rewind mPosition to the start of a piece.
 */
package com.download.okhttp.request;

import android.util.Log;

import com.download.exception.DownloadFileMissingException;
import com.download.exception.NoSpaceException;
import com.download.log.NetLogHandler;
import com.download.stream.DownloadRandomAccessFile;
import com.download.stream.PieceBufferStream;
import com.download.verify.PieceVerifyKiller;
import com.framework.utils.JSONUtils;
import com.framework.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 分片校验下载线程
 */
public class HttpDownloadPVerifyRunnable extends HttpDownloadRunnable {

    /**
     * Same object as the request passed to super, kept with its narrower type so the piece-verify
     * methods can be called on it.
     */
    protected HttpDownloadPVerifyRequest mDownloadRequest;

    /**
     * Piece n starts at byte (n-1)*1048576, so piece 3 starts at 2097152; the rewinds in this
     * class depend on that formula.
     */
    protected int mPieceVerifyOffset;//分片校验偏移
    protected int mStartPieceOffset;//起始片
    protected int mEndPieceOffset;//终点片
    /**
     * Goes back to 0 in mTaskJson on success, and in memory once it passes 4.
     */
    protected int mPieceVerifyErrorCount; //分片校验错误次数

    protected PieceVerifyKiller mPieceVerifyKiller;


    public HttpDownloadPVerifyRunnable(HttpDownloadPVerifyRequest request, JSONObject taskJson) {
        super(request, taskJson);
        mDownloadRequest = request;
    }

    /**
     * Returns null when the request has no piece verification, so callers must check for it. An
     * exception here reaches verifyPieces, which catches it.
     */
    private PieceVerifyKiller getPieceVerifyKiller() throws FileNotFoundException {
        if (mPieceVerifyKiller == null && canPieceVerify()) {
            long totalLen = mDownloadRequest.getHeadResponse().getTotal();
            mPieceVerifyKiller = new PieceVerifyKiller(mDownloadRequest, this, totalLen);
        }
        return mPieceVerifyKiller;
    }

    @Override
    protected void parse(JSONObject taskJson) {
        super.parse(taskJson);
        mPieceVerifyOffset = JSONUtils.getInt("pieceVerifyOffset", taskJson);
        mStartPieceOffset = JSONUtils.getInt("startPieceOffset", taskJson);
        mEndPieceOffset = JSONUtils.getInt("endPieceOffset", taskJson);
        mPieceVerifyErrorCount = JSONUtils.getInt("pieceVerifyErrorCount", taskJson);
    }

    @Override
    public Request getHttpRequest() {
        NetLogHandler.writeLog("startPieceOffset:{}, endPieceOffset:{}, pieceOffset:{}", mStartPieceOffset, mEndPieceOffset, mPieceVerifyOffset);
        return super.getHttpRequest();
    }

    @Override
    protected void onProcessResponse(Response response) throws IOException {
        File cacheFile = new File(mFilePath);
        long curPos = mPosition;
        // Marks where this attempt started, for the speed figure logged in finally.
        mStartPostion = mPosition;
        long startTime = System.currentTimeMillis();

        InputStream is = null;
        PieceBufferStream pieceStream = null;
        DownloadRandomAccessFile fos = null;
        int len = 0, lastLen = 0;
        try {
            if (!response.isSuccessful()) {
                NetLogHandler.writeLog("response isSuccessful:false, mErrorCount:{}, {}", executionCount, response);
                throw new IOException("response.isSuccessful() return false");
            }

            //获得输入流
            is = response.body().byteStream();
            //本地文件
            if (!cacheFile.exists()) {
                throw new DownloadFileMissingException("No such file or directory:" + cacheFile);
            }
            fos = new DownloadRandomAccessFile(cacheFile);
            // Resumes writing at the saved position rather than at the file start.
            fos.seek(mPosition);
            pieceStream = new PieceBufferStream(is, fos);
            pieceStream.readLastContent(mPosition);

            Thread thread = Thread.currentThread();
            // The loop ends on cancel, on thread interrupt, or when read returns -1 at end of
            // stream.
            while (!isCancelled() && !thread.isInterrupted() && (len = pieceStream.read()) != -1) {
                if (!mCallCancel) {
                    // A value below -1 means a piece boundary was reached, and its size is the
                    // byte count. A read of -4096 that brings mPosition to 3145728 checks pieces
                    // mPieceVerifyOffset through 3.
                    if (len < -1) {
                        lastLen = -len;
                        mPosition += lastLen;
                        curPos += lastLen;

                        pieceStream.setPieceSection(mPieceVerifyOffset, (int) (mPosition / 1048576L));
                        verifyPieces(pieceStream);
                    } else {
                        lastLen = len;
                        mPosition += lastLen;
                        curPos += lastLen;

                        // mEndOffset is the last byte of the range, inclusive, so passing it means
                        // the final partial piece is complete; it is checked through
                        // mEndPieceOffset.
                        if (mPosition > mEndOffset) {//最后一段的时候特殊处理
                            pieceStream.setPieceSection(mPieceVerifyOffset, mEndPieceOffset);
                            verifyPieces(pieceStream);
                        }
                    }
                    //发送下载进度
                    sendProgress(lastLen);
                    // Keeps the positive count so the log in finally shows bytes and not the
                    // boundary marker.
                    len = lastLen;
                } else {
                    break;
                }
            }

            if (!isCancelled()) {
                // The stream ended early, so the code rewinds to the start of the unverified piece
                // before throwing. A retry then re-downloads only whole pieces.
                if (mPosition <= mEndOffset && !mCallCancel) {
                    NetLogHandler.writeLog("读流结束, 但已读取的字节数 {} 少于总字节数 {}, 异常重试", mPosition, mEndOffset);
                    mPosition = (mPieceVerifyOffset - 1) * 1048576L;
                    throw new IOException("content len exception, expected " + (mEndOffset + 1L) + " but " + mPosition);
                }
            }
            // Clears the retry count only after a full, uncancelled read.
            executionCount = 0;

        } catch (IOException e) {
            // handleWithNoSpace has already rewound the position and progress before the exception
            // is wrapped.
            if (handleWithNoSpace(e)) {
                throw new NoSpaceException(e);
            }
            throw e;
        } finally {
            if (pieceStream != null) {
                getLog().writeLastStream(pieceStream.getBuffer(), pieceStream.offset(), mDownloadModel, curPos);
            }
            NetLogHandler.writeLog("写流结束：isCancelled={}, mCall.isCanceled={}, mCallCancel={}, pos={}, lastLen={}, len={}",
                    isCancelled(), mCall.isCanceled(), mCallCancel, curPos, lastLen, len);
            // A zero duration gives a speed of 0 instead of a division by zero. For example,
            // 5242880 bytes in 2.0 s gives 2621440/s.
            long downloadSize = curPos - mStartPostion;//此次下载的大小
            double duration = (System.currentTimeMillis() - startTime) / 1000.0;
            long speed = duration > 0 ? (long) (downloadSize / duration) : 0;
            NetLogHandler.writeLog("此次下载下载时长:{}s, 总大小:{},  平均速度:{}/s", duration, StringUtils.formatByteSize(downloadSize), StringUtils.formatByteSize(speed));
            //回收
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    NetLogHandler.writeLog("inputStream 关闭失败");
                    NetLogHandler.writeLog(Log.getStackTraceString(e));
                }
            }
            if (fos != null) {
                try {
                    // Sync runs before close. The nested finally still closes the file if sync
                    // throws, and the sync exception then propagates.
                    fos.flushAndSync();
                } finally {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        NetLogHandler.writeLog("outputStream 关闭失败");
                        NetLogHandler.writeLog(Log.getStackTraceString(e));
                    }
                }
            }
        }
    }

    @Override
    protected boolean handleWithNoSpace(IOException e) {
        String errorMsg = Log.getStackTraceString(e);
        // The check matches the stack trace text, because no dedicated exception type is checked.
        if (errorMsg != null && errorMsg.contains("No space left on device")) {
            //空间不足，回退到当前校验片的起始位置
            long temp = (mPieceVerifyOffset - 1) * 1048576L;
            // This is usually negative, and it rolls reported progress back. With offset 3 and
            // mPosition 2500000, temp is 2097152 and len is -402848.
            int len = (int) (temp - mPosition);
            mPosition = temp;
            sendProgress(len);
            NetLogHandler.writeLog("空间不足, 回退进度到 " + mPosition);
            return true;
        }
        return false;
    }

    /**
     * 分片校验
     */
    private void verifyPieces(PieceBufferStream pieceStream) {
        try {
            PieceVerifyKiller pieceVerifyKiller = getPieceVerifyKiller();
            if (pieceVerifyKiller != null) {
                pieceVerifyKiller.verify(pieceStream);
            }
        } catch (Exception e) {
            // Any verifier failure is absorbed here, so the read loop keeps going without stopping
            // the download.
            NetLogHandler.writeLog("分片验证发生错误, 切换成整个文件校验 : {}", e);
            mDownloadRequest.setTrSuccess(false);
            mDownloadModel.putExtra("download.tr.success", false);
            NetLogHandler.onTRFileError(e, mDownloadModel);
        }
    }

    private boolean canPieceVerify() {
        return mDownloadRequest.hasPieceVerify();
    }


    /**
     * The next piece to check is pieceIndex+1. Once pieceIndex*1048576 reaches mEndOffset, it is
     * pinned at mEndPieceOffset instead. With pieceIndex 2 and mEndOffset 5000000, the offset
     * becomes 3.
     */
    public void onVerifySuccess(int pieceIndex) {
        mPieceVerifyOffset = pieceIndex;
        if ((mPieceVerifyOffset) * 1048576L >= mEndOffset) {//已校验完整个文件
            mPieceVerifyOffset = mEndPieceOffset;
        } else {
            mPieceVerifyOffset += 1;
        }
        JSONUtils.putObject("pieceVerifyOffset", mPieceVerifyOffset, mTaskJson);
        JSONUtils.putObject("pieceVerifyErrorCount", 0, mTaskJson);
    }

    @Override
    protected void sendProgress(int len) {
        super.sendProgress(len);
    }


    /**
     * Rewinds to the failed piece, saves position and offset so a restart resumes there, reports
     * the failure count to the request, then cancels. That makes the read loop in
     * onProcessResponse stop.
     */
    public void onVerifyFailure(PieceBufferStream pieceBufferStream, String currentMD5, String pieceMD5) {
        if (pieceBufferStream == null) return;
        int errorOffset = pieceBufferStream.getPieceVerifyOffset();
        //回退到校验失败片的起始位置
        long position = (errorOffset - 1) * 1048576L;
        // The difference is negative, so it takes back progress already reported for the discarded
        // bytes.
        sendProgress((int) (position - mPosition));
        NetLogHandler.writeLog("回退进度 position 从 {} 到 {}", mPosition, position);
        mPosition = position;
        mPieceVerifyOffset = errorOffset;
        JSONUtils.putObject("position", position, mTaskJson);
        JSONUtils.putObject("pieceVerifyOffset", mPieceVerifyOffset, mTaskJson);
        mPieceVerifyErrorCount++;
        mDownloadRequest.onVerifyFailure(mPieceVerifyErrorCount);
        if (mPieceVerifyErrorCount > 4) {
            mPieceVerifyErrorCount = 0;
        }
        JSONUtils.putObject("pieceVerifyErrorCount", mPieceVerifyErrorCount, mTaskJson);
        NetLogHandler.writeLog("片校验失败错误次数:{}", mPieceVerifyErrorCount);

        getLog().onVerifyFailure(getDownloadModel(), mHeadResponse, pieceBufferStream, mStartPieceOffset, mEndPieceOffset, mPosition, currentMD5, pieceMD5);
        cancel();
    }

    @Override
    public void onFinish() {
        // The verifier exists only if a piece was checked, so it is released only in that case.
        if (mPieceVerifyKiller != null) {
            mPieceVerifyKiller.release();
        }
        super.onFinish();
    }
}
