/*
 * Passes each call straight to the next interceptor and returns that result unchanged.
 */
package com.framework.service.interceptor.impl;

import android.util.LruCache;

import com.framework.service.interceptor.Interceptor;

public class ResultCacheInterceptor implements Interceptor {

    LruCache cache = new LruCache(100);

    @Override
    public Object intercept(Chain chain) throws Exception {
        return chain.invoke();
    }
}
