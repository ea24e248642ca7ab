package com.download.install;

import com.download.DownloadModel;

/**
 * 普通安装：先做安装前处理（子类如补丁合并），任务仍是待安装状态（4）时再调起安装
 */
public class SlientInstaller extends ApkInstaller {

    protected SlientInstaller(DownloadModel downloadModel) {
        super(downloadModel);
    }

    @Override
    public void install() {
        onPreInstall();
        if (mDownloadModel.getStatus() == 4) {
            super.install();
        }
    }

    /**
     * 安装前处理
     */
    protected void onPreInstall() {
    }

    /**
     * 安装前处理的进度，参数为任务的新状态
     */
    protected void onNext(Integer val) {
        mDownloadModel.setStatus(val);
    }
}
