package com.download;

/**
 * 下载信息改变的类型
 */
public enum DownloadChangedKind {
    /**
     * 新增下载任务
     */
    Add,
    /**
     * 移除下载任务
     */
    Remove,
    /**
     * 下载状态改变
     */
    Status,
    /**
     * 下载进度改变
     */
    Progess,
    /**
     * 发起安装
     */
    Installing,
    /**
     * 安装完成
     */
    Installed,
    /**
     * 补丁包合并失败
     */
    PatchFail,
    /**
     * 补丁包转为全量包下载
     */
    PatchFailToFull
}
