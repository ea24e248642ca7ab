/*
 * Connects the executor thread with the thread that created the task. run posts a message, the
 * Handler calls execShow on its own thread, and the worker waits on the item's monitor until the
 * handler notifies. While the item is showing, the worker waits again, which holds back the queue
 * until another notify on the item.
 */
package com.syroria.lib_dialog;

import android.os.Handler;
import android.os.Message;

public class ShowQueueTask implements Runnable {

    static final String TAG = "ShowQueueTask";
    private Handler mHandler;
    private boolean mShowResult;
    private final ShowQueueItem mShowQueueItem;

    public ShowQueueTask(ShowQueueItem showQueue) {

        mShowResult = true;
        mShowQueueItem = showQueue;

        // The no-argument Handler binds to the creating thread's Looper, so a task must be
        // constructed on a thread that has one.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                mShowResult = mShowQueueItem.execShow();
                synchronized(mShowQueueItem) {
                    if ((mShowQueueItem.isShowing() == true || mShowResult == false)) {
                        mShowQueueItem.notify();
                    }
                }
            }
        };
    }

    public ShowQueueItem getShowQueue() { return mShowQueueItem; }

    @Override
    public void run() {

        if (mShowQueueItem == null)
            return;

        // Items of Normal priority return here without being shown.
        if (mShowQueueItem.getPriority() == Priority.Normal)
            return ;

        mHandler.sendEmptyMessage(0);

        try {
            synchronized (mShowQueueItem) {

                // Checking under the lock covers a handler that already ran: if the item is
                // showing or execShow returned false, the first wait is skipped.
                if (mShowQueueItem.isShowing() == false && mShowResult == true) {

                    mShowQueueItem.wait();
                }

                if (mShowQueueItem.isShowing() == true) {
                    mShowQueueItem.wait();
                }
            }
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }
    }
}
