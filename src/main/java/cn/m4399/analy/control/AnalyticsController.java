/*
 * Runs the SDK as one process-wide instance. initialize merges the new Initializer with any
 * earlier one, validates it, configures SdkContext and its options, starts the event dispatcher
 * once and registers the session auto tracker for lifecycle callbacks. Later calls such as track,
 * flush and the setters each check isInitialized first and silently do nothing until setup has
 * completed. release stops the dispatcher and drops the tracker, so isInitialized stays false
 * until initialize runs again.
 */
package cn.m4399.analy.control;

import android.app.Activity;
import android.content.Context;

import cn.m4399.analy.AnalyticsLog2;
import cn.m4399.analy.CloudConfig;
import cn.m4399.analy.DeviceIdentifiers;
import cn.m4399.analy.EventDispatcher;
import cn.m4399.analy.LifecycleRegistrar;
import cn.m4399.analy.SdkContext;
import cn.m4399.analy.TimeUtils;
import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.model.autotrack.AppSessionTracker;
import cn.m4399.analy.model.bean.AbsData;
import cn.m4399.analy.model.bean.CommonProperties;
import cn.m4399.analy.model.bean.ConfOptions;
import cn.m4399.analy.model.bean.DeviceInfo2;

import java.util.List;

/**
 * The controller which the Api calls are passed to.
 */
public final class AnalyticsController {
    /**
     * Created and started on the first initialize and reused by later ones; release stops and
     * clears it, so the next initialize builds a new one.
     */
    private EventDispatcher eventSender;
    private AppSessionTracker autoTracker;
    private List<Integer> ignoredActivities;
    /**
     * Volatile so that a setup finished on one thread is seen by callers on other threads;
     * initialize sets it false at the start and true only after every step has run.
     */
    private volatile boolean initialized;
    /**
     * The merged configuration from the last initialize; the next call falls back to these values
     * wherever its own are unset.
     */
    private MobileAnalytics.Initializer initializer;

    /**
     * The holder class creates the singleton lazily on the first getInstance call, and the JVM's
     * class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final AnalyticsController instance = new AnalyticsController();
    }

    public static AnalyticsController getInstance() {
        return InstanceHolder.instance;
    }

    public void initialize(MobileAnalytics.Initializer initializer) throws Exception {
        // Cleared first so that if validation or any later step throws, the controller reports
        // itself not initialized instead of keeping the previous state.
        this.initialized = false;

        // Merge
        this.initializer = InitializerHelper.merge(this.initializer, initializer);

        // Check
        InitializerHelper.validate(this.initializer);

        // App-Context
        Context appContext = initializer.getAppContext();

        // Logger
        AnalyticsLog2.setDebug(initializer.getOptions().isDebuggable());

        // Config sdk
        SdkContext.init(new SdkContext.Builder(appContext.getApplicationContext())
                .setDeviceId(this.initializer.getMedia().getChannelId())
                .setVerifyVid(this.initializer.getOptions().isDebuggable())
                .setActivityClass(this.initializer.getOptions().getDialogContextClass())
                .setDebuggable(this.initializer.getOptions().isAutoTrace())
                .setMediaId(this.initializer.getMedia().getMediaId())
                .setAppVersion(this.initializer.getEnv().getUserAgent())
                .setServerUrl(this.initializer.getEnv().getAppEnv())
                .setAppId(this.initializer.getUser().getUid())
                .setChannel(this.initializer.getUser().getVid()));

        // Config options
        SdkContext.setOptions(ConfOptions.load(
                this.initializer.getOptions().getNetworkRetryCount(),
                this.initializer.getOptions().getFlushBuffSize(),
                this.initializer.getOptions().getFlushInterval(),
                this.initializer.getOptions().isDebuggable(),
                this.initializer.getOptions().isVerifyVid(),
                this.initializer.getOptions().isAutoTrace(),
                this.initializer.getOptions().isHeartbeat()
        ));
        AnalyticsLog2.logDebug("Start to init analy with options: %s", this.initializer.getOptions());

        // Start the dispatcher and create the auto tracker
        if (this.eventSender == null) {
            this.eventSender = new EventDispatcher();
            this.eventSender.start();
        }
        if (this.autoTracker == null) {
            this.autoTracker = new AppSessionTracker();
        }

        new CloudConfig().fetchCloudConfig();

        // Kept for getIgnoredActivities2; the list holds hash codes of activity classes added
        // through AnalyticsOptions, not the classes themselves.
        this.ignoredActivities = this.initializer.getOptions().getIgnoredActivities();

        // The tracker survives repeated initialize calls, so its state is reset and it is
        // unregistered before being registered again.
        this.autoTracker.clearState();
        LifecycleRegistrar.unregister(this.autoTracker);
        LifecycleRegistrar.register(this.autoTracker);

        // Pass the activity on if appContext is an activity
        if (appContext instanceof Activity) {
            // When the caller passed an Activity as the context, it is handed to the tracker as
            // the current activity, because its start has already happened before registration.
            this.autoTracker.setCurrentActivityDelayed((Activity) appContext);
        }

        // Clear the context object
        initializer.clearContext();

        // Try to initialize mdid sdk.
        startMiitIfNeeded(initializer.getOptions().isMiit());

        // Done.
        this.initialized = true;
    }

    /**
     * Reads the current DeviceInfo2 and formats it into a JSON object string by hand: string
     * fields are quoted, while root, emulator, xposed, screen size and the timestamp are written
     * unquoted; the timestamp is the time of this call.
     */
    public String buildBasicInfo() {
        DeviceInfo2 data = SdkContext.getSdkInfo();
        return String.format("{" +
                        "\"uid\":\"%s\"," +
                        "\"vid\":\"%s\"," +
                        "\"$distinct_id\":\"%s\"," +
                        "\"$oaid\":\"%s\"," +
                        "\"$vaid\":\"%s\"," +
                        "\"$aaid\":\"%s\"," +
                        "\"$imei\":\"%s\"," +
                        "\"$imsi\":\"%s\"," +
                        "\"$androidid\":\"%s\"," +
                        "\"$channel\":\"%s\"," +
                        "\"$app_version\":\"%s\"," +
                        "\"$version_code\":\"%s\"," +
                        "\"$package_name\":\"%s\"," +
                        "\"$root\":%s," +
                        "\"$emulator\":%s," +
                        "\"$xposed\":%s," +
                        "\"$system\":\"%s\"," +
                        "\"$sdk\":\"%s\"," +
                        "\"$network_type\":\"%s\"," +
                        "\"$model\":\"%s\"," +
                        "\"$useragent\":\"%s\"," +
                        "\"$environment\":\"%s\"," +
                        "\"$screen_width\":%s," +
                        "\"$screen_height\":%s," +
                        "\"$brand\":\"%s\"," +
                        "\"$client_timestamp\":%s, " +
                        "\"$mac\":\"%s\"}",
                data.getUid(), data.getVid(), data.getDistinctId(),
                data.getOaid(), data.getVaid(), data.getAaid(),
                data.getImei(), data.getImsi(), data.getAndroidId(),
                data.getChannel(), data.getAppVersion(), data.getVersionCode(),
                data.getPackageName(), data.isRoot(), data.isEmulator(),
                data.isXposed(), data.getOsVersion(), data.getSdkVersion(),
                data.getNetworkType(), data.getModel(), data.getUserAgent(),
                data.getEnvironment(), data.getScreenWidth(),
                data.getScreenHeight(), data.getBrand(),
                TimeUtils.currentTimeMillis(),
                data.getMac());
    }

