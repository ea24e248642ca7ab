package app.gamedetail;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Routing facade of the app: every member hands on to ARouter (com.alibaba:arouter-api), so
 * Router.getInstance() is the ARouter instance and build(path)/navigation()/inject() are ARouter's.
 */
public final class Router {

    private Router() {
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static synchronized void openLog() {
        ARouter.openLog();
    }

    public static synchronized void openDebug() {
        ARouter.openDebug();
    }
}
