package com.download;

/**
 * 取消下载监听
 */
public interface CancelDownloadListener {
}