    /**
     * Common properties held by SdkContext; the put methods in MobileAnalytics write here, and
     * track copies them into every data object before dispatch.
     */
    public CommonProperties getDataMaker() {
        return SdkContext.getExtraConfig();
    }

    /**
     * This setter and the other three below are ignored until initialization completes, so values
     * set earlier must go through the Initializer instead.
     */
    public void setVid(String vid) {
        if (this.isInitialized()) {
            SdkContext.setEncodedChannel(vid);
        }
    }

    /**
     * All five conditions must hold, so after release, which nulls the dispatcher and the tracker,
     * this returns false even though the flag is still true.
     */
    public boolean isInitialized() {
        //noinspection ConstantConditions
        return this.initialized
                && SdkContext.getContext() != null
                && SdkContext.getSdkInfo() != null
                && this.eventSender != null
                && this.autoTracker != null;
    }

    public void release() {
        if (this.eventSender != null) {
            this.eventSender.stop();
        }
        // Dropping the stored initializer means the next initialize has no earlier values to merge
        // with.
        this.initializer = null;
        this.eventSender = null;

        LifecycleRegistrar.unregister(this.autoTracker);
        this.autoTracker = null;
    }

    public void setUserAgent(String userAgent) {
        if (this.isInitialized()) {
            SdkContext.setEncodedGameId(userAgent);
        }
    }

    public List<Integer> getIgnoredActivities2() {
        return ignoredActivities;
    }

    public void setUid(String uid) {
        if (this.isInitialized()) {
            SdkContext.setEncodedUserId(uid);
        }
    }

    public void setAppEnv(String env) {
        if (this.isInitialized()) {
            SdkContext.setSdkInfoValue(env);
        }
    }

    /**
     * Track all kind of data which defined by child class of AbsData, such property/event/view
     *
     * @param data Any kinds of data defined as child class of AbsData, must not be null.
     */
    public void track(AbsData data) {
        // Data tracked before initialization is dropped, not queued; on success the common
        // properties are merged into the data before it is handed to the dispatcher.
        if (this.isInitialized()) {
            // Inject the common properties.
            data.put(this.getDataMaker().getProperties());

            this.eventSender.dispatch(data);
        }
    }

    public void flush() {
        if (this.isInitialized()) {
            this.eventSender.flush();
            this.eventSender.flush();
        }
    }

    /**
     * The MDID lookup starts only when the miit option is on and DeviceIdentifiers reports the
     * library as available.
     */
    private static void startMiitIfNeeded(boolean miit) {
        if (miit && DeviceIdentifiers.isMdidAvailable()) {
            DeviceIdentifiers.init(SdkContext.getContext());
        }
    }

    public static String getVersion() {
        return "1.6.10+70";
    }
}
