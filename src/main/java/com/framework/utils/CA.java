package com.framework.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 当前（最上层）Activity。首次调用时注册生命周期回调；
 * 注册之前已打开的 Activity 通过 ActivityThread 中的记录查找
 */
public class CA {
    private static WeakReference<Activity> currentActivity;
    private static boolean registered;

    public static Activity getActivity() {
        ensureRegistered();
        Activity activity = currentActivity != null ? currentActivity.get() : null;
        if (activity == null || activity.isFinishing()) {
            activity = findResumedActivity();
            if (activity != null) {
                currentActivity = new WeakReference<>(activity);
            }
        }
        return activity;
    }

    private static synchronized void ensureRegistered() {
        if (registered) {
            return;
        }
        Application application = AH.getApplication();
        if (application == null) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    private static Activity findResumedActivity() {
        try {
            Object activityThread = RefInvoker.invoke("android.app.ActivityThread", "currentActivityThread", new Object[]{});
            if (activityThread == null) {
                return null;
            }
            Object records = RefInvoker.getField(activityThread, activityThread.getClass(), "mActivities");
            if (!(records instanceof Map)) {
                return null;
            }
            for (Object record : ((Map) records).values()) {
                Object paused = RefInvoker.getField(record, record.getClass(), "paused");
                if (Boolean.FALSE.equals(paused)) {
                    Object activity = RefInvoker.getField(record, record.getClass(), "activity");
                    if (activity instanceof Activity) {
                        return (Activity) activity;
                    }
                }
            }
        } catch (Throwable e) {
            timber.log.Timber.w(e);
        }
        return null;
    }
}
