/*
 * Base for thread pools whose waiting queue holds at most waitCount tasks. When the queue is full
 * and maxThreads are busy, CallerRunsPolicy runs the task on the submitting thread. On API levels
 * above 10, idle core threads also stop after keepAliveTime milliseconds.
 */
package com.framework.manager.threadpool;

import android.os.Build;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseThreadPool extends ThreadPoolExecutor {

	public BaseThreadPool(int nThreads, int maxThreads, long keepAliveTime, int waitCount) {
		super(nThreads, maxThreads, keepAliveTime, TimeUnit.MILLISECONDS,
				new LinkedBlockingDeque<Runnable>(waitCount), new CallerRunsPolicy());
		if (Build.VERSION.SDK_INT > 10) {
			allowCoreThreadTimeOut(true);
		}
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
	}

	@Override
	public void execute(Runnable command) {
		super.execute(command);
	}
}
