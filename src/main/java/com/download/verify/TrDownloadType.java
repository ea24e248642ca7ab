package com.download.verify;

/**
 * 种子(分片校验信息)文件的下载方式
 */
public enum TrDownloadType {
    /** 下载整个种子文件 */
    ALL
}
