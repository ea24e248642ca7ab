/*
 * Drop-down popup anchored under a target view, offering add-friend, scan and my-QR-code rows.
 * Each show() inflates a fresh layout and builds a new PopupWindow. Row taps and the dismissal are
 * forwarded to the single OnTabClickListener stored on the instance. The vertical offset is read
 * from dropHeight when show() runs, so setAsDrop must come first to take effect.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syroria.app.R;

public class IndexPopWindow {
    private final String TAG = getClass().getSimpleName();
    private View targetView;
    private PopupWindow mPopupWindow;
    private Activity mActivity;
    /**
     * The click handlers read this field at tap time, so a listener set after show() still
     * receives later taps. While it is null, taps are ignored.
     */
    private OnTabClickListener tabClickListener = null;
    /**
     * Vertical offset in pixels passed to showAsDropDown. The default -50 lifts the popup 50 px,
     * so it overlaps the bottom edge of the anchor.
     */
    private int dropHeight = -50;
    private boolean collect = false;

    public  IndexPopWindow(Activity activity, View targetView) {
        this.mActivity = activity;
        this.targetView = targetView;
    }

    public void show() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_index, null);
        RelativeLayout addLayout = view.findViewById(R.id.pop_window_add_layout);
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabClickListener != null)
                    tabClickListener.OnClickAddFriend();
            }
        });


        RelativeLayout scanLayout = view.findViewById(R.id.pop_window_scan_layout);
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabClickListener != null)
                    tabClickListener.OnScanClick();
            }
        });

        RelativeLayout qrcodeLayout = view.findViewById(R.id.pop_window_qrcode_layout);
        qrcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabClickListener != null)
                    tabClickListener.OnClickMyQrCode();
            }
        });


        // The last argument makes the popup focusable, so it receives key events such as back
        // while it is open.
        mPopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        // Runs for every way the popup closes, including outside taps, back and dismiss(), so
        // OnDismiss is the one place to restore caller state.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tabClickListener != null)
                    tabClickListener.OnDismiss();
            }
        });
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setAnimationStyle(R.style.GrowFromLeft);
        // Each call replaces mPopupWindow with a new window, so dismiss() acts only on the most
        // recent one.
        mPopupWindow.showAsDropDown(targetView, 0, dropHeight );
    }

    /**
     * Affects only popups shown afterwards; a popup that is already open keeps its offset.
     */
    public void setAsDrop(int _dropHeight) {
        this.dropHeight = _dropHeight;
    }

    /**
     * 使得可以隐藏PoPupwindow
     */

    public void dismiss() {
        // Before the first show() there is no window, and this does nothing.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * @Desc 点击下拉框item的回调接口
     */
    public interface OnTabClickListener {
        /**
         * Row callbacks leave the popup open, so an implementation that wants it closed must call
         * dismiss().
         */
        void OnClickAddFriend();
        void OnScanClick();
        void OnClickMyQrCode();
        void OnDismiss();
    }
    /**
     * 设置标签点击事件
     */
    public void setOnTabCheckedListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }
}
