package com.framework.service.fetcher;

import android.content.Context;

/**
 * 跨进程服务：本进程有实现时用本地实现，否则用远程代理
 */
public abstract class MultiProcessFetcher<T> implements ServiceFetcher<T> {

    /**
     * 远程（其它进程中）服务的代理
     */
    public abstract T getRemote(Context context);

    /**
     * 本进程中的实现，没有时返回 null
     */
    public abstract T getLocal(Context context);

    @Override
    public T getService(Context context) {
        T local = getLocal(context);
        if (local != null) {
            return local;
        }
        return getRemote(context);
    }
}
