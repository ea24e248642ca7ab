/*
 * Reports "$AppStart" when an activity resumes while the app counts as in the background, and
 * "$AppEnd" once no activity has stayed resumed for the configured session interval. resumedCount
 * tracks resumed activities; at zero a delayed backgroundTask is posted on a MainHandler, and any
 * resume before it runs cancels it, so quick activity switches keep one session. Overrides call
 * super first, so per-activity tracking in AnalyticsAutoTrackHelper still runs.
 */
package cn.m4399.analy.model.autotrack;

import android.app.Activity;

import cn.m4399.analy.AnalyticsLog2;
import cn.m4399.analy.MainHandler;
import cn.m4399.analy.Prefs;
import cn.m4399.analy.SdkContext;
import cn.m4399.analy.TimeUtils;
import cn.m4399.analy.api.MobileEvent;

/**
 * 同时用于采集 $AppStart $AppEnd 事件
 */
public class AppSessionTracker extends AutoTrackLifecycleCallbacks {
    // Note: volatile 使写操作即刻刷新至内存。
    private volatile int resumedCount = 0;
    /**
     * Starts true so the first resume reports $AppStart.
     */
    private volatile boolean inBackground = true;
    /**
     * False only for the first $AppStart of this tracker, then set true after each start.
     */
    private boolean resumedFromBackground = false;
    private boolean firstInstall;

    private long sessionStartTime = TimeUtils.now();

    private Activity currentActivity = null;
    private final MainHandler handler = new MainHandler();

    private Runnable backgroundTask = new Runnable() {
        @Override
        public void run() {
            inBackground = true;
            trackAppEnd();
        }
    };

    public AppSessionTracker() {
        // The flag is read with default true and cleared at once, so only the first tracker after
        // install reports $is_first_time as true.
        firstInstall = Prefs.getBoolean2("$first_install", true);
        Prefs.putBoolean("$first_install", false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        currentActivity = activity;
        incrementResumedCount();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        decrementResumedCount();
    }

    private synchronized void incrementResumedCount() {
        ++resumedCount;

        // 取消尚未执行的 $AppEnd 上报
        handler.removeCallback(backgroundTask);

        // 后台到前台切换
        if (inBackground) {
            trackAppStart();
        }

        inBackground = false;
    }

    /**
     * 没有 resume 的 activity 时，timeout 时间后上报 $AppEnd。
     */
    private synchronized void decrementResumedCount() {
        // Clamped at zero so an unmatched pause cannot drive the count negative.
        resumedCount = resumedCount > 0 ? resumedCount - 1 : 0;

        if (0 == resumedCount) {
            // NOTE: 用于检测前台到后台转化的具体时间。没有严格要求准确性。
            handler.postDelayed(backgroundTask, SdkContext.getOptions().getSessionInterval());
        }
    }

    /**
     * 获取 activity 的完整类名
     *
     * @return activity name
     */
    private String getActivityName() {
        if (null != currentActivity) {
            return currentActivity.getClass().getName();
        }
        return "";
    }

    /**
     * 获取 activity 的 title
     *
     * @return activity title
     */
    private String getActivityTitle() {
        if (null != currentActivity) {
            CharSequence title = currentActivity.getTitle();
            if (null != title) {
                return title.toString();
            }
        }
        return "";
    }

    private void trackAppStart() {
        try {
            MobileEvent.maker("$AppStart")
                    .property("$is_first_time", firstInstall) // standard
                    .property("$resume_from_background", resumedFromBackground) // standard
                    .property("$screen_name", getActivityName()) // auto or custom
                    .property("$title", getActivityTitle()) // auto or custom
                    .commit();

            firstInstall = false;
            resumedFromBackground = true;
            sessionStartTime = TimeUtils.now();
        } catch (Throwable e) {
            AnalyticsLog2.logError(e);
        }
    }

    private void trackAppEnd() {
        try {
            // The interval is subtracted because backgroundTask runs that long after the last
            // pause: start at 0, last pause at 60000, interval 30000, task at 90000 gives 60000.
            long duration = TimeUtils.now() - sessionStartTime - SdkContext.getOptions().getSessionInterval();
            MobileEvent.maker("$AppEnd")
                    .property("$event_duration", duration)
                    .property("$screen_name", getActivityName())
                    .property("$title", getActivityTitle())
                    .commit();
        } catch (Throwable e) {
            AnalyticsLog2.logError(e);
        }
    }

    /**
     * 延时 200ms 设置当前 activity，期间已有 resume 的 activity 时不做处理。
     *
     * @param activity 第一个 resume 的 activity
     */
    public synchronized void setCurrentActivityDelayed(final Activity activity) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Does nothing if a resume has already set the current activity during the 200
                // delay.
                if (null != currentActivity) {
                    return;
                }
                currentActivity = activity;
                incrementResumedCount();
            }
        }, 200);
    }

    /**
     * Drops the current activity and every pending task, including a queued $AppEnd; resumedCount
     * and inBackground keep their values.
     */
    public void clearState() {
        currentActivity = null;
        handler.removeAllCallbacks();
    }
}
