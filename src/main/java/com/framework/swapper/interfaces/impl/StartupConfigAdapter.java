/*
 * Default IStartupConfig in which every flag is false, every string is empty and both integers are
 * 0. A subclass can extend it and override only the settings it actually supplies.
 */
package com.framework.swapper.interfaces.impl;

import com.framework.swapper.interfaces.IStartupConfig;

public class StartupConfigAdapter implements IStartupConfig {
    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isShowLaunchGuide() {
        return false;
    }

    @Override
    public boolean isWriteLog() {
        return false;
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public boolean isVerifyChannel() {
        return false;
    }

    @Override
    public String getDefaultEnv() {
        return "";
    }

    @Override
    public String getVersionName() {
        return "";
    }

    @Override
    public boolean isDingzhiChannel() {
        return false;
    }

    /**
     * Zero is also what a real configuration could return, so a caller cannot tell this default
     * apart from a configured value of 0.
     */
    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public int getReleaseMode() {
        return 0;
    }

    @Override
    public String getPushKeysDescription() {
        return "";
    }

    @Override
    public boolean isLeakCanary() {
        return false;
    }

    @Override
    public boolean isOpenUmeng() {
        return false;
    }
}
