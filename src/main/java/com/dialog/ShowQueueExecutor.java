/*
 * Single-thread executor that runs show tasks one at a time and lets High-priority tasks jump the
 * queue.
 */
package com.dialog;

import com.syroria.lib_dialog.Priority;

import android.os.Build;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ShowQueueExecutor extends ThreadPoolExecutor {
    private static ShowQueueExecutor sInstance;
    private ShowQueueExecutor() {
        // One worker and a queue of at most 1000 entries. offer casts every runnable to
        // ShowQueueTask, so only those may be submitted, and High priority goes to the head. When
        // the queue is full, CallerRunsPolicy runs the task on the submitting thread.
        super(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(1000) {
            @Override
            public boolean offer(Runnable runnable) {
                ShowQueueTask showTask = (ShowQueueTask) runnable;
                if (showTask != null && showTask.getShowQueue().getPriority() == Priority.High) {
                    return super.offerFirst(runnable);
                }else {
                    return super.offer(runnable);
                }
            }
        }, new CallerRunsPolicy());
        // On API levels above 10, the idle worker may end after 1 ms.
        if (Build.VERSION.SDK_INT > 10) {
            allowCoreThreadTimeOut(true);
        }
    }

    public static ShowQueueExecutor getInstance() {
        synchronized (ShowQueueExecutor.class) {
            if (sInstance == null) {
                sInstance = new ShowQueueExecutor();
            }
        }
        return sInstance;
    }
}
