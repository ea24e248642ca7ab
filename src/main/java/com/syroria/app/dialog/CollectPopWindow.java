/*
 * Shows a small drop-down popup under a target view with a collect entry. Its icon and label
 * reflect the state passed to the constructor. Tapping the entry only reports OnClickCollect: the
 * popup neither flips its own state nor closes, so the caller decides whether to dismiss or
 * rebuild it. OnDismiss is reported whenever the popup closes.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.app.R;

public class CollectPopWindow
{
    private final String TAG = getClass().getSimpleName();
    private Activity  mActivity;
    private View      targetView;
    private PopupWindow mPopupWindow;

    private OnTabClickListener tabClickListener = null;
    /**
     * Vertical offset in pixels passed to showAsDropDown. The default -50 lifts the popup 50
     * pixels above the anchor's bottom edge, so it overlaps the lower part of targetView. Change
     * it with setAsDrop before calling show.
     */
    private int                dropHeight       = -50;
    /**
     * Fixed at construction. It selects the filled or empty icon and the matching label, and
     * nothing in this class changes it afterwards.
     */
    private boolean collect = false;

    public CollectPopWindow(Activity activity, View targetView, boolean collect)
    {
        mActivity = activity;
        this.targetView = targetView;
        this.collect = collect;
    }

    public void show()
    {
        // Each show inflates a new view and creates a new PopupWindow, replacing the reference
        // that dismiss uses.
        View popupDeleteFriendMenuView = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_collect, null);
        RelativeLayout layout = (RelativeLayout) popupDeleteFriendMenuView.findViewById(R.id.pop_window_collect_layout);
        ImageView iv = (ImageView) popupDeleteFriendMenuView.findViewById(R.id.pop_window_collect_iv);
        TextView tv = (TextView) popupDeleteFriendMenuView.findViewById(R.id.pop_window_collect_tv);
        if (collect)
        {
            iv.setImageResource(R.mipmap.icon_collect_true_new);
            tv.setText("已收藏");
        }
        else
        {
            iv.setImageResource(R.mipmap.icon_collect_false_new);
            tv.setText("收藏");
        }
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (tabClickListener != null) tabClickListener.OnClickCollect();
            }
        });
        // Focusable (the last argument is true) and given a background drawable, so an outside
        // touch or back press closes it and triggers the dismiss listener below.
        mPopupWindow = new PopupWindow(popupDeleteFriendMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                if (tabClickListener != null) tabClickListener.OnDismiss();
            }
        });
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setAnimationStyle(R.style.GrowFromLeft);
        mPopupWindow.showAsDropDown(targetView, 0, dropHeight);
    }

    /**
     * Only affects later show calls; an already visible popup keeps the offset it was shown with.
     */
    public void setAsDrop(int h)
    {
        dropHeight = h;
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
        void OnClickCollect();

        void OnDismiss();

    }
}
