/*
 * Copies an input stream into a DownloadRandomAccessFile in reads of at most 8192 bytes, keeping
 * the current 1 MiB piece in memory so its bytes can be checked. read fills mBuffer and writes the
 * same bytes to the file, signalling a full piece with a negative count. readLastContent and
 * changePiece refill the buffer from bytes already on disk. The piece section and verify offset
 * are plain counters read back by the caller.
 */
package com.download.stream;

import com.download.log.NetLogHandler;

import java.io.IOException;
import java.io.InputStream;

public class PieceBufferStream {
    /**
     * 每块长度
     */
    public final static int PIECE = 1024 * 1024;

    protected InputStream mInputStream;
    /**
     * Count of valid bytes at the start of mBuffer, from 0 to PIECE.
     */
    protected int mOffset = 0;
    protected DownloadRandomAccessFile mOutputStream;
    protected byte[] mBuffer;
    protected long mOldPostion = -1;
    protected int mPieceVerifyOffset;
    private int mEndPieceOffset;
    private int mStartPieceOffset;

    protected PieceBufferStream(DownloadRandomAccessFile raf) {
        this.mOutputStream = raf;
        mBuffer = new byte[PIECE];
    }

    public int getEndPieceOffset() {
        return mEndPieceOffset;
    }

    public int getStartPieceOffset() {
        return mStartPieceOffset;
    }

    public PieceBufferStream(InputStream stream, DownloadRandomAccessFile raf) {
        this(raf);
        this.mInputStream = stream;
    }

    /**
     * A partly filled buffer is returned as a trimmed copy, but a full one is the internal array
     * itself, which the next read overwrites from index 0.
     */
    public byte[] getBuffer() {
        if (mOffset < PIECE) {
            byte[] offsetBuffer = new byte[mOffset];
            System.arraycopy(mBuffer, 0, offsetBuffer, 0, mOffset);
            return offsetBuffer;
        }
        return mBuffer;
    }

    public int offset() {
        return mOffset;
    }

    public int getPieceVerifyOffset() {
        return mPieceVerifyOffset;
    }

    /**
     * The offset wraps to 0 only at the start of the call after a piece filled. Example: with
     * mOffset at 1,048,000 the read is limited to 576 bytes; reading all 576 fills the piece and
     * returns -576. End of stream returns -1 and leaves the buffer unchanged.
     */
    public int read() throws IOException {
        if (mOffset == PIECE) {
            mOffset = 0;
        }
        // 每次最多读 8k
        int maxRead = PIECE - mOffset;
        if (maxRead > 8192) {
            maxRead = 8192;
        }
        int read = mInputStream.read(mBuffer, mOffset, maxRead);
        if (read != -1) {
            mOutputStream.write(mBuffer, mOffset, read);
            mOffset += read;
        }

        if (PIECE == mOffset) {
            return -read;
        } else {
            return read;
        }
    }

    /**
     * 把上一次已写入的、未满一块的内容读回缓冲区
     */
    public void readLastContent(long end) throws IOException {
        // Example: end 2,500,000 gives len 402,848, so the bytes from 2,097,152 up to end are read
        // back into the buffer.
        int len = (int) (end % PIECE);
        if (len == 0) {
            return;
        }
        NetLogHandler.writeLog("读取上一次已经写入文件的内容, position:{} ,len:{}", end, len);
        mOutputStream.seek(end - len);
        mOutputStream.read(mBuffer, 0, len);
        mOffset = len;
    }

    public void changePiece(int newPieceOffset, long fileSize) throws IOException {
        if (mPieceVerifyOffset == newPieceOffset) {
            return;
        }
        // Pieces are numbered from 1, and the long cast keeps the byte offset from overflowing
        // past 2 GiB. Example: fileSize 2,500,000 with piece 3 gives start 2,097,152 and a
        // 402,848-byte last piece.
        long start = (newPieceOffset - 1) * (long) PIECE;
        long padding = fileSize - start;
        if (padding > PIECE) {
            padding = PIECE;
        }

        mOutputStream.seek(start);
        mOffset = (int) padding;
        mOutputStream.read(mBuffer, 0, mOffset);
        mPieceVerifyOffset = newPieceOffset;
    }

    public String getFirstTenBuffer() {
        StringBuilder builder = new StringBuilder();
        if (mOffset == 0) {
            builder.append("first few bytes:无\n");
        } else {
            // -------------- 前10字节 ----------
            builder.append("first few bytes:");
            for (int i = 0; i < 10; i++) {
                String s = Integer.toHexString((int) mBuffer[i] & 0xFF);
                if (s.length() == 1) {
                    builder.append(" 0");
                } else {
                    builder.append(" ");
                }
                builder.append(s);
            }
        }

        return builder.toString();
    }

    public String getLastTenBuffer() {
        StringBuilder builder = new StringBuilder();
        if (mOffset == 0) {
            builder.append("last few bytes:无\n");
        } else {
            // -------------- 后10字节 ----------
            int from = mOffset - 10;
            // Clamped so that a piece shorter than ten bytes prints from index 0.
            if (from < 0) {
                from = 0;
            }
            builder.append("last  few bytes:");
            for (int i = from; i < mOffset; i++) {
                String s = Integer.toHexString((int) mBuffer[i] & 0xFF);
                if (s.length() == 1) {
                    builder.append(" 0");
                } else {
                    builder.append(" ");
                }
                builder.append(s);
            }
        }
        return builder.toString();
    }

    public void setPieceSection(int start, int end) {
        this.mStartPieceOffset = start;
        this.mEndPieceOffset = end;
        // Starts the verify position at the section's end piece. A section spanning more than one
        // piece flushes and syncs the file first, ignoring failures.
        this.mPieceVerifyOffset = mEndPieceOffset;
        if (start != end) {
            mOutputStream.silentFlushAndSync();
        }
    }
}
