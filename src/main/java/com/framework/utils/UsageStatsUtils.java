package com.framework.utils;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

/**
 * 通过使用情况统计获取前台应用（需要用户授予"使用情况访问权限"，否则返回空串）
 */
public class UsageStatsUtils {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getRunningPackageName(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return "";
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return "";
        }
        long end = System.currentTimeMillis();
        long begin = end - 60 * 1000L;
        UsageEvents events = manager.queryEvents(begin, end);
        if (events == null) {
            return "";
        }
        String packageName = "";
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                packageName = event.getPackageName();
            }
        }
        return packageName == null ? "" : packageName;
    }
}
