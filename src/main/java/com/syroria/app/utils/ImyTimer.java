/*
 * Counts down from the starting value by 1000 on each tick of the wrapped Timer, which is built
 * with that value and 980. Each tick's remaining value and the finish event go to the listener set
 * through setOnTimerTick.
 */
package com.syroria.app.utils;

import com.syroria.app.im.Timer;

public class ImyTimer {
    private Timer timer;
    private TimerTick timerTick;

    /**
     * Ticks since start. It is reset by onFinish and cancel, so a later start counts down from the
     * full time again.
     */
    private int num = 0;

    private long current_time;


    public ImyTimer(final long time) {
        timer = new Timer(time, 980) {
            @Override
            public void onTick(long tick) {
                num++;
                if (timerTick != null) {
                    // Example: with time 5000, the third tick gives 5000 - 3 * 1000 = 2000. This
                    // runs only while a listener is set, so without one getCurrentTime keeps
                    // returning 0.
                    current_time = (time - num * 1000);
                    timerTick.onTick(time - num * 1000);
                }
            }

            @Override
            public void onFinish() {
                num = 0;
                if (timerTick != null) {
                    timerTick.onFinish();
                }
            }
        };
    }

    public void setOnTimerTick(TimerTick tickFace) {
        timerTick = tickFace;
    }

    public long getCurrentTime() {
        return current_time;
    }

    public void cancel() {
        timer.cancel();
        num = 0;
    }

    public void start() {
        timer.start();
    }

    public interface TimerTick {
        public void onTick(long time);// 每一秒回调一次

        public void onFinish();
    }
}
