package com.syroria.lib_utils.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import timber.log.Timber;

/**
 * A zero-width, full-height popup that resizes with the soft keyboard. The keyboard height is the
 * largest visible bottom seen in the current orientation minus the current bottom.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final static String TAG = "sample_KeyboardHeightProvider";

    private int heightBase;
    private int maxVisibleBottom = 0;
    private int lastVisibleBottom = 0;


    private Activity activity;
    private View contentLayout;

    private KeyboardHeightListener heightObserver;

    private int heightOffset;

    private int mOrientation;

    private View anchorView;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);

        this.activity = activity;

        // Create a layout which becomes the content of the popup window.
        LinearLayout popupLayout = new LinearLayout(activity);
        contentLayout = popupLayout;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        popupLayout.setLayoutParams(params);
        setContentView(popupLayout);

        // Real parent has ID == android.R.id.content, assign parent from activity
        anchorView = activity.findViewById(android.R.id.content);

        // ADJUST_RESIZE makes the popup's window shrink when the keyboard opens, and that
        // shrinking is what changes its visible frame.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // call IME show/hide on PopupWindow not on activity
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Monitor layout/size changes of parent
        setWidth(0);
        // Zero width keeps the popup from covering the activity's content, while full height lets
        // its bottom follow the keyboard.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        popupLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The visible bottom differs between portrait and landscape, so the maximum
                // restarts when the orientation changes.
                if (mOrientation != getScreenOrientation()) {
                    maxVisibleBottom = 0;
                }
                mOrientation = getScreenOrientation();
                // the largest visible bottom seen in this orientation is the base for the keyboard height
                Rect r = new Rect();

                popupLayout.getWindowVisibleDisplayFrame(r);

                // The maximum only grows, so heights are correct only after a layout pass with the
                // keyboard closed has been seen in this orientation.
                if (maxVisibleBottom < r.bottom) {
                    maxVisibleBottom = r.bottom;
                }
                if (popupLayout != null) {
                    handleOnGlobalLayout();
                }
            }
        });
    }

    /**
     * Start the KeyboardHeightProvider: shows the popup once the anchor view
     * of the Activity has a window token.
     */
    public void start() {

        // Posting waits for the anchor to be laid out. If it still has no window token when this
        // runs, nothing is shown and start must be called again. The isShowing check prevents a
        // second show.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                if (!isShowing() && anchorView.getWindowToken() != null) {
                    // A transparent background.
                    setBackgroundDrawable(new ColorDrawable(0));
                    showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
                }
            }
        });
    }

    /**
     * Close the keyboard height provider,
     * this provider will not be used anymore.
     */
    public void close() {
        // After this, no further heights are reported.
        this.heightObserver = null;
        dismiss();
    }


    /**
     * Set the keyboard height observer to this provider. The
     * observer will be notified when the keyboard height has changed.
     * For example when the keyboard is opened or closed.
     *
     * @param observer The observer to be added to this provider.
     */
    public void setKeyboardHeightObserver(KeyboardHeightListener observer) {
        this.heightObserver = observer;
    }

    /**
     * Get the screen orientation.
     *
     * @return the screen orientation.
     */
    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }


    public void handleOnGlobalLayout() {

        Rect r = new Rect();

        contentLayout.getWindowVisibleDisplayFrame(r);

        // For example, with a maximum bottom of 1920 and a current bottom of 1100, the height is
        // 820. With the keyboard closed it is 0.
        int heightDifference = maxVisibleBottom - (r.bottom);

        int orientation = getScreenOrientation();

        notifyHeightChanged(heightDifference, orientation);

    }


    private static int navigationBarHeight;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        display.getRealMetrics(metrics);
        int height = metrics.heightPixels - usableHeight;
        if (height > 0 && !navigationGestureEnabled(activity)) {
            navigationBarHeight = height;
            return height;
        }
        return 0;
    }

    /**
     * Whether the system settings report gesture navigation instead of a navigation bar.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean navigationGestureEnabled(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            if (Settings.Secure.getInt(resolver, "navigation_gesture_on", 0) != 0) {
                return true;
            }
            if (Settings.Global.getInt(resolver, "force_fsg_nav_bar", 0) != 0) {
                return true;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Called when the keyboard height has changed, 0 means keyboard is closed,
     * >= 1 means keyboard is opened.
     *
     * @param height      The height of the keyboard in pixels.
     * @param orientation The orientation either: Configuration.ORIENTATION_PORTRAIT or
     *                    Configuration.ORIENTATION_LANDSCAPE
     */
    private void notifyHeightChanged(int height, int orientation) {
        // This runs on every layout pass, so the same height can be reported repeatedly.
        if (heightObserver != null) {
            heightObserver.onKeyboardHeightChanged(height, orientation, activity);
        }
    }

}
