/*
 * Shows a full-width, bottom-content popup with default, cancel and save image buttons whose click
 * actions are supplied by the caller. Touches above the content panel dismiss it. When
 * WindowUtil.a accepts the activity, the activity window is passed to WindowUtil.a again each time
 * system UI flags return to visible.
 */
package com.galvibex.mobile.view;

import a.a.a.c.WindowUtil;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvibex.mobile.R;

public class CustomPopWindowDialog extends PopupWindow {

    private View mView;
    private Activity mContext;

    /**
     * Only stores the activity; customPadSettingDialog must run before showing, because it sets
     * the content view.
     */
    public CustomPopWindowDialog(Activity mContext) {
        this.mContext = mContext;
    }

    public void customPadSettingDialog(View.OnClickListener listener1, View.OnClickListener listener2, View.OnClickListener listener3) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.welink_cloudgame_view_custompad_btn, null);
        ImageView custompad_default_btn = mView.findViewById(R.id.welink_cloudgame_custompad_default_btn);
        ImageView custompad_cancel_btn = mView.findViewById(R.id.welink_cloudgame_custompad_cancel_btn);
        ImageView custompad_save_btn = mView.findViewById(R.id.welink_cloudgame_custompad_save_btn);

        // Listeners are bound in argument order: first to default, second to cancel, third to
        // save.
        custompad_default_btn.setOnClickListener(listener1);
        custompad_cancel_btn.setOnClickListener(listener2);
        custompad_save_btn.setOnClickListener(listener3);

        this.setContentView(mView);

        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);
        // Spans the full width and wraps its content height; being focusable lets the popup take
        // touch and key focus.
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        //透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x0000));


        // mView事件监听：点击弹窗内容上方区域时关闭
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The top of welink_cloudgame_ll_pop splits the popup into a dismiss area above it
                // and the panel below.
                int height = mView.findViewById(R.id.welink_cloudgame_ll_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release above the panel dismisses; for example, with the panel top at
                    // 300, lifting a finger at y 120 closes the popup, while y 350 does not.
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root view is consumed, whether or not it dismisses the popup.
                return true;
            }
        });


        final Window window = mContext.getWindow();
        // The window call is made once here and then repeated by the listener whenever the flags
        // change back to SYSTEM_UI_FLAG_VISIBLE.
        if (WindowUtil.a(mContext)) {
            WindowUtil.a(window);
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                        WindowUtil.a(window);
                    }
                }
            });

        }

    }

}
