/*
 * Keeps one lazily created singleton that maps each task's pool key to a shared BaseThreadPool.
 * addTask looks up or builds the pool while holding the map's lock, then submits outside the lock.
 * removeTask uses the same key to take a task out of its pool's queue. stopAllTask calls
 * shutdownNow on every pool and empties the map, so the next addTask for any key builds a fresh
 * pool.
 */
package com.framework.manager.threadpool;

import java.util.Collection;
import java.util.HashMap;

/**
 * 多线程任务管理者
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance = null;
    private final HashMap<String, BaseThreadPool> pools = new HashMap<String, BaseThreadPool>();

    public static ThreadPoolManager getInstance() {
        synchronized (ThreadPoolManager.class) {
            if (instance == null) {
                instance = new ThreadPoolManager();
            }
        }
        return instance;
    }

    public void addTask(BaseThreadTask task) {
        if (task != null) {
            BaseThreadPool pool;
            synchronized (pools) {
                // The first task seen for a key decides that pool's configuration; later tasks
                // with the same key reuse it and their buildThreadPool is not called.
                pool = pools.get(task.getThreadPoolKey());
                if (pool == null) {
                    pool = task.buildThreadPool();
                    pools.put(task.getThreadPoolKey(), pool);
                }
            }
            pool.execute(task);
        }
    }

    /**
     * 从线程池中移除某一个无需执行的线程
     */
    public boolean removeTask(BaseThreadTask task) {
        BaseThreadPool pool;
        synchronized (pools) {
            pool = pools.get(task.getThreadPoolKey());
        }
        if (pool != null) {
            // ThreadPoolExecutor.remove only takes tasks still waiting in the queue, so this
            // returns false for a task that is already running or finished.
            return pool.remove(task);
        }
        return false;
    }

    public void stopAllTask() {
        synchronized (pools) {
            Collection<BaseThreadPool> values = pools.values();
            for (BaseThreadPool pool : values) {
                if (pool != null) {
                    pool.shutdownNow();
                }
            }
            // Clearing the map matters because a pool stopped with shutdownNow rejects new work;
            // without it, later tasks would reach a dead pool.
            pools.clear();
        }
    }

}
