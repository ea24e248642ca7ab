/*
 * Tracks the soft keyboard by comparing a root layout's current height with the height it had on
 * its first layout pass. init stores the layout and, through a one-shot global layout listener,
 * that first height. getRootLayoutHeight and getKeyBoardHeight read that height, so they give
 * useful results only after the first layout has run. The first keyboard height measured is cached
 * in the static KEYBOARD_HEIGHT, which every instance shares, so later calls report it at once.
 * Whether the keyboard is visible is judged separately, from the window's visible display frame.
 */
package com.syroria.app.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.syroria.app.utils.ToastUtil;

public class EmojiKeyboardStatusHelper {

    private static final String TAG = "EmojiKeyboardStatusHelper";

    /**
     * Stays 0 until the first layout pass after init; the getters treat 0 as "not measured yet".
     */
    private int rootLayoutHeight = 0;

    private ViewGroup rootLayout;

    private Activity activity;

    private int keyBoardHeight = 0;

    /**
     * Set to false once this instance has measured a nonzero keyboard height.
     */
    private boolean isFirstLoad = true;

    private ViewTreeObserver.OnGlobalLayoutListener keyBoardHeightListener;

    /**
     * Static and shared by all instances: once it is nonzero, getKeyBoardHeight answers from it
     * without measuring again.
     */
    public static int KEYBOARD_HEIGHT = 0;

    public EmojiKeyboardStatusHelper(Activity activity) {
        // With a null layout no listener is registered and rootLayout stays null, so
        // getRootLayoutHeight toasts and returns 0.
        init(null, activity);
    }

    public EmojiKeyboardStatusHelper(ViewGroup layout, Activity activity) {
        init(layout, activity);
    }

    public void init(ViewGroup layout, Activity activity) {
        this.activity = activity;
        rootLayout = layout;
        if (rootLayout != null && activity != null) {
            // The listener removes itself after its first call, so rootLayoutHeight keeps the
            // unshrunk height rather than a later height reduced by the keyboard.
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootLayoutHeight = layout.getHeight();
                    rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
    }

    public int getInitRootLayoutHeight() {
        return rootLayoutHeight;
    }

    public int getRootLayoutHeight() {
        // With the keyboard up this returns the current, shrunk height; otherwise it returns the
        // first-layout height.
        if (rootLayout != null) {
            if (rootLayoutHeight == 0) {
                ToastUtil.show("EmojiKeyboardStatusHelper not init");
            } else {
                if (getKeyBoardIsVisible(activity)) {
                    return rootLayout.getHeight();
                } else {
                    return rootLayoutHeight;
                }
            }
        } else {
            ToastUtil.show("EmojiKeyboardStatusHelper not init");
            return 0;
        }
        // Reached only when rootLayoutHeight is still 0, so the result is 0 after the toast.
        return rootLayoutHeight;
    }


    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    /**
     * 判断键盘是否显示
     */

    public static boolean getKeyBoardIsVisible(Activity mActivity) {
        // Counts the keyboard as shown when the visible frame is under 80% of the decor height,
        // e.g. 1400 of 2000 px gives 0.7, true; 1900 gives 0.95, false. A decor height of 0 gives
        // a ratio that is not below 0.8, so false.
        View rootView = mActivity.getWindow().getDecorView();
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        double visiableHeight = (double) (r.bottom - r.top);
        double height = (double) rootView.getHeight();
        double screenRatio = visiableHeight / height;
        return screenRatio < 0.8;

    }


    public interface KeyboardShowListener {

        void onShow(int height);

    }

    /**
     * With nothing cached, this waits for the first layout pass whose height differs from the
     * first-layout height, e.g. 1800 to 1100, passes 700 to onShow and caches it. Otherwise onShow
     * runs at once with KEYBOARD_HEIGHT, which is still 0 when rootLayout is null.
     */
    public void  getKeyBoardHeight(final KeyboardShowListener callBack){
        if(rootLayout !=null && isFirstLoad && KEYBOARD_HEIGHT == 0){
            // Dropping the earlier listener leaves a single pending callback, the newest one, when
            // this is called again before the keyboard opens.
            if (keyBoardHeightListener != null) {
                rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyBoardHeightListener);
            }
            keyBoardHeightListener = new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = rootLayout.getHeight();
                    int curKeyBoardHeight = rootLayoutHeight - height;
                    // A layout pass with unchanged height is ignored and the listener stays
                    // registered.
                    if (curKeyBoardHeight != 0) { // 键盘已打开
                        callBack.onShow(curKeyBoardHeight);
                        KEYBOARD_HEIGHT = curKeyBoardHeight;
                        isFirstLoad = false;
                        rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            };
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyBoardHeightListener);
        }else {
            callBack.onShow(KEYBOARD_HEIGHT);
        }
    }




}
