/*
 * Shows a popup below an anchor view with two sort choices. A tap on a choice passes 0 or 1 to the
 * listener and then closes the popup. Each show call inflates a new layout and PopupWindow,
 * colours the chosen item dark and the other grey, and sets the show flag. dismiss, both choice
 * taps and the window's own dismiss listener clear that flag. dismiss needs an earlier show,
 * because mPopupWindow stays null until then.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;

public class SortPop {
    private final String TAG = getClass().getSimpleName();

    private PopupWindow mPopupWindow;
    private Activity mActivity;
    private View targetView;
    private onSortItemClickListener listener;
    /**
     * Set by show, and cleared whenever the popup closes. getShow returns it.
     */
    private boolean show = false;

    public SortPop(Activity context, View targetView) {
        this.mActivity = context;
        this.targetView = targetView;
    }

    //隐藏
    public void dismiss() {
        mPopupWindow.dismiss();
        show = false;
    }

    public boolean getShow() {
        return show;
    }

    //显示
    public void show(int selected) {
        show = true;
        final View popView = LayoutInflater.from(mActivity).inflate(R.layout.pop_square_sort, null);
        TextView responseTv = (TextView) popView.findViewById(R.id.pop_sort_response_tv);
        TextView trendsTv = (TextView) popView.findViewById(R.id.pop_sort_trends_tv);
        // A new window is built on every call, so a second show without dismiss leaves the earlier
        // window open, and this field then points only at the newest one.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);// 取得焦点
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setClippingEnabled(true);
        // Clears the flag when the window closes by any route, not only through dismiss.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                show = false;
            }
        });
        //设置弹窗出现的位置
        mPopupWindow.showAsDropDown(targetView, 0, 0);
        responseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClicked(0);
                }
                // The listener runs before the window closes, and it runs only if one has been
                // set. setSortItemClickListener can come before or after show, because the click
                // reads the field when it fires.
                dismiss();
            }
        });
        trendsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClicked(1);
                }
                dismiss();
            }
        });
        // 0 highlights the response choice; any other value highlights the trends choice.
        if (selected == 0) {
            responseTv.setTextColor(Color.parseColor("#34353a"));
            trendsTv.setTextColor(Color.parseColor("#a4a7ae"));
        } else {
            responseTv.setTextColor(Color.parseColor("#a4a7ae"));
            trendsTv.setTextColor(Color.parseColor("#34353a"));
        }
    }

    public void setSortItemClickListener(onSortItemClickListener listener) {
        this.listener = listener;
    }

    public interface onSortItemClickListener {
        void onClicked(int sort);
    }
}
