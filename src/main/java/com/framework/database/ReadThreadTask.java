package com.framework.database;

import com.framework.manager.threadpool.BaseThreadPool;
import com.framework.manager.threadpool.BaseThreadTask;

/**
 * 读数据库的任务，在 ThreadPoolManager 的共享读线程池中执行
 */
public abstract class ReadThreadTask extends BaseThreadTask {

    private static final String POOL_KEY = "framework_db_read";

    @Override
    public String getThreadPoolKey() {
        return POOL_KEY;
    }

    @Override
    public BaseThreadPool buildThreadPool() {
        return new BaseThreadPool(2, 4, 30 * 1000L, 128) {
        };
    }
}
