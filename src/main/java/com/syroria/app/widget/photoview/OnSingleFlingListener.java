/*
 * Fling callback taking both MotionEvents and x and y velocities, returning a boolean.
 */
package com.syroria.app.widget.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
