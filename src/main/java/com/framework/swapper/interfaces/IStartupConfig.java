package com.framework.swapper.interfaces;

/**
 * 应用启动配置
 */
public interface IStartupConfig {

    boolean isDebug();

    boolean isShowLaunchGuide();

    boolean isWriteLog();

    String getChannel();

    boolean isVerifyChannel();

    /**
     * 默认接口环境，例如 "online"
     */
    String getDefaultEnv();

    String getVersionName();

    boolean isDingzhiChannel();

    int getVersionCode();

    /**
     * 发布模式，2 为开发模式（可开启预览模式）
     */
    int getReleaseMode();

    String getPushKeysDescription();

    boolean isLeakCanary();

    boolean isOpenUmeng();
}
