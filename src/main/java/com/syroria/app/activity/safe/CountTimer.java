/*
 * CountDownTimer that calls the subclass init hook inside its constructor, before start can run.
 */
package com.syroria.app.activity.safe;

import android.os.CountDownTimer;

public abstract class CountTimer extends CountDownTimer {
    protected CountTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        init();
    }

    public abstract void init();

}
