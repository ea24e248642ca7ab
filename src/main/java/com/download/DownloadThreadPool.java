package com.download;

import com.framework.manager.threadpool.BaseThreadPool;

/**
 * 普通下载任务线程池，同时最多 3 个任务下载，其余排队
 */
public class DownloadThreadPool extends BaseThreadPool {
    public DownloadThreadPool() {
        super(3, 3, 60000L, 1000);
    }
}
