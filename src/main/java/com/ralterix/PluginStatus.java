package com.ralterix;

/**
 * 插件安装结果
 */
public enum PluginStatus {
    /**
     * 安装成功
     */
    Success,
    /**
     * 补丁包合并失败
     */
    PatchFailed,
    /**
     * 插件加载失败
     */
    InitFailed
}
