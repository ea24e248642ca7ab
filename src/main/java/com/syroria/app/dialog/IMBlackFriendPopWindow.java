/*
 * Shows a wrap-content popup under an anchor view with one tappable text item and reports taps and
 * dismissal to an optional listener. show inflates a new layout and creates a new PopupWindow on
 * every call, and mPopupWindow holds only the latest one. The click and dismiss callbacks read
 * tabClickListener when the event fires, so the listener can be set before or after show.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;

public class IMBlackFriendPopWindow {

    private final String TAG = this.getClass().getSimpleName();

    private Activity mActivity;
    private View targetView;

    private PopupWindow mPopupWindow;

    private OnTabClickListener tabClickListener = null;

    public IMBlackFriendPopWindow(Activity mActivity, View targetView) {
        this.mActivity = mActivity;
        this.targetView = targetView;
    }

    public void show() {

        // A null parent means layout params on the XML root are not applied; the PopupWindow's
        // wrap-content size governs instead.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_im_black_friend, null);

        TextView blackTv = v.findViewById(R.id.pop_window_black_tv);

        blackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the item does not close the popup; the listener must call dismiss if it
                // should close.
                if (tabClickListener != null) {
                    tabClickListener.OnClick();
                }

            }
        });

        // The final true makes the popup focusable, so it takes focus while it is shown.
        mPopupWindow = new PopupWindow(v, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set because older platform versions only close a popup on an
        // outside touch when it has one.
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tabClickListener != null) {
                    tabClickListener.OnDismiss();
                }
            }
        });
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setAnimationStyle(R.style.GrowFromLeft);
        // Offset 10 px to the right of the anchor's left edge, with no vertical shift below it.
        mPopupWindow.showAsDropDown(targetView, 10, 0);
    }

    public void dismiss() {
        // Makes dismiss a no-op before the first show.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnTabCheckedListener(OnTabClickListener tabCheckedListener) {
        tabClickListener = tabCheckedListener;
    }

    /**
     * OnDismiss fires on every dismissal, whether from dismiss(), an outside touch or back.
     */
    public interface OnTabClickListener {
        void OnClick();

        void OnDismiss();
    }

}
