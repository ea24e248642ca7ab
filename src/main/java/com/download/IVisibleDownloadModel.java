package com.download;

/**
 * 下载任务的可见性，1 为显示在下载列表中，2 为后台任务
 */
public interface IVisibleDownloadModel {
    int getVisible();
}
