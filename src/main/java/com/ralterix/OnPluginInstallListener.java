package com.ralterix;

/**
 * 插件异步安装结果监听
 */
public interface OnPluginInstallListener {
    void onCompleted(PluginStatus status);
}
