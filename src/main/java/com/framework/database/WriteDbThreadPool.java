package com.framework.database;

import com.framework.manager.threadpool.BaseThreadPool;

/**
 * 单线程写库线程池，保证同一张表的写操作按提交顺序执行
 */
public class WriteDbThreadPool extends BaseThreadPool {

    public WriteDbThreadPool() {
        super(1, 1, 30 * 1000L, Integer.MAX_VALUE);
    }
}
