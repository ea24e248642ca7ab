/*
 * Builds the long-press popup for a chat message with copy, delete and withdraw entries. show
 * inflates a fresh layout and PopupWindow on each call and chooses which entries appear from
 * oneShow and from the message side, age, status and type. It then places the popup at the
 * bubble's left edge for LEFT messages or its right edge otherwise. Actions go to TextPopListener,
 * if set, and dismiss the window; withdrawing also shows a hint once, tracked by the
 * FIRST_WITHDRAW preference that RightVoiceTipsPop reads too.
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
import com.syroria.app.im.acitivity.chatting.ChattingAdapter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;

public class TextPop {
    /**
     * Preference key for the withdraw hint; SHOW is the default read when the key is unset, and
     * HIDE is written once the hint has been shown.
     */
    public static final String FIRST_WITHDRAW = "first_withdraw";
    public static final String HIDE = "1";
    public static final String SHOW = "0";
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private View targetView;
    private PopupWindow mPopupWindow;
    private TextView copyTv;
    private TextView deleteTv;
    private LinearLayout withdrawLl;
    public TextPopListener listener;
    /**
     * When true, the copy entry and its divider are hidden; the value carries over between show
     * calls until changed.
     */
    private boolean oneShow = false;

    public interface TextPopListener {
        void onCopyClicked();

        void onDeleteClicked();

        void onWithDrawClicked();
    }


    public TextPop(Activity mActivity, View targetView) {
        this.mActivity = mActivity;
        this.targetView = targetView;
    }

    public void setOneShow(boolean oneShow) {
        this.oneShow = oneShow;
    }

    /**
     * time is the send time in milliseconds; status must not be null for a RIGHT message under two
     * minutes old, and msgType must not be null when status is also "1".
     */
    public void show(int x, int y, int width, ChattingAdapter.ChattingType type,
                     String msgType, long time, String status) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_im_text, null);
        copyTv = (TextView) view.findViewById(R.id.im_pop_copy_tv);
        deleteTv = (TextView) view.findViewById(R.id.im_pop_delete_tv);
        View line = view.findViewById(R.id.line);
        withdrawLl = (LinearLayout) view.findViewById(R.id.im_pop_withdraw_ll);
        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.root_view);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.mipmap.transparent));
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOutsideTouchable(true);

        if (oneShow) {
            copyTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            copyTv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        long currentTime = System.currentTimeMillis();
        // Withdraw needs all of these: a RIGHT message, under 2 * 60 * 1000 = 120000 ms old,
        // status "1", and a type of img, voice or text; any other combination hides it.
        if (type == ChattingAdapter.ChattingType.RIGHT
                && currentTime - time < 2 * 60 * 1000
                && status.equals("1")) {
            if (msgType.equals("img")
                    || msgType.equals("voice")
                    || msgType.equals("text")) {
                withdrawLl.setVisibility(View.VISIBLE);
            } else {
                withdrawLl.setVisibility(View.GONE);
            }
        } else {
            withdrawLl.setVisibility(View.GONE);
        }
        // Measured before showing so that popWidth is known for right alignment.
        view.measure(0, 0);
        int popWidth = view.getMeasuredWidth();
        LogUtil.i(TAG, "----x " + x + "view width:"
                + targetView.getWidth() + "悬浮窗宽度" + popWidth);
        if (type == ChattingAdapter.ChattingType.LEFT) {
            // Left messages anchor the popup at x with a left-side background; both sides sit 5 dp
            // above y.
            rootView.setBackground(mActivity.getResources().getDrawable(R.drawable.img_left_voice_long_clicked_bg));
            mPopupWindow.showAtLocation(targetView,
                    Gravity.NO_GRAVITY,
                    x,
                    y - UiUtil.dp2Px(5));
        } else {
            // Right alignment uses the target view's own width: with x 100, view width 300 and
            // popWidth 200, distance is 100 and the popup starts at 200, ending level with the
            // view at 400.
            int distance = targetView.getWidth() - popWidth;
            rootView.setBackground(mActivity.getResources().getDrawable(R.drawable.img_right_voice_long_clicked_bg));
            mPopupWindow.showAtLocation(targetView,
                    Gravity.NO_GRAVITY,
                    x + distance,
                    y - UiUtil.dp2Px(5));
        }

        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopyClicked();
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
        withdrawLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.msg_recall();
                if (listener != null) {
                    listener.onWithDrawClicked();
                }
                dismiss();
                // Storing HIDE as soon as the dialog is shown keeps it from appearing again, even
                // if this one is never confirmed.
                if(SPUtil.getString(FIRST_WITHDRAW, SHOW).equals(SHOW)){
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
                    SPUtil.setString(FIRST_WITHDRAW, HIDE);
                }
            }
        });
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void setTextPopListener(TextPopListener listener) {
        this.listener = listener;
    }
}
