package com.framework.swapper.interfaces;

import android.app.Activity;

import java.util.Map;

/**
 * 统计事件
 */
public interface IStatEvent {

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onEvent(String eventId);

    void onEvent(String eventId, String key);

    void onEvent(String eventId, String key, Map<String, String> values);

    void onEvent(String eventId, Map<String, String> values);

    /**
     * values 为 key, value, key, value...
     */
    void onEvent(String eventId, String... values);

    void onEventLog(String eventCode, Map<String, Object> values, boolean hit);

    void onPageStart(String page);

    void onPageEnd(String page);
}
