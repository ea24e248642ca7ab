/*
 * Watches global layouts of one registered view and treats the soft keyboard as shown when the
 * window's visible area is more than KEYBOARD_THRESHOLD_DP shorter than the root view. The
 * listener is called only when that decision flips, and it gets the visible height. registerView
 * must run before layouts arrive, and onDestroy removes the layout listener.
 */
package com.syroria.lib_utils.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.framework.utils.DensityUtils;

public class SoftKeyboardDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final int KEYBOARD_THRESHOLD_DP = 100;
    boolean keyboardVisible = false;
    private View mView = null;
    private VisibilityChangeListener visibilityListener;

    public interface VisibilityChangeListener {
        void onVisibilityChanged(boolean visible, int height);
    }

    public void registerFragment(Fragment f) {
        // The fragment's view must already exist; a null view fails inside registerView.
        registerView(f.getView());
    }

    public void registerActivity(Activity a) {
        registerView(a.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public SoftKeyboardDetector registerView(View v) {
        mView = v;
        mView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return this;
    }

    public SoftKeyboardDetector setVisibilityListener(SoftKeyboardDetector.VisibilityChangeListener visibilityListener) {
        this.visibilityListener = visibilityListener;
        return this;
    }

    public void onDestroy() {
        if (mView != null) {
            mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;

        // e.g. a root of 2000 px and a visible area of 1200 px leave 800 px, which at density 2 is
        // 400 dp, above the threshold.
        int heightToRoot = mView.getRootView().getHeight() - visibleHeight;

        boolean visible = (DensityUtils.px2dip(mView.getContext(), heightToRoot) > KEYBOARD_THRESHOLD_DP);
        if (visible) {
            // Repeated layouts in the same state send nothing; only transitions reach the
            // listener.
            if (!keyboardVisible) {
                keyboardVisible = true;

                if (visibilityListener != null) {
                    // The reported height is the visible area, not the keyboard's height.
                    visibilityListener.onVisibilityChanged(true, visibleHeight);
                }
            }
        } else {
            if (keyboardVisible) {
                keyboardVisible = false;

                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(false, visibleHeight);
                }
            }
        }
    }

}
