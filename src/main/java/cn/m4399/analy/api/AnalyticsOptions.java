package cn.m4399.analy.api;

import android.app.Activity;

import cn.m4399.analy.model.bean.SdkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent option set. Each field is seeded from the matching SdkConfig static when the instance is
 * constructed, so later changes to SdkConfig don't reach existing instances.
 */
public final class AnalyticsOptions {
    private Class<? extends Activity> dialogContextClass = SdkConfig.activityClass;
    private int networkRetryCount = SdkConfig.maxRetries;
    private boolean debuggable = SdkConfig.debugEnabled;
    private int flushInterval = SdkConfig.flushIntervalMs;
    private int flushBuffSize = SdkConfig.retryCount;
    private boolean autoTrace = SdkConfig.traceEnabled;
    private boolean verifyVid = SdkConfig.heartbeatEnabled;
    private boolean miit = SdkConfig.sendEnabled;
    private boolean heartbeat = SdkConfig.testMode;
    private List<Integer> ignoredActivities = new ArrayList<>();

    /**
     * Only the class's hashCode is stored, so lookups must compare hash codes. Duplicates are
     * kept, and a null argument throws.
     */
    public AnalyticsOptions addAutoTraceIgnoredActivity(Class<?> activity) {
        this.ignoredActivities.add(activity.hashCode());
        return this;
    }

    public Class<? extends Activity> getDialogContextClass() {
        return dialogContextClass;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public int getFlushBuffSize() {
        return flushBuffSize;
    }

    public boolean isAutoTrace() {
        return autoTrace;
    }

    public boolean isVerifyVid() {
        return verifyVid;
    }

    public boolean isMiit() {
        return miit;
    }

    public boolean isHeartbeat() {
        return heartbeat;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getIgnoredActivities() {
        return ignoredActivities;
    }

    public int getNetworkRetryCount() {
        return networkRetryCount;
    }

    public AnalyticsOptions useDebuggable(boolean debug) {
        this.debuggable = debug;
        return this;
    }

    /**
     * @param autoTrace mark true to enable auto tracking; or mark false to disable it.
     * @return AnalyticsOptions
     */
    public AnalyticsOptions withAutoTrace(boolean autoTrace) {
        this.autoTrace = autoTrace;
        return this;
    }

    /**
     * @param verifyVid mark true to enable verifying vid or false to disable it.
     * @return AnalyticsOptions
     */
    public AnalyticsOptions useVerifyVid(boolean verifyVid) {
        this.verifyVid = verifyVid;
        return this;
    }

    /**
     * @param miit mark true to enable getting MDID or false to disable it.
     * @return AnalyticsOptions
     */
    public AnalyticsOptions useMiit(boolean miit) {
        this.miit = miit;
        return this;
    }

    /**
     * @param heartbeat mark true to enable heartbeat or false to disable it.
     * @return AnalyticsOptions
     */
    public AnalyticsOptions useHeartbeat(boolean heartbeat) {
        this.heartbeat = heartbeat;
        return this;
    }

    /**
     * @param dialog the class specified for parents of dialog.
     * @return AnalyticsOptions
     */
    public AnalyticsOptions withDialogContextClass(Class<? extends Activity> dialog) {
        this.dialogContextClass = dialog;
        return this;
    }

    /**
     * @param retries max count to try to resend after network errors.
     * @return AnalyticsOptions
     */
    public AnalyticsOptions withNetworkRetryCount(int retries) {
        this.networkRetryCount = retries;
        return this;
    }

    /**
     * @param size the max count of events to be cached.
     * @return AnalyticsOptions
     */
    public AnalyticsOptions withFlushBuffSize(int size) {
        // On re-initialization, InitializerHelper.merge treats 100 as unset and keeps the previous
        // size, so passing exactly 100 cannot replace an earlier value.
        this.flushBuffSize = size;
        return this;
    }

    /**
     * @param interval the max interval to flush the cache.
     * @return AnalyticsOptions
     */
    public AnalyticsOptions withFlushInterval(int interval) {
        // On re-initialization, InitializerHelper.merge treats 30000 as unset and keeps the
        // previous interval. For example, previous 60000 and new 30000 gives 60000.
        this.flushInterval = interval;
        return this;
    }

    @Override
    public String toString() {
        // Covers only some fields. networkRetryCount, verifyVid and heartbeat are not in this
        // string.
        return "AnalyticsOptions{" +
                "dialogContextClass=" + dialogContextClass +
                ", debuggable=" + debuggable +
                ", flushInterval=" + flushInterval +
                ", flushBuffSize=" + flushBuffSize +
                ", autoTrace=" + autoTrace +
                ", miit=" + miit +
                ", ignoredActivities=" + ignoredActivities +
                '}';
    }
}
