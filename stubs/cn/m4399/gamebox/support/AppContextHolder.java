// Stand-in for the maker's game-box SDK context holder (cn.m4399.gamebox.support, not served): the
// application's context, as the running process holds it.
package cn.m4399.gamebox.support;

import android.content.Context;

public class AppContextHolder {
    private static Context sContext;

    public static Context appContext() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                sContext = (Context) app;
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return sContext;
    }
}
