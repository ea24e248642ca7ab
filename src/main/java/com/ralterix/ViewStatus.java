package com.ralterix;

/**
 * 升级弹窗的界面状态
 */
public enum ViewStatus {
    /**
     * 预下载（提示更新，可选择下载）
     */
    PreDownloadView,
    /**
     * 预下载，用户可选择不再提醒
     */
    NoRemindPreDownloadView,
    /**
     * 下载中
     */
    DownloadingView,
    /**
     * 插件消息通知
     */
    ShowInformView,
    /**
     * 下载完成，提示安装
     */
    ShowInstallView
}
