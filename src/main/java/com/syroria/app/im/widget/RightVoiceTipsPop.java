/*
 * Builds a popup of actions for a sent voice message: switch between earpiece and speaker
 * playback, delete, and withdraw. Each show call inflates a fresh layout and PopupWindow, places
 * it right-aligned above the given bounds, wires the clicks and stores the window so that dismiss
 * closes it. Every action goes to RightVoiceTipsPopListener, when one is set, and then dismisses.
 * Withdrawing also shows a one-time hint whose flag uses the preference key TextPop uses, so the
 * hint appears once across both popups.
 */
package com.syroria.app.im.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.im.helper.VoiceHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;

public class RightVoiceTipsPop {
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private View targetView;
    private PopupWindow mPopupWindow;
    private TextView changeTv;
    private TextView deleteTv;
    /**
     * Public as well as settable through setRightVoiceTipsPopListener; it is read at click time,
     * so setting it after show still takes effect.
     */
    public RightVoiceTipsPopListener listener;
    private LinearLayout withDrawLl;

    public interface RightVoiceTipsPopListener {
        void onChangeClicked();

        void onDeleteClicked();

        void onWithDrawClicked();
    }


    public RightVoiceTipsPop(Activity mActivity, View targetView) {
        this.mActivity = mActivity;
        this.targetView = targetView;
    }

    /**
     * x, y and width describe the bubble on screen; time is the send time in milliseconds, since
     * it is compared with System.currentTimeMillis, and status must not be null.
     */
    public void show(int x, int y, int width, final long time, String status) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_right_voice_tips, null);
        changeTv = (TextView) view.findViewById(R.id.right_voice_tips_change_tv);
        deleteTv = (TextView) view.findViewById(R.id.right_voice_tips_delete_tv);
        withDrawLl = (LinearLayout) view.findViewById(R.id.im_voice_withdraw_ll);
        // The final true makes the window focusable; with the background and outside touch set
        // below, a tap outside closes it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOutsideTouchable(true);
        // Measuring with unspecified specs gives the popup's natural width before it is shown,
        // which the placement below needs.
        view.measure(0, 0);
        int popWidth = view.getMeasuredWidth();
        LogUtil.i(TAG, "width:" + popWidth);
        // Right edges line up: x 100, width 300 and popWidth 200 put the popup's left edge at 200,
        // so it ends at 400 like the bubble, 5 dp above y.
        mPopupWindow.showAtLocation(targetView,
                Gravity.NO_GRAVITY,
                x + width - popWidth,
                y - UiUtil.dp2Px(5));
        changeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChangeClicked();
                }
                dismiss();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClicked();
                }
                dismiss();
            }
        });
        // Any status other than "speaker" is treated as earpiece mode, and the label offers the
        // other output.
        String tag = VoiceHelper.getInstance().getSpeakerStatus();
        if (tag.equals("speaker")) {
            changeTv.setText("听筒播放");
        } else {
            changeTv.setText("扬声器播放");
        }
        // Withdraw is offered only within 120 seconds of sending and only when status is "1"; at
        // exactly 120000 ms it is already hidden.
        if (System.currentTimeMillis() - time < 120 * 1000
                && status.equals("1")) {
            withDrawLl.setVisibility(View.VISIBLE);
        } else {
            withDrawLl.setVisibility(View.GONE);
        }
        withDrawLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.msg_recall();
                if(listener != null){
                    listener.onWithDrawClicked();
                }
                dismiss();
                // A missing preference reads as SHOW, so the hint appears on the first withdraw,
                // and HIDE is stored right after it is shown.
                if(SPUtil.getString(TextPop.FIRST_WITHDRAW, TextPop.SHOW).equals(TextPop.SHOW)){
                    final  CustomDialog dialog = new CustomDialog(mActivity);
                    dialog.showCusDialog(null
                            , "你可以撤回2分钟内发送的消息(部分旧版本的怡玩app不支持消息撤回)"
                            , null
                            , "确定");
                    dialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    SPUtil.setString(TextPop.FIRST_WITHDRAW, TextPop.HIDE);
                }
            }
        });

    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void setRightVoiceTipsPopListener(RightVoiceTipsPopListener listener) {
        this.listener = listener;
    }
}
