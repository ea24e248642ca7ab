/*
 * Shows a tip popup as a drop-down from a target view, shifted 80 pixels left and 20 pixels up.
 * The caller closes it with dismiss, which does nothing before show has run.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;

public class FindFriendAddTipsPop
{
    private final String TAG = getClass().getSimpleName();
    private Activity  mActivity;
    private View      targetView;
    private PopupWindow mPopupWindow;

    private OnTabClickListener tabClickListener = null;

    public FindFriendAddTipsPop(Activity activity, View targetView)
    {
        mActivity = activity;
        this.targetView = targetView;
    }

    public void show()
    {
        View popupDeleteFriendMenuView = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_friend_tips, null);
        TextView tips = (TextView) popupDeleteFriendMenuView.findViewById(R.id.tv);

        // Wraps its content in both directions and is created anew on every show, replacing the
        // reference dismiss uses.
        mPopupWindow = new PopupWindow(popupDeleteFriendMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        // Touches are not delivered to the popup's own content, while touches outside its bounds
        // are allowed.
        mPopupWindow.setTouchable(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(true);
        // Offsets are in pixels relative to the anchor's bottom-left corner: 80 to the left and 20
        // upward.
        int offX = -80;
        int offY = -20;
        mPopupWindow.showAsDropDown(targetView,offX,offY);
    }

    public void dismiss()
    {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    public void setOnTabCheckedListener(OnTabClickListener tabClickListener)
    {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener
    {
        void OnClick();

        void OnDismiss();

    }
}
