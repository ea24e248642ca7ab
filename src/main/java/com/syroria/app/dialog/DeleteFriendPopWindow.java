/*
 * Shows a drop-down popup with a single delete entry beside a target view. It passes both the
 * entry's tap and the popup's closing to OnTabClickListener. Each show builds a new PopupWindow
 * offset 10 pixels right and 15 up from the anchor's bottom-left corner. The tap handler does not
 * close the popup, so the caller closes it with dismiss, which does nothing before the first show.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;

public class DeleteFriendPopWindow
{
    private final String TAG = getClass().getSimpleName();
    private Activity  mActivity;
    private View      targetView;
    private PopupWindow mPopupWindow;

    private OnTabClickListener tabClickListener = null;

    public DeleteFriendPopWindow(Activity activity, View targetView)
    {
        mActivity = activity;
        this.targetView = targetView;
    }

    public void show()
    {
        View popupDeleteFriendMenuView = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_im_delete_friend, null);
        TextView delete_tv = (TextView) popupDeleteFriendMenuView.findViewById(R.id.pop_window_delete_tv);
        delete_tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only notifies the listener; the popup stays open.
                if (tabClickListener != null) tabClickListener.OnClick();
            }
        });
        // Focusable with a background drawable, so an outside touch or back press closes it and
        // runs the dismiss listener below.
        mPopupWindow = new PopupWindow(popupDeleteFriendMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Fires on every close, whether from dismiss, back press or an outside touch.
                if (tabClickListener != null) tabClickListener.OnDismiss();
            }
        });
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setAnimationStyle(R.style.GrowFromLeft);
        mPopupWindow.showAsDropDown(targetView, 10, -15);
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
