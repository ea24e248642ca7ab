package com.download;

/**
 * 带有 obb 数据包（ppk）的下载
 */
public interface IPPKDownload {
    PPKModel getPPKModel();
}
