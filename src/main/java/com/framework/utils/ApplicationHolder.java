package com.framework.utils;

import android.app.Application;

/**
 * 全局 Application 的持有者，未设置时取 AH.getApplication()
 */
public class ApplicationHolder {
    private static Application application;

    public static Application getApplication() {
        if (application == null) {
            application = AH.getApplication();
        }
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
