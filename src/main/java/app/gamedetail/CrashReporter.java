/*
 * Installs itself as the default uncaught-exception handler when constructed and remembers the
 * previous handler. On a crash it reports to the listener once per process. It passes the
 * throwable only when Config2.CATCH_EXCEPTION is set, and passes null otherwise. It then hands the
 * crash on to the earlier handler.
 */
package app.gamedetail;

/**
 * 自动捕获并记录 Crash 信息
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static volatile boolean handlingCrash = false;
    private AppCrashListener crashListener;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void setOnAppCrashHandler(AppCrashListener crashListener) {
        this.crashListener = crashListener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 不允许嵌套处理 Crash
        if (handlingCrash) {
            return;
        }
        handlingCrash = true;

        handleAppCrash(ex);

        // 如果同时还有其他crash handler，继续传递
        if (defaultHandler != null && defaultHandler != Thread.getDefaultUncaughtExceptionHandler()) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void handleAppCrash(Throwable ex) {
        if (Config2.CATCH_EXCEPTION) {
            // setOnAppCrashHandler must have been called before any crash reaches this point.
            crashListener.handleAppCrash(ex);
        } else {
            crashListener.handleAppCrash(null);
        }
    }

}
