package com.download;

/**
 * 按下载状态回调界面，见 {@link DownloadHelper#onDownloadStatusChanged(String, IDownloadUIChangedListener)}
 */
public interface IDownloadUIChangedListener {
    void onRunning(DownloadModel model);

    void onSuccess(DownloadModel model);

    void onInstalled(DownloadModel model);

    void onInstalling(DownloadModel model);

    void onCancel(DownloadModel model);

    void onFailure(DownloadModel model);

    void onRequestFail(String packageName);

    void onRequesting(String packageName);

    void onFileMd5Error(DownloadModel model);

    void onSpaceError(DownloadModel model);

    void onUnpackPPKFail(DownloadModel model);

    void onUnpackPPKing(DownloadModel model);

    void onUnpackPPKReady(DownloadModel model);

    void onPatching(DownloadModel model);
}
