package cn.m4399.analy.api;

import android.content.Context;

import cn.m4399.analy.AnalyticsLog2;
import cn.m4399.analy.control.AnalyticsController;

/**
 * The entry class of SDK.
 */
public final class MobileAnalytics {

    /**
     * Initialize the SDK, must call this while initialize sdk!
     */
    public static final class Initializer {
        private AnalyticsUser user;
        private AnalyticsEnv env;
        private AnalyticsMedia media;
        private AnalyticsOptions options;
        private Context appContext;

        public Initializer(Context appContext) {
            this.appContext = appContext;
        }

        /**
         * Called by the controller once initialization is done, so the initializer no longer holds
         * the Context. A later merge takes the context from the newest initializer.
         */
        public void clearContext() {
            this.appContext = null;
        }

        public Context getAppContext() {
            return this.appContext;
        }

        /**
         * These getters create defaults on first access, so they never return null, even after
         * withX(null). Merge and validation rely on this.
         */
        public AnalyticsEnv getEnv() {
            if (this.env == null) {
                this.env = new AnalyticsEnv();
            }
            return this.env;
        }

        public AnalyticsMedia getMedia() {
            if (this.media == null) {
                this.media = new AnalyticsMedia();
            }
            return this.media;
        }

        public AnalyticsOptions getOptions() {
            if (this.options == null) {
                this.options = new AnalyticsOptions();
            }
            return this.options;
        }

        public AnalyticsUser getUser() {
            if (this.user == null) {
                this.user = new AnalyticsUser();
            }
            return this.user;
        }

        /**
         * Any exception from initialization, including validation failures, is logged rather than
         * thrown. Use isInited() to learn whether initialization worked.
         */
        public void initialize() {
            try {
                AnalyticsController.getInstance().initialize(this);
            } catch (Exception e) {
                AnalyticsLog2.logError(e);
            }

        }

        public Initializer withEnv(AnalyticsEnv env) {
            this.env = env;
            return this;
        }

        public Initializer withMedia(AnalyticsMedia media) {
            this.media = media;
            return this;
        }

        public Initializer withOptions(AnalyticsOptions options) {
            this.options = options;
            return this;
        }

        public Initializer withUser(AnalyticsUser user) {
            this.user = user;
            return this;
        }
    }

    /**
     * Does nothing until initialization has succeeded.
     */
    public static void flush() {
        AnalyticsController.getInstance().flush();
    }

    /**
     * Obtain basic properties of device/user etc.
     *
     * @return basic properties in json format.
     */
    public static String getBasicInfo() {
        return AnalyticsController.getInstance().buildBasicInfo();
    }

    /**
     * Obtain version of sdk
     *
     * @return string value of sdk version
     */
    public static String getVersion() {
        return AnalyticsController.getVersion();
    }

    /**
     * Check whether sdk is initialized
     *
     * @return true initialized, or false otherwise.
     */
    public static boolean isInited() {
        return AnalyticsController.getInstance().isInitialized();
    }

    /**
     * Adds a common property. The controller puts the common properties into every event and
     * profile it tracks.
     */
    public static void put(String key, String value) {
        AnalyticsController.getInstance().getDataMaker().put(key, value);
    }

    public static void put(String key, Number value) {
        AnalyticsController.getInstance().getDataMaker().put(key, value);
    }

    public static void put(String key, boolean value) {
        AnalyticsController.getInstance().getDataMaker().put(key, value);
    }

    /**
     * Release the sdk.
     */
    public static void release() {
        // Afterwards isInited() is false until initialize runs again, and that next run starts
        // fresh instead of merging with earlier settings.
        AnalyticsController.getInstance().release();
    }

    /**
     * @param env The app env, {@link AnalyticsEnv#withAppEnv(String)} also.
     */
    public static void setAppEnv(String env) {
        // Like the other setters here, this is ignored while the SDK is not initialized, and the
        // value is not kept for later. Use the Initializer for values needed from the start.
        AnalyticsController.getInstance().setAppEnv(env);
    }

    /**
     * @param uid The uid, {@link AnalyticsUser#withUid} also.
     */
    public static void setUid(String uid) {
        AnalyticsController.getInstance().setUid(uid);
    }

    /**
     * @param ua The user agent, {@link AnalyticsEnv#withUserAgent(String)} also.
     */
    public static void setUserAgent(String ua) {
        AnalyticsController.getInstance().setUserAgent(ua);
    }

    /**
     * @param vid The vid, {@link AnalyticsUser#withVid} also.
     */
    public static void setVid(String vid) {
        AnalyticsController.getInstance().setVid(vid);
    }
}
