/*
 * Forwards each Application activity lifecycle callback to the matching static method of
 * AnalyticsAutoTrackHelper, except saving instance state. Subclasses such as AppSessionTracker
 * override these methods and call super, so the forwarding still happens alongside their own work.
 */
package cn.m4399.analy.model.autotrack;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

/**
 * 无埋点采集器。各种事件钩子入口集中管理在这里。
 */
class AutoTrackLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ComponentName componentName = activity.getIntent().getComponent();
        String packageName = componentName.getPackageName();

        AnalyticsAutoTrackHelper.trackActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityStopped(activity);
    }

    /**
     * AnalyticsAutoTrackHelper has no matching method, so nothing is reported here.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityDestroyed(activity);
    }
}
