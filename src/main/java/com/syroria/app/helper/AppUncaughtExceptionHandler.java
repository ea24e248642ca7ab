/*
 * Logs each uncaught exception, then forwards it to the default handler that was installed when
 * this object was created, unless that handler is this object itself.
 */
package com.syroria.app.helper;

import com.syroria.app.utils.LogUtil;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtil.i("AppUncaughtExceptionHandler","捕捉异常");
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
