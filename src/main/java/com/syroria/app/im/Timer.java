package com.syroria.app.im;

import android.os.CountDownTimer;

/**
 * Count-down timer: onTick every interval with the milliseconds left, onFinish when the time is up.
 * Must be created on a thread with a Looper (usually the main thread); cancel() stops it.
 */
public abstract class Timer extends CountDownTimer {

    public Timer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public abstract void onTick(long millisUntilFinished);

    @Override
    public abstract void onFinish();
}
