/*
 * Shows a tip window that takes no touches over an activity, at a screen point the caller gives.
 * init must run first to inflate the layout and build the PopupWindow. show then places the window
 * below that point, shifted by a fixed offset plus the status bar height, and dismiss closes it if
 * it was built.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

public class PlayGameTipsPop {
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private View targetView;
    private final String TAG = getClass().getSimpleName();

    public PlayGameTipsPop(Activity activity, View targetView) {
        this.mActivity = activity;
        this.targetView = targetView;
    }

    public void init() {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_view_play_game_tips_view, null);

        // The last constructor argument makes the window focusable even though its content takes
        // no touches.
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(false);//no click pop
        mPopupWindow.setClippingEnabled(true);

    }

    public void show(int x, int y) {
        LogUtil.i(TAG, "状态栏:" + getStatusBarHeight());
        // Throws if init has not run, since mPopupWindow is still null then. Example: with y =
        // 100, UiUtil.dp2Px(50) returning 150 and a 72 px status bar, the window's top edge sits
        // at 322.
        mPopupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, x, y + UiUtil.dp2Px(50) + getStatusBarHeight());
    }

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0 and only the fixed offset is added.
        if (resourceId > 0) {
            result = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void dismiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }
}
