/*
 * Base set of hooks run around starting a download, carrying the caller's choices of Wi-Fi only,
 * target storage and priority for one model. Every hook has a permissive default: the checks
 * return true, confirmMobileNet returns 0, and the animation, cancel and start callbacks do
 * nothing, so subclasses override only the steps they need.
 */
package com.download;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.framework.manager.storage.StorageVolume;

public class OnPrepareListener<T extends IDownloadModel> implements
        IDownloadCheckListener {
    private Boolean onlyWifi = true;
    /**
     * -1 means no storage type has been chosen.
     */
    private int storageType = -1;
    protected T mDownloadModel;

    // 为0则为高优先级 不为0则为后台任务
    private int downloadPriority = 0;

    /***
     * 默认构造函数并且将model保存成成员变量
     */
    public OnPrepareListener(T model) {
        mDownloadModel = model;
    }

    public Boolean isOnlyWifi() {
        // Wi-Fi-only applies only to priority 0 tasks; a background task always reports false even
        // if onlyWifi is true.
        return onlyWifi && downloadPriority == 0 ? true : false;
    }

    /**
     * @param onlyWifi
     */
    public void setOnlyWifi(Boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    /**
     * @return 下载的Model
     */
    public T getDownloadModel() {
        return mDownloadModel;
    }

    /**
     * 设置下载的Model
     *
     * @param downloadModel
     */
    public void setDownloadModel(T downloadModel) {
        mDownloadModel = downloadModel;
    }

    /***
     * 获取下载资源的大小
     *
     * @return 下载资源的大小
     */
    public long getDownloadSize() {
        // Returns 0 when no model is set.
        long size = 0;
        if (mDownloadModel != null)
            size = mDownloadModel.getDownloadSize();
        return size;
    }

    /**
     * 设置下载到哪个存储器
     *
     * @param storageType 存储类型
     */
    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    /**
     * @return 存储类型，未设置时为-1
     */
    public int getStorageType() {
        return storageType;
    }

    /**
     * 下载的优先级 0为高优先级 其它为后台任务
     */
    public int getDownloadPriority() {
        return downloadPriority;
    }

    /**
     * @param downloadPriority
     */
    public void setDownloadPriority(int downloadPriority) {
        this.downloadPriority = downloadPriority;
    }

    /***
     * 确认存储空间
     *
     * @see DownloadStrategyManager
     */
    @Deprecated
    public int confirmStorage(Context context, StorageVolume volume) {
        // Takes the storage type from the volume, or -1 when no volume is given.
        if (volume != null)
            return volume.getStorageType();

        return -1;
    }

    /***
     * 检测版本是否能运行
     */
    @Deprecated
    public boolean checkRunVersion(Context context) {
        return true;
    }

    /***
     * 确认是否进行3G下载
     */
    public int confirmMobileNet(Context context) {
        // The default returns 0 for every caller.
        return 0;
    }

    /***
     * 控制是否自动安装apk
     */
    protected boolean isAutoInstall() {
        return true;
    }

    /***
     * 下载前检测
     *
     * @param context
     * @return false 不允许启动下载否则可以启动下载
     */
    @Deprecated
    protected boolean onPrepare(Context context) {
        return true;
    }

    /**
     * 下载前检测
     *
     * @param context
     * @param listener
     * @return false 不允许启动下载否则可以启动下载
     */
    protected boolean onPrepare(Context context, OnPrepareListener listener) {
        // The default allows every download; a subclass returns false to block it.
        return true;
    }

    /**
     * 图标移动动画
     */
    protected void runIconMoveWithAnim(final Context context,
                                       final View downloadView,
                                       final Rect dstRect) {

    }

    @Override
    public void onCancelDownload() {

    }

    @Override
    public void onStartDownload() {

    }
}
