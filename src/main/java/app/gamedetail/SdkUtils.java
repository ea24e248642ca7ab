package app.gamedetail;

import android.content.Context;

import cn.com.chinatelecom.account.sdk.ResultListener;

/**
 * Holds the application context and settings of the one-key login SDK, set once by
 * {@link #init(Config)}, and reads the SDK's string resources.
 */
public final class SdkUtils {

    private static Config sConfig;

    private SdkUtils() {
    }

    public static void init(Config config) {
        sConfig = config;
    }

    static Config getConfig() {
        return sConfig;
    }

    public static Context getContext() {
        return sConfig == null ? null : sConfig.context;
    }

    public static String getString(int resId, Object... args) {
        Context context = getContext();
        if (context == null || resId == 0) {
            return "";
        }
        if (args == null || args.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, args);
    }

    /**
     * The text of a string resource, or "" for 0.
     */
    public static String format(int resId) {
        return getString(resId);
    }

    /**
     * Callback given to the carrier SDK's init call; it only logs the result.
     */
    public static ResultListener getInitCallback() {
        return new ResultListener() {
            @Override
            public void onResult(String result) {
                Logger2.debug("****** 1.2 Init 3rd service callback: %s", result);
            }
        };
    }

    public static final class Config {
        private final Context context;
        private final String appId;
        private final boolean debuggable;
        private final String tag;

        private Config(Builder builder) {
            this.context = builder.context;
            this.appId = builder.appId;
            this.debuggable = builder.debuggable;
            this.tag = builder.tag;
        }

        public String appId() {
            return appId;
        }

        public boolean debuggable() {
            return debuggable;
        }

        public String tag() {
            return tag;
        }

        public static final class Builder {
            private final Context context;
            private String appId;
            private boolean debuggable;
            private String tag;

            public Builder(Context context) {
                // Keep the application context only, so no activity is held.
                this.context = context == null ? null : context.getApplicationContext() != null
                        ? context.getApplicationContext() : context;
            }

            public Builder appId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder debuggable(boolean debuggable) {
                this.debuggable = debuggable;
                return this;
            }

            public Builder tag(String tag) {
                this.tag = tag;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}
