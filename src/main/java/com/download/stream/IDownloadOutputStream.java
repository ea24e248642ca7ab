package com.download.stream;

import java.io.IOException;

/**
 * 下载数据的输出流：按位置写入下载文件
 */
public interface IDownloadOutputStream {

    void write(byte[] byteArray, int off, int len) throws IOException;

    /**
     * 写出缓冲并同步到存储
     */
    void flushAndSync() throws IOException;

    void close() throws IOException;

    void seek(long pos) throws IOException;

    void setLength(long length) throws IOException;
}
