/*
 * Posts and cancels Runnables on a Handler bound to the main looper, so tasks run on the main
 * thread whichever thread schedules them. removeAllCallbacks passes a null token, which clears
 * every pending task and message of this handler.
 */
package cn.m4399.analy;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    private Handler handler = new Handler(Looper.getMainLooper());

    public MainHandler() {
    }

    public void removeAllCallbacks() {
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    public void removeCallback(Runnable task) {
        this.handler.removeCallbacks(task);
    }

    public void postDelayed(Runnable task, long delay) {
        this.handler.postDelayed(task, delay);
    }
}
