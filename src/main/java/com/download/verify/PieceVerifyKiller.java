package com.download.verify;

import com.download.log.NetLogHandler;
import com.download.okhttp.request.HttpDownloadPVerifyRequest;
import com.download.okhttp.request.HttpDownloadPVerifyRunnable;
import com.download.stream.PieceBufferStream;
import com.framework.utils.JSONUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

import org.json.JSONArray;

/**
 * 分片校验: 把写完的 1M 分片的 md5 和种子里的分片 md5 比对, 通过则记下校验位置, 失败则让下载线程回退重下
 */
public class PieceVerifyKiller {

    private final HttpDownloadPVerifyRunnable mRunnable;
    private final JSONArray mPieceMd5s;
    private final long mTotalLen;
    /** 读取当前缓冲之外的已写入分片 */
    private final RandomAccessFile mFile;

    public PieceVerifyKiller(HttpDownloadPVerifyRequest request, HttpDownloadPVerifyRunnable runnable, long totalLen)
            throws FileNotFoundException {
        mRunnable = runnable;
        mTotalLen = totalLen;
        mPieceMd5s = request.getDownloadModel().getExtra("download.tr.piece.md5");
        mFile = new RandomAccessFile(new File(runnable.getFilePath()), "r");
    }

    /**
     * 校验 pieceStream 当前区间(起始片到结束片, 从 1 开始)的全部分片
     */
    public void verify(PieceBufferStream pieceStream) throws IOException {
        int start = pieceStream.getStartPieceOffset();
        int end = pieceStream.getEndPieceOffset();
        for (int piece = start; piece <= end; piece++) {
            String expected = mPieceMd5s == null ? "" : JSONUtils.getString(piece - 1, mPieceMd5s);
            if (expected == null || expected.length() == 0) {
                continue;
            }
            byte[] content = piece == pieceStream.getPieceVerifyOffset() ? pieceStream.getBuffer() : readPiece(piece);
            String md5 = md5(content);
            if (!expected.equalsIgnoreCase(md5)) {
                NetLogHandler.writeLog("分片 {} 校验失败, md5:{}, 种子md5:{}", piece, md5, expected);
                mRunnable.onVerifyFailure(pieceStream, md5, expected);
                return;
            }
        }
        mRunnable.onVerifySuccess(end);
    }

    private byte[] readPiece(int piece) throws IOException {
        long start = (piece - 1) * (long) PieceBufferStream.PIECE;
        int len = (int) Math.min(PieceBufferStream.PIECE, mTotalLen - start);
        byte[] content = new byte[Math.max(len, 0)];
        mFile.seek(start);
        mFile.readFully(content);
        return content;
    }

    private static String md5(byte[] content) throws IOException {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public void release() {
        try {
            mFile.close();
        } catch (IOException e) {
            NetLogHandler.writeLog("关闭分片校验文件失败 {}", e);
        }
    }
}
