package com.download;

/**
 * 下载的是否为补丁包
 */
public interface IDownloadPatchModel {
    boolean isPatch();
}
