/*
 * No-op IStatEvent in which every lifecycle, page and event callback has an empty body. Any
 * argument is accepted, including null. A subclass can override just the reporting calls it needs.
 */
package com.framework.swapper.interfaces.impl;

import android.app.Activity;

import com.framework.swapper.interfaces.IStatEvent;

import java.util.Map;

public class StatEventAdapter implements IStatEvent {


    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onEvent(String eventId) {

    }

    @Override
    public void onEvent(String eventId, String key) {

    }

    @Override
    public void onEvent(String eventId, String key, Map<String, String> values) {

    }

    @Override
    public void onEvent(String eventId, Map<String, String> values) {

    }

    /**
     * An empty varargs call such as onEvent(id) resolves to the single-argument overload rather
     * than this one, because Java prefers the fixed-arity overload.
     */
    @Override
    public void onEvent(String eventId, String... values) {

    }

    @Override
    public void onEventLog(String eventCode, Map<String, Object> values, boolean hit) {

    }

    @Override
    public void onPageStart(String page) {

    }

    @Override
    public void onPageEnd(String page) {

    }
}
