package com.framework.net;

/**
 * 请求句柄
 */
public interface IHandle {

    boolean cancel(boolean mayInterruptIfRunning);

    boolean isCancelled();

    boolean isFinished();
}
