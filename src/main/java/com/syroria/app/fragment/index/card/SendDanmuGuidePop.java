/*
 * Builds a popup from the card_like_pop layout, sized to its content, that takes neither focus nor
 * touches, and dismisses it on request. show() creates a new PopupWindow on each call, measures
 * the inflated view with no size limit and reads the target view's position on screen. dismiss()
 * does nothing before the first show().
 */
package com.syroria.app.fragment.index.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;

public class SendDanmuGuidePop {
    private final String TAG = this.getClass().getSimpleName();
    private PopupWindow mPopupWindow;
    private Activity mActivity;
    private View targetView;
    private TextView changeTv;
    private TextView deleteTv;

    public SendDanmuGuidePop(Activity mActivity, View targetView) {
        this.mActivity = mActivity;
        this.targetView = targetView;
    }

    public void show() {
        View popupView = LayoutInflater.from(mActivity).inflate(R.layout.card_like_pop, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        // Overrides the focusable value of true given to the constructor, so the popup does not
        // take key or back events from the activity.
        mPopupWindow.setFocusable(false);
        // With touch disabled, taps pass through the popup to the window beneath it.
        mPopupWindow.setTouchable(false);
        mPopupWindow.setOutsideTouchable(false);
        // With clipping off, the popup can be placed partly outside the screen bounds.
        mPopupWindow.setClippingEnabled(false);
        // UNSPECIFIED with size 0 lets the layout report its natural size before the popup is on
        // screen.
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupView.getMeasuredWidth();    //  获取测量后的宽度

        int[] location = new int[2];
        // Fills location with the target's x and y in screen coordinates.
        targetView.getLocationOnScreen(location);

    }
    public void dismiss() {
        if(mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
