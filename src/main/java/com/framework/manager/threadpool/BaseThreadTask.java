package com.framework.manager.threadpool;

/**
 * 交给 ThreadPoolManager 执行的任务。相同 key 的任务共用一个线程池，该线程池由第一个任务创建
 */
public abstract class BaseThreadTask implements Runnable {

    /**
     * 线程池的键
     */
    public abstract String getThreadPoolKey();

    /**
     * 创建该任务所用的线程池
     */
    public abstract BaseThreadPool buildThreadPool();
}
