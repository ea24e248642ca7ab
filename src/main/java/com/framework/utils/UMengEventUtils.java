package com.framework.utils;

import com.framework.swapper.ApplicationSwapper;
import com.framework.swapper.interfaces.IStatEvent;

import java.util.Map;

import timber.log.Timber;

/**
 * 统计事件入口，转发给 ApplicationSwapper 中注册的 IStatEvent；未注册时丢弃
 */
public class UMengEventUtils {

    private static IStatEvent getStatEvent() {
        try {
            return ApplicationSwapper.getInstance().getStatEvent();
        } catch (Throwable e) {
            Timber.w(e);
            return null;
        }
    }

    public static void onEvent(String eventId) {
        IStatEvent statEvent = getStatEvent();
        if (statEvent != null) {
            statEvent.onEvent(eventId);
        }
    }

    public static void onEvent(String eventId, Map<String, String> values) {
        IStatEvent statEvent = getStatEvent();
        if (statEvent != null && values != null) {
            statEvent.onEvent(eventId, values);
        }
    }

    /**
     * 单个值作为事件标签；多个值按 key, value, key, value... 成对上报
     */
    public static void onEvent(String eventId, String... values) {
        IStatEvent statEvent = getStatEvent();
        if (statEvent == null) {
            return;
        }
        if (values == null || values.length == 0) {
            statEvent.onEvent(eventId);
        } else if (values.length == 1) {
            statEvent.onEvent(eventId, values[0] == null ? "" : values[0]);
        } else {
            String[] pairs = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                pairs[i] = values[i] == null ? "" : values[i];
            }
            statEvent.onEvent(eventId, pairs);
        }
    }
}
