/*
 * Resizes an activity's root content child so it fits above the soft keyboard. assistActivity
 * creates an instance that is kept alive only by the global layout listener it registers on the
 * first child of android.R.id.content. On each layout pass, adjustForKeyboard measures the
 * window's visible frame. It changes the child's layout height and requests a new layout only when
 * that height differs from the previous pass.
 */
package com.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ActivityAssistant {
    /**
     * Starts at 0, so the first layout pass adjusts the height unless the measured visible height
     * is also 0.
     */
    private int lastVisibleHeight;
    private int screenHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    public static void assistActivity(Activity activity) {
        new ActivityAssistant(activity);
    }

    private ActivityAssistant(final Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        contentView = content.getChildAt(0);
        // The listener captures both the activity and this instance and stays registered for the
        // lifetime of the view tree, so the activity is referenced as long as its views are.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustForKeyboard(activity);
            }
        });

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustForKeyboard(Activity activity) {
        int newVisibleHeight = getVisibleHeight();
        if (newVisibleHeight != lastVisibleHeight) {
            // the keyboard height
            int keyboard = screenHeight - newVisibleHeight;
            int statusBarHeight = getStatusBarHeight(activity);
            // A gap larger than a quarter of the screen counts as a visible keyboard. For example,
            // with a 1920 screen, a visible height of 1000 and a status bar of 60: keyboard = 920,
            // which exceeds 480, so height = 1920 - 920 + 60 = 1060, the bottom edge of the
            // visible frame.
            if (keyboard > screenHeight / 4) {
                contentLayoutParams.height = screenHeight - keyboard + getStatusBarHeight(activity);
            } else {
                // A small gap, such as the status bar alone, is treated as no keyboard, and the
                // child gets the full screen height.
                contentLayoutParams.height = screenHeight;
            }

            contentView.requestLayout();
            // Recorded after requesting layout, so the extra layout pass this triggers sees an
            // unchanged height and does nothing.
            lastVisibleHeight = newVisibleHeight;
        }
    }

    /**
     * calculate the height of the visible display frame of the window
     * 
     * @return the visible height
     */
    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);

        return rect.bottom - rect.top;
    }

    /**
     * get status bar height
     * 
     * @param context The context for the activity
     * @return status bar height
     */
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform dimension by name. A missing resource yields id 0, and the method
        // then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }
}
