package com.framework.service.fetcher;

import android.content.Context;

/**
 * 服务的提供者，由 ServiceRegistry 在第一次 get 时调用
 */
public interface ServiceFetcher<T> {

    T getService(Context context);
}
