package com.download;

/**
 * 下载任务来源，取值见 {@link DownloadSource}
 */
public interface ISourceDownloadModel {
    int getDownloadSource();
}
