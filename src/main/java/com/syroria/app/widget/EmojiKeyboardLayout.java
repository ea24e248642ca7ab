/*
 * Relative layout that swallows touches while a bound emoji keyboard reports itself visible.
 * bindEmojiKeyboard and setOnViewTouchListener must both have been called, and the board's
 * getVisibilityStatus() must be true. In that case each down, move or up event is consumed at
 * dispatch: the listener's onTouchDown runs and no child sees the event. Otherwise, including when
 * either reference is null, events pass on to the normal RelativeLayout dispatch.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.syroria.app.utils.LogUtil;

public class EmojiKeyboardLayout extends RelativeLayout {

    private String TAG = "EmojiKeyboardLayout";
    /**
     * Optional; while it is null, dispatchTouchEvent never intercepts anything.
     */
    private EmojiKeyBoardView boardView;
    private PullRefreshListView4MVP.onViewTouchListener listener;


    public EmojiKeyboardLayout(@NonNull Context context) {
        super(context);
    }

    public EmojiKeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiKeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Visibility status is read again for each event, so if it turns false mid-gesture the
        // remaining events reach the children even though they never saw the down. Cancel and
        // other unmatched actions always go to the normal dispatch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (boardView != null) {
                    LogUtil.i(TAG, " ACTION_DOWN boardView.getVisibilityStatus()" + boardView.getVisibilityStatus());
                    if (boardView.getVisibilityStatus()) {
                        if (listener != null) {
                            listener.onTouchDown();
                            return true;
                        }
                    }
                }
                break;
            // Each move event calls onTouchDown again, so a single drag can invoke the listener
            // many times.
            case MotionEvent.ACTION_MOVE:
                if (boardView != null) {
                    LogUtil.i(TAG, " ACTION_MOVE boardView.getVisibilityStatus()" + boardView.getVisibilityStatus());
                    if (boardView.getVisibilityStatus()) {
                        if (listener != null) {
                            listener.onTouchDown();
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (boardView != null) {
                    LogUtil.i(TAG, " ACTION_UP boardView.getVisibilityStatus()" + boardView.getVisibilityStatus());
                    if (boardView.getVisibilityStatus()) {
                        if (listener != null) {
                            listener.onTouchDown();
                            return true;
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void bindEmojiKeyboard(EmojiKeyBoardView boardView) {
        this.boardView = boardView;
    }

    public void setOnViewTouchListener(PullRefreshListView4MVP.onViewTouchListener listener) {
        this.listener = listener;
    }

    public interface onViewTouchListener {
        void onTouchDown();
    }

}
