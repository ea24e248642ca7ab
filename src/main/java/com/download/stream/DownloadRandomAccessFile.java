/*
 * Writes download data into a file through a buffered stream, while seek, read and length changes
 * on the same file go through a RandomAccessFile. Both objects are built on one file descriptor,
 * so flushAndSync pushes the buffer out and then forces the descriptor's data to storage.
 */
package com.download.stream;

import android.util.Log;

import com.download.log.NetLogHandler;
import com.framework.utils.io.FileOutputStreamWrapper;
import com.framework.utils.io.RandomAccessFileWrapper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DownloadRandomAccessFile implements IDownloadOutputStream {

    private final RandomAccessFile randomAccessFile;
    private final FileDescriptor fileDescriptor;

    /**
     * Bytes written here stay in memory until a flush, so reads through the random access file do
     * not see them before flushAndSync.
     */
    private BufferedOutputStream outputStream;

    public DownloadRandomAccessFile(File targetFile) throws IOException {
        this.randomAccessFile = new RandomAccessFileWrapper(targetFile, "rw");
        this.fileDescriptor = randomAccessFile.getFD();
        this.outputStream = new BufferedOutputStream(new FileOutputStreamWrapper(targetFile, fileDescriptor));
    }

    @Override
    public void write(byte[] byteArray, int off, int len) throws IOException {
        outputStream.write(byteArray, off, len);
    }

    /**
     * flush并同步, 失败时只记录日志
     */
    public void silentFlushAndSync()  {
        try {
            flushAndSync();
        } catch (IOException e) {
            NetLogHandler.writeLog("下载文件内容同步失败");
        }
    }

    @Override
    public void flushAndSync() throws IOException {
        outputStream.flush();
        // Sync comes after flush so that bytes still held in the buffer are included.
        fileDescriptor.sync();
    }

    @Override
    public void close() throws IOException {
        // finally closes the random access file even when closing the buffered stream throws.
        try {
            outputStream.close();
        } finally {
            randomAccessFile.close();
        }
    }

    /**
     * flush并同步后关闭, 失败时只记录日志
     */
    public void closeWithFlushAndSync() {
        // close runs even if flushAndSync fails; an exception from either is logged with its stack
        // trace and not rethrown.
        try {
            try {
                flushAndSync();
            } finally {
                close();
            }
        } catch (Exception e) {
            NetLogHandler.writeLog("tr outputStream 关闭失败");
            NetLogHandler.writeLog(Log.getStackTraceString(e));
        }
    }

    @Override
    public void seek(long pos) throws IOException {
        randomAccessFile.seek(pos);
    }

    @Override
    public void setLength(long length) throws IOException {
        randomAccessFile.setLength(length);
    }

    public int read(byte[] byteArray, int off, int len) throws IOException {
        return randomAccessFile.read(byteArray, off, len);
    }
    /**
     * Returns the random access file's pointer, or -1 when it cannot be read.
     */
    public long postion() {
        try {
            return randomAccessFile.getFilePointer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
