/*
 * Watches touches passing through this RelativeLayout without consuming them. It tells a listener
 * where each press began. While a bound keyboard view reports itself visible, it also tells the
 * listener which way the finger is dragging. The press position is stored on ACTION_DOWN and each
 * ACTION_MOVE is measured against it. Moves are reported only after both bindImBoard and
 * setOnViewTouchListener have been called.
 */
package com.syroria.app.im.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class IMBoardLayout extends RelativeLayout {
    /**
     * Raw screen Y of the last ACTION_DOWN. Moves are measured from here, not from the previous
     * move, so one drag past the threshold reports on every move event.
     */
    private float y;
    private IMKeyBoard boardView;
    private onViewTouchListener listener;

    public IMBoardLayout(@NonNull Context context) {
        super(context);
    }

    public IMBoardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMBoardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the plain down and move actions are handled; every other action goes straight to
        // the normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                y = ev.getRawY();
                if (boardView != null) Log.i("IMBoardLayout", "boardView.getVisibilityStatus():"+boardView.getVisibilityStatus());
                if (listener != null) {
                    listener.onTouchDown(ev.getRawX(),ev.getRawY());
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {

                float y1 = ev.getRawY();
                // only report a vertical move of more than 10px while the board is shown
                if (Math.abs(y1 - y) > 10) {
                    if (boardView != null) {
                        if (boardView.getVisibilityStatus()) {
                            if (listener != null) {
                                // A positive difference means the finger is below where it went
                                // down. For example, down at 500 and a move to 515 gives DOWN,
                                // while a move to 492 is only 8px away and is ignored.
                                if (y1 - y > 0) {
                                    listener.onTouchMove(MoveType.DOWN);
                                } else {
                                    listener.onTouchMove(MoveType.UP);
                                }
                            }
                        }
                    }


                }
            }
            break;
        }
        // Always delegates afterwards, so children receive every event unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public void bindImBoard(IMKeyBoard view) {
        boardView = view;
    }

    public void setOnViewTouchListener(onViewTouchListener listener) {
        this.listener = listener;
    }

    public enum MoveType {
        UP, DOWN
    }

    public interface onViewTouchListener {
        void onTouchMove(MoveType type);

        void onTouchDown(float x, float y);
    }
}
