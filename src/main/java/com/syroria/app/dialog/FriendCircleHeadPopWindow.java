/*
 * Shows a drop-down menu with close and no-recommend entries next to a target view and reports
 * each tap through OnTabClickListener. It accepts any Context, which it uses only for inflation
 * and resource lookup. Each show creates a new PopupWindow placed 10 pixels right of and 20 pixels
 * above the anchor's bottom-left corner. Taps only notify, so the caller closes the menu with
 * dismiss.
 */
package com.syroria.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;

public class FriendCircleHeadPopWindow
{
    private final String TAG = getClass().getSimpleName();
    /**
     * Any Context works here, because only LayoutInflater and getResources use it.
     */
    private Context mActivity;
    private View      targetView;
    private PopupWindow mPopupWindow;

    private OnTabClickListener tabClickListener = null;

    public FriendCircleHeadPopWindow(Context activity, View targetView)
    {
        mActivity = activity;
        this.targetView = targetView;
    }

    public void show()
    {
        View popupFriendCircleMenuView = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_friend_circle, null);
        TextView pop_window_close_tv = (TextView) popupFriendCircleMenuView.findViewById(R.id.pop_window_close_tv);
        TextView pop_window_no_recommend_tv = (TextView) popupFriendCircleMenuView.findViewById(R.id.pop_window_no_recommend_tv);
        pop_window_close_tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only notifies the listener; the popup is left open.
                if (tabClickListener != null) tabClickListener.onCloseClicked();
            }
        });
        pop_window_no_recommend_tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Likewise only notifies; closing is left to the caller.
                if (tabClickListener != null) tabClickListener.noRecommendClicked();
            }
        });
        // Focusable with a background drawable, so an outside touch or back press also closes it.
        // No dismiss listener is attached, so those closes report nothing.
        mPopupWindow = new PopupWindow(popupFriendCircleMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setAnimationStyle(R.style.GrowFromLeft);
        mPopupWindow.showAsDropDown(targetView, 10, -20);
    }

    /**
     * Does nothing before the first show.
     */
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
        void onCloseClicked();

        void noRecommendClicked();

    }
}
