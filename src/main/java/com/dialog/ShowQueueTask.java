/*
 * Runs a Showable's show on the handler's thread and blocks the executor thread until notified, so
 * queued items show one after another.
 */
package com.dialog;

import com.syroria.lib_dialog.Priority;

import android.os.Handler;
import android.os.Message;

public class ShowQueueTask implements Runnable {
    final static String TAG = "ShowQueueTask";
    private final Showable mShowItem;
    private boolean mShouldShow = true;
    /**
     * Tied to the Looper of the thread that builds the task, so execShow runs there; it wakes the
     * waiting thread when the item is showing or declined to show.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mShouldShow = mShowItem.execShow();
            synchronized (mShowItem) {
                if (mShowItem.isShowing() || !mShouldShow) {
                    mShowItem.notify();
                }
            }
        }
    };

    public ShowQueueTask(Showable item) {
        mShowItem = item;
    }

    public Showable getShowQueue() {
        return mShowItem;
    }

    @Override
    public void run() {
        if (mShowItem == null) {
            return;
        }
        // Normal-priority items return at once, and execShow is never called for them.
        if (mShowItem.getPriority() == Priority.Normal) {
            return;
        }
        mHandler.sendEmptyMessage(0);
        try {
            // The first wait covers the handoff to the handler. The second holds the thread while
            // the item is still showing, until its monitor is notified again.
            synchronized (mShowItem) {
            	if (!mShowItem.isShowing() && mShouldShow) {
            		mShowItem.wait();
            	}
            	if (mShowItem.isShowing()) {
            		mShowItem.wait();
            	}
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
