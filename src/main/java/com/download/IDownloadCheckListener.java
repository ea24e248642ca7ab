package com.download;

/**
 * 下载前检测结果
 */
public interface IDownloadCheckListener {
    void onCancelDownload();

    void onStartDownload();
}
