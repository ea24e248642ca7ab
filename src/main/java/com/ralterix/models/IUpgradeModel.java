package com.ralterix.models;

import com.download.IDownloadModel;

/**
 * 升级信息（主包或插件），供升级弹窗显示并下载
 */
public interface IUpgradeModel extends IDownloadModel {

    int getVersionCode();

    String getVersionName();

    String getDescription();

    /**
     * 弹窗顶部图片地址，可为空
     */
    String getTitleBackground();

    boolean isForceUp();

    boolean isPlugin();

    boolean isPatch();

    /**
     * 放弃补丁包，改为下载完整包
     */
    void cancelPatch();
}
