package com.framework.service.fetcher.proxy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * 绑定一个 Service 并把它返回的 IBinder 转成 AIDL 接口（通过 stubClass.asInterface）。
 * getProxy 在未连接或连接已断开时重新绑定，并在非主线程上最多等待 WAIT_MS 毫秒
 * （主线程上不等待，因为连接回调就在主线程上）
 */
public class BinderFetcher<T extends IInterface> implements ProxyFetcher<T> {
    private static final long WAIT_MS = 5000L;

    private final Context context;
    private final Intent intent;
    private final Class<?> stubClass;
    private final Object lock = new Object();
    private volatile T proxy;
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (lock) {
                proxy = asInterface(service);
                binding = false;
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                proxy = null;
                binding = false;
                lock.notifyAll();
            }
        }
    };

    public BinderFetcher(Context context, Intent intent, Class<?> stubClass) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.intent = intent;
        this.stubClass = stubClass;
    }

    @SuppressWarnings("unchecked")
    private T asInterface(IBinder binder) {
        try {
            Method method = stubClass.getMethod("asInterface", IBinder.class);
            return (T) method.invoke(null, binder);
        } catch (Exception e) {
            Timber.e(e, "BinderFetcher: asInterface failed for %s", stubClass);
            return null;
        }
    }

    /**
     * 绑定服务；wait 为 true 且不在主线程时等待连接完成（最多 WAIT_MS 毫秒）
     */
    public void bindService(Context context, boolean wait) {
        synchronized (lock) {
            if (proxy == null && !binding) {
                try {
                    binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                } catch (Exception e) {
                    Timber.e(e, "BinderFetcher: bindService failed");
                    binding = false;
                }
            }
            if (wait && Looper.myLooper() != Looper.getMainLooper()) {
                long deadline = System.currentTimeMillis() + WAIT_MS;
                while (proxy == null && binding) {
                    long left = deadline - System.currentTimeMillis();
                    if (left <= 0) {
                        break;
                    }
                    try {
                        lock.wait(left);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public T getProxy() throws RemoteException {
        T current = proxy;
        if (current != null && current.asBinder().isBinderAlive()) {
            return current;
        }
        synchronized (lock) {
            if (proxy != null && !proxy.asBinder().isBinderAlive()) {
                proxy = null;
            }
        }
        bindService(context, true);
        current = proxy;
        if (current == null) {
            throw new RemoteException("service not connected: " + intent);
        }
        return current;
    }

    /**
     * 调用出错：代理已失效时丢弃，下次 getProxy 重新绑定
     */
    @Override
    public void error(Throwable e) {
        synchronized (lock) {
            if (proxy != null && !proxy.asBinder().isBinderAlive()) {
                proxy = null;
            }
        }
    }
}
