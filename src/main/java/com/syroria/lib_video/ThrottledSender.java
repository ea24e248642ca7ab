/*
 * Rate-limits PublishSubject emissions for each string key, using a shared map of the times of the
 * last accepted sends.
 */
package com.syroria.lib_video;

import java.util.HashMap;

import rx.subjects.PublishSubject;

/**
 * 函数节流，指定时间内，同一个key，函数只能被调起一次
 */
public class ThrottledSender {

    private static ThrottledSender sInstance;
    private HashMap<String, Long> lastSendTimes = new HashMap<>();

    public static ThrottledSender getInstance() {
        synchronized (ThrottledSender.class) {
            if (sInstance == null) {
                sInstance = new ThrottledSender();
            }
        }
        return sInstance;
    }

    public <T> void sendPublishSubject(String key, T obj, PublishSubject<T> publishSubject) {
        long lastSendTime = lastSendTimes.get(key) == null ? 0 : lastSendTimes.get(key);
        long now = System.currentTimeMillis();
        // Emits only if more than 100 ms have passed since the last accepted send for this key; an
        // unseen key counts as time 0, so it always passes. Sends at 1000, 1050 and 1150 ms pass,
        // drop, pass.
        if (now - lastSendTime > 100) {
            lastSendTimes.put(key, System.currentTimeMillis());
            publishSubject.onNext(obj);
        }
    }
}
