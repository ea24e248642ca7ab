/*
 * Runs dialog-show tasks one at a time on a single worker thread, using one shared instance
 * created on the first getInstance call. High priority tasks go to the head of a queue of up to
 * 1000, ahead of tasks already waiting.
 */
package com.syroria.lib_dialog;

import android.os.Build;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ShowQueueExecutor extends ThreadPoolExecutor {

    private static ShowQueueExecutor instance;

    private ShowQueueExecutor() {

        super(1, 1,
                1, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(1000) {

                    @Override
                    public boolean offer(Runnable r) {

                        // Every submitted Runnable is cast here, so only ShowQueueTask instances
                        // may go to this executor.
                        ShowQueueTask task = (ShowQueueTask)r;
                        if (task != null && task.getShowQueue().getPriority() == Priority.High) {
                            return super.offerFirst(r);
                        }

                        return super.offer(r);
                    }
                },
                                                        new  ThreadPoolExecutor.CallerRunsPolicy()
                                                     );
        // On SDK above 10, the idle worker ends after 1 ms and is recreated for the next task.
        if (Build.VERSION.SDK_INT > 10) {
            allowCoreThreadTimeOut(true);
        }
    }

    public static ShowQueueExecutor getInstance() {
        synchronized(ShowQueueExecutor.class) {
            if (instance == null) {
                instance = new ShowQueueExecutor();
            }
            return instance;
        }
    }
}
