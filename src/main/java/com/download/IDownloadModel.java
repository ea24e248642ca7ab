package com.download;

/**
 * 可下载的数据模型
 */
public interface IDownloadModel {
    String getPackageName();

    String getAppName();

    String getDownloadUrl();

    String getDownloadMd5();

    long getDownloadSize();

    String getIconUrl();
}
