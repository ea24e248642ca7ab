package com.syroria.lib_virtualApp;

import com.download.DownloadModel;

import app.gamedetail.AppModel;

/**
 * Mutable app record that extends AppModel. id may be null, and several fields have setters.
 * Java form of AppItem.kt: its implementers (InstalledApp, BaseAppItem) and its Kotlin callers use
 * the getter/setter pairs as properties (isWithDraw, downloadModel, hasPlay ...).
 */
public interface AppItem extends AppModel {
    /**
     * Install check results: 0 means the app cannot be installed, 1 means it can.
     */
    int CANT_INSTALL = 0;
    int CAN_INSTALL = 1;

    int getApkType();

    void setApkType(int apkType);

    Long getId();

    boolean getIsWithDraw();

    void setIsWithDraw(boolean flag);

    int getEdition();

    void setEdition(int edition);

    long getDateLine();

    void setDateLine(long dateLine);

    long getStorageSize();

    void setStorageSize(long size);

    boolean getHasPlay();

    void setHasPlay(boolean hasPlay);

    /**
     * 最小运行RAM
     */
    long getMinRam();

    /**
     * 仅限wifi下下载
     */
    boolean getIsOnlyWifi();

    /**
     * 最低支持android版本
     */
    int getMinVersionCode();

    /**
     * 排除android版本
     */
    int getMaxVersionCode();

    long getExtStorage();

    String getDownloadUrl();

    DownloadModel getDownloadModel();

    int getDownloadPercent();

    long getTotalByte();

    void setGameName(String name);

    void setGameIcon(String icon);

    String getAppPath();

    /**
     * 通知所有已注册的侦听器
     */
    void broadListener(String packageName, int status, int progress);
}
