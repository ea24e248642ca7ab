/*
 * Drop-down menu anchored to a view, with a report item and a collect item whose icon and label
 * show the current collected state. Each show call inflates a fresh layout and builds a new
 * PopupWindow, so the constructor's flags and the offset from setAsDrop are read at that moment.
 * Clicks and dismissal go to an optional OnTabClickListener; a click does not close the window, so
 * the listener decides when to call dismiss.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.app.R;

public class ReportPopWindow {
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private View targetView;
    private OnTabClickListener tabClickListener = null;
    /**
     * Decides whether the report row is visible; the collect row is shown in every case.
     */
    private boolean isreport = false;
    /**
     * Vertical offset in pixels passed to showAsDropDown; the default -50 moves the window 50 px
     * up over the bottom of the anchor.
     */
    private int dropHeight = -50;
    private boolean collect = false;

    public ReportPopWindow(Activity activity, View targetView, boolean collect, boolean isreport) {
        this.mActivity = activity;
        this.targetView = targetView;
        this.collect = collect;
        this.isreport = isreport;
    }

    public void show() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_report, null);
        RelativeLayout reportLayout = (RelativeLayout) contentView.findViewById(R.id.pop_window_report_layout);
        if (isreport) {
            reportLayout.setVisibility(View.VISIBLE);
        } else {
            reportLayout.setVisibility(View.GONE);
        }
        // The listener is attached even when the row is hidden; a GONE view gets no clicks, so it
        // only matters when isreport is true.
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabClickListener != null) {
                    tabClickListener.OnClick();
                }
            }
        });

        RelativeLayout collectLayout = (RelativeLayout) contentView.findViewById(R.id.pop_window_collect_layout);
        ImageView iv = (ImageView)contentView.findViewById(R.id.pop_window_collect_iv);
        TextView tv=(TextView)contentView.findViewById(R.id.pop_window_collect_tv);

        if (collect) {
            iv.setImageResource(R.mipmap.icon_collect_true_new);
            tv.setText("已收藏");
        } else {
            iv.setImageResource(R.mipmap.icon_collect_false_new);
            tv.setText("收藏");

        }
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabClickListener != null) {
                    tabClickListener.OnClickCollect();
                }
            }
        });
        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        // OnDismiss fires for any dismissal, including a touch outside or a call to this class's
        // dismiss, so it does not mean only cancel.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tabClickListener != null) {
                    tabClickListener.OnDismiss();
                }
            }
        });
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setAnimationStyle(R.style.GrowFromLeft);//Animation
        mPopupWindow.showAsDropDown(targetView, 0, dropHeight);
    }

    /**
     * Takes effect on the next show call; a window already on screen keeps its position.
     */
    public void setAsDrop(int dropHeight) {
        this.dropHeight = dropHeight;
    }

    public void dismiss() {
        // Closes only the window built by the latest show.
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    public void setOnTabCheckedListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public interface OnTabClickListener {
        void OnClick();

        void OnClickCollect();

        void OnDismiss();
    }
}
