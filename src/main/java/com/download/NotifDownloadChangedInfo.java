/*
 * Immutable pair that carries a changed DownloadModel together with the kind of change; both
 * fields are set only in the constructor.
 */
package com.download;

/***
 * 当调用notifyDownloadChanged时会发出通知 通过此类包装DownloadModel和 DownloadChangedKind
 * 其中包括下载状态和下载进度等
 */
public class NotifDownloadChangedInfo {

    private DownloadModel mDownloadModel;
    private DownloadChangedKind changedKind;

    public NotifDownloadChangedInfo(DownloadModel model,
                                    DownloadChangedKind changedKind) {
        mDownloadModel = model;
        this.changedKind = changedKind;
    }

    public DownloadChangedKind getDownloadChangedKind() {
        return this.changedKind;
    }

    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }

}
