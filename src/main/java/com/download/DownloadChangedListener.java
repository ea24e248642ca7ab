package com.download;

/**
 * 下载信息改变监听
 */
public interface DownloadChangedListener {
    void onDownloadChanged(DownloadChangedKind kind, DownloadModel model);
}
