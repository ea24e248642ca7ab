package com.framework.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * 后台线程与主线程之间的任务切换
 */
public class TaskUtil {

    private static final ExecutorService EXECUTOR;
    private static volatile Handler mainHandler;

    static {
        final AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "TaskUtil-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
    }

    private static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (TaskUtil.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * 在后台线程执行
     */
    public static void async(Runnable runnable) {
        EXECUTOR.execute(wrap(runnable));
    }

    /**
     * 在主线程执行；已在主线程时立即执行
     */
    public static void main(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /**
     * 在后台线程计算结果，再用 onMain 在主线程接收
     */
    public static <T> Chain<T> onAsync(final Callable<T> callable) {
        final Chain<T> chain = new Chain<>();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    Timber.e(e);
                }
                chain.deliver(result);
            }
        });
        return chain;
    }

    /**
     * 在后台线程执行，再用 onMain 在主线程继续
     */
    public static Chain<Void> onAsync(final Runnable runnable) {
        return onAsync(new Callable<Void>() {
            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        });
    }

    private static Runnable wrap(final Runnable runnable) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    Timber.e(e);
                    throw e;
                }
            }
        };
    }

    public interface Task<T> {
        void run(T t);
    }

    /**
     * 后台结果与主线程回调的衔接。回调可在结果产生之前或之后设置
     */
    public static class Chain<T> {
        private boolean done;
        private T result;
        private Task<T> task;

        public void onMain(Task<T> task) {
            boolean ready;
            synchronized (this) {
                this.task = task;
                ready = done;
            }
            if (ready) {
                post();
            }
        }

        public void onMain(final Runnable runnable) {
            onMain(new Task<T>() {
                @Override
                public void run(T t) {
                    runnable.run();
                }
            });
        }

        void deliver(T value) {
            boolean ready;
            synchronized (this) {
                result = value;
                done = true;
                ready = task != null;
            }
            if (ready) {
                post();
            }
        }

        private void post() {
            final Task<T> callback;
            final T value;
            synchronized (this) {
                callback = task;
                value = result;
                task = null;
            }
            if (callback == null) {
                return;
            }
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.run(value);
                }
            });
        }
    }
}
