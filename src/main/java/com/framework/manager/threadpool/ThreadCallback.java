package com.framework.manager.threadpool;

/**
 * 后台任务完成时的回调，在执行任务的线程上调用
 */
public interface ThreadCallback<T> {

    void onCompleted(T result);
}
