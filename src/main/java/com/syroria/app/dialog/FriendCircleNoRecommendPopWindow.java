/*
 * Shows a full-width confirmation popup under a target view and dims the host Activity window to
 * 40 percent opacity while it is open. Full opacity returns when the popup closes. Tapping the
 * confirm text notifies OnTabClickListener and closes the popup; tapping the surrounding container
 * only closes it. Placement depends on the platform level: below 24 it is a plain drop-down, from
 * 24 on it is placed at an absolute position under the target, and on 25 its height is also fixed
 * to the space left below the target.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;

public class FriendCircleNoRecommendPopWindow
{
    private final String TAG = getClass().getSimpleName();


    /**
     * Must be an Activity, because its window attributes are changed to dim and later restore the
     * screen.
     */
    private Activity context;
    private View     targetView;

    private PopupWindow mPopupWindow;
    private OnTabClickListener tabClickListener = null;

    public FriendCircleNoRecommendPopWindow(Activity context, View targetView, OnTabClickListener tabClickListener)
    {
        this.context = context;
        this.targetView = targetView;
        this.tabClickListener = tabClickListener;
    }

    public void show()
    {
        UmengUtil.noRecommend();
        View popupNoRecommendMenuView = LayoutInflater.from(context).inflate(R.layout.pop_window_friend_circle_no_recommend, null);
        TextView pop_window_no_recommend_tv = (TextView) popupNoRecommendMenuView.findViewById(R.id.pop_window_no_recommend_tv);
        LinearLayout pop_window_no_recommend_ll = (LinearLayout) popupNoRecommendMenuView.findViewById(R.id.pop_window_no_recommend_ll);
        // The container catches taps outside the confirm text and simply closes the popup without
        // notifying.
        pop_window_no_recommend_ll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // mPopupWindow is assigned further down in show, before any tap can reach this
                // handler.
                mPopupWindow.dismiss();
            }
        });
        pop_window_no_recommend_tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (tabClickListener != null)
                {
                    tabClickListener.onConfirmClicked();
                }
                mPopupWindow.dismiss();
            }
        });
        // Full width and content height. It is focusable, so back press closes it.
        mPopupWindow = new PopupWindow(popupNoRecommendMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dimming affects the whole Activity window and is undone only by the dismiss listener
        // below.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f; //0.0-1.0
        context.getWindow().setAttributes(lp);
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // The reference is dropped and the Activity window returns to full opacity on
                // every close, whatever caused it.
                mPopupWindow = null;
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });

        if (Build.VERSION.SDK_INT < 24)
        {
            mPopupWindow.showAsDropDown(targetView);
        }
        else
        {
            int[] a = new int[2];
            // x and y are the target's top-left corner on screen. The popup's top goes at y plus
            // the target's height, directly under it, with x fixed at 0 because the popup spans
            // the full width.
            targetView.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            if (Build.VERSION.SDK_INT == 25)
            {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int screenHeight = wm.getDefaultDisplay().getHeight();
                // Example: a screen height of 1920, y of 300 and a target height of 100 give a
                // height of 1520, filling from the target's bottom to the screen's bottom edge.
                int h = screenHeight - y - targetView.getHeight();
                mPopupWindow.setHeight(h);
            }
            LogUtil.i(TAG, "x==" + x + ",y==" + y);
            mPopupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, 0, y + targetView.getHeight());
        }
    }

    /**
     * Only confirmation is reported. Closing through the container, back press or an outside touch
     * sends nothing.
     */
    public interface OnTabClickListener
    {

        void onConfirmClicked();

    }
}
