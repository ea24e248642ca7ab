/*
 * Holds global settings, an application Context and a debug flag, set through chaining setters
 * that return this; the context stays null and the flag false until they are set.
 */
package app.gamedetail;

import android.content.Context;

/**
 * Configuration for global.
 */
public final class SdkConfig {
    private Context mAppContext;
    private boolean debuggable;

    public SdkConfig appContext(Context appContext) {
        this.mAppContext = appContext;
        return this;
    }

    public SdkConfig debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public Context appContext() {
        return mAppContext;
    }

    public boolean debuggable() {
        return debuggable;
    }
}
