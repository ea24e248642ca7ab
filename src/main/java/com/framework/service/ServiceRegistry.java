package com.framework.service;

import android.content.Context;

import com.framework.service.fetcher.MultiProcessFetcher;
import com.framework.service.fetcher.ServiceFetcher;

import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * 按名字注册与获取服务。每个服务在第一次 get 时由其 ServiceFetcher 创建，之后复用同一实例
 * （MultiProcessFetcher 除外，每次重新获取）；
 * 重新 register 同名服务会丢弃已创建的实例
 */
public class ServiceRegistry {
    private static final ConcurrentHashMap<String, ServiceFetcher<?>> FETCHERS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Object> SERVICES = new ConcurrentHashMap<>();

    public static void register(String name, ServiceFetcher<?> fetcher) {
        if (name == null || fetcher == null) {
            return;
        }
        synchronized (ServiceRegistry.class) {
            FETCHERS.put(name, fetcher);
            SERVICES.remove(name);
        }
    }

    /**
     * 未注册或提供者返回 null 时返回 null（下次 get 会再次尝试创建）
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String name) {
        if (name == null) {
            return null;
        }
        Object service = SERVICES.get(name);
        if (service != null) {
            return (T) service;
        }
        synchronized (ServiceRegistry.class) {
            service = SERVICES.get(name);
            if (service != null) {
                return (T) service;
            }
            ServiceFetcher<?> fetcher = FETCHERS.get(name);
            if (fetcher == null) {
                Timber.w("ServiceRegistry: no service registered as %s", name);
                return null;
            }
            service = fetcher.getService(context);
            // A cross-process proxy may die with its process, so it is fetched again each time.
            if (service != null && !(fetcher instanceof MultiProcessFetcher)) {
                SERVICES.put(name, service);
            }
            return (T) service;
        }
    }
}
