/*
 * Runs the rest of the chain against a target newly taken from the fetcher, making up to RETRY
 * attempts. A null target or any exception is a failure: the deepest cause is logged, the fetcher
 * is told through error, and the thread sleeps 50 ms, even after the last attempt. After the fifth
 * failure the most recent exception is rethrown.
 */
package com.framework.service.interceptor.impl;

import android.util.Log;

import com.framework.service.fetcher.proxy.ProxyFetcher;
import com.framework.service.interceptor.Interceptor;

public class RetryInterceptor<T> implements Interceptor {
    static final int RETRY = 5;

    ProxyFetcher fetcher;


    public RetryInterceptor(ProxyFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public Object intercept(Chain chain) throws Exception {
        int curTime = 0;
        Exception ex = null;

        // curTime is incremented inside the test, so attempts are numbered 1 to 5 in the log.
        while (curTime++ < RETRY) {
            try {
                Object o = fetcher.getProxy();

                if (o == null) {
                    throw new NullPointerException("null object from proxyFetcher.getProxy()");
                }

                chain.setTarget(o);
                return chain.invoke();
            } catch (Exception e) {
                ex = e;
                Throwable cause = ex;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                Log.e("gamecenter", "invokeImpl error :" + cause + ",times " + curTime + ", sleep 50ms");
                fetcher.error(e);
                // An interrupt during this sleep throws out of the catch block and ends the
                // retries at once.
                Thread.sleep(50);
            }
        }

        throw ex;
    }
}
