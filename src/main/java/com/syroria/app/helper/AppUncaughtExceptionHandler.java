package com.syroria.app.helper;

import com.syroria.app.utils.LogUtil;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtil.i("AppUncaughtExceptionHandler","捕捉异常");

    }
}
