/*
 * Renders a received game invitation card with a 60-second reply window. setReadyStyle picks one
 * of four looks from the message status: timed out, refused, cancelled, or live with a countdown
 * and agree/cancel buttons. In the live look a CountTimer counts down the seconds left since the
 * send time. When it finishes, the card switches to the timed-out look and editMsgToTimeOut
 * rewrites the stored message. setReadyStyle and editMsgToRefused cancel any running timer before
 * changing the look, and clear or clearTimer cancel it on demand. Button clicks go to an
 * InviteListener.
 */
package com.syroria.app.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.safe.CountTimer;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.helper.InviteGameControl;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.im2.entity.CustomMsg;
import com.im2.entity.Message;
import com.im2.helper.ContactHelper;
import com.im2.helper.DBHelper;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 倒计时 View
 */
public class LeftGameCountDownView extends BaseCustomViewGroup<CustomIMMsgEntity> {

    /**
     * The reply window is in seconds and is compared against Unix-second timestamps.
     */
    private static final int SEC = 60;
    @BindView(R.id.shadow_bg_iv)
    ImageView shadowBgIv;
    @BindView(R.id.round_iv)
    RoundedImageView roundIv;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.invite_status_tv)
    TextView inviteStatusTv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.left_style_agree_tv)
    TextView leftStyleAgreeTv;
    @BindView(R.id.left_style_cancel_tv)
    TextView leftStyleCancelTv;
    @BindView(R.id.left_style_invite_ll)
    LinearLayout leftStyleInviteLl;
    @BindView(R.id.invite_again_tv)
    TextView inviteAgainTv;

    /**
     * setReadyStyle cancels this first, so a countdown started for an earlier message cannot keep
     * writing into this view or mark that message timed out.
     */
    private CountTimer timer;
    private InviteListener listener;

    public LeftGameCountDownView(Context context) {
        super(context);
    }

    public LeftGameCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftGameCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clear() {
        if (timer != null) {
            timer.cancel();
        }

    }

    public void setReadyStyle(CustomIMMsgEntity msg, Message message) {
        if (timer != null) {
            timer.cancel();
        }
        gameName.setText(msg.getGame_name());
        ImageHelper.getInstance().load(msg.getGame_pic(), roundIv);
        LogUtil.i(TAG, "Js:" + JsonParser.objectToString(msg));
        // Status -10000 maps to the timed-out look, -10002 to refused and -10004 to cancelled. Any
        // other status is treated as still open and goes on to the time check.
        if (msg.getMsg_status() == -10000) {
            LogUtil.i(TAG, "setTimeOutStyle");
            setTimeOutStyle();
        } else if (msg.getMsg_status() == -10002) {
            LogUtil.i(TAG, "setRefusedStyle");
            setRefusedStyle();
        } else if (msg.getMsg_status() == -10004) {
            setCancelStyle();
        } else {
            LogUtil.i(TAG, "setNormalStyle");
            setNormalStyle(msg, message);
        }
    }

    /**
     * The cancelled, refused and timed-out looks differ only in the status text. Each hides the
     * countdown and buttons, and shows the invite-again view and the shadow.
     */
    private void setCancelStyle() {

        countDownTv.setVisibility(GONE);
        leftStyleInviteLl.setVisibility(GONE);
        inviteAgainTv.setVisibility(VISIBLE);
        inviteStatusTv.setVisibility(VISIBLE);
        inviteStatusTv.setText("已取消");
        shadowBgIv.setVisibility(VISIBLE);

    }

    private void setRefusedStyle() {
        countDownTv.setVisibility(GONE);
        leftStyleInviteLl.setVisibility(GONE);
        inviteAgainTv.setVisibility(VISIBLE);
        inviteStatusTv.setVisibility(VISIBLE);
        inviteStatusTv.setText("已拒绝");
        shadowBgIv.setVisibility(VISIBLE);
    }

    private void setNormalStyle(CustomIMMsgEntity msg, Message message) {
        long send_time = msg.getSend_time();
        long unix = UnixUtil.getUnixStamp();
        LogUtil.i(TAG,"sendtime:"+send_time+"unix:"+unix);
        // Example: sent at 1000 and now 1045 gives 45 seconds passed and (60 - 45) * 1000 =
        // 15000ms left. At 1061 the gap is 61 and the card is shown as timed out with no timer. A
        // gap of exactly 60 still starts a timer with 0ms.
        if (unix - send_time > SEC) {
            setTimeOutStyle();
        } else {

            long pass_time_sec = unix - send_time;
            long total_time = (SEC - pass_time_sec) * 1000;
            countDownTv.setVisibility(VISIBLE);
            leftStyleInviteLl.setVisibility(VISIBLE);
            inviteAgainTv.setVisibility(GONE);
            inviteStatusTv.setVisibility(GONE);
            shadowBgIv.setVisibility(GONE);
            // Ticks come every 980ms, and onTick shows whole seconds by integer division; 14500ms
            // left displays "14".
            timer = new CountTimer(total_time, 980) {

                @Override
                public void init() {

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.i(LeftGameCountDownView.this.TAG,"millisUntilFinished:"+millisUntilFinished);
                    countDownTv.setText(millisUntilFinished / 1000 + "");
                }

                @Override
                public void onFinish() {
                    // On finish both the view and the stored message are moved to timed out, using
                    // the Message captured when this timer was built.
                    LeftGameCountDownView.this.setTimeOutStyle();
                    LeftGameCountDownView.this.editMsgToTimeOut(message);
                }

            };
            timer.start();
        }
    }


    /**
     * 已经拒绝
     *
     * @param message
     */
    public void editMsgToRefused(Message message) {
        // The countdown is stopped first, so it cannot later overwrite the refusal with a timeout.
        if (timer != null) {
            timer.cancel();
        }
        LogUtil.i(TAG, "editMsgToCancel");
        //这是一个自定义消息
        CustomIMMsgEntity msgEntity = CustomIMMsgEntity.parseMsg(message);
        if (msgEntity != null) {
            // Passes the refused status -10002, the same one setReadyStyle maps to the refused
            // look, with a list title and the sender's uid to CustomIMMsgEntity.sysMsg.
            CustomIMMsgEntity.sysMsg(msgEntity, message, -10002, "[邀请拒绝]", message.getSend_uid());
        }

        setRefusedStyle();

        // The refusal is sent to the invitation's sender, identified by the invitation's msg id.
        InviteGameControl.sendRefusedMsg(message.getSend_uid(), msgEntity.getMsg_id());

    }

    /**
     * 变成已经超时
     */
    public void editMsgToTimeOut(Message message) {
        //这是一个自定义消息
        CustomIMMsgEntity msgEntity = CustomIMMsgEntity.parseMsg(message);
        if (msgEntity != null) {
            // -10000 is the status setReadyStyle maps back to the timed-out look, so the card
            // keeps it after a reload.
            msgEntity.setMsg_status(-10000);
        }
        //解析content
        CustomMsg customMsg = JsonParser.getObject(CustomMsg.class, message.getContent());
        customMsg.setContent(JsonParser.objectToString(msgEntity));
        customMsg.setTitle("[邀请超时]");
        message.setContent(JsonParser.objectToString(customMsg));
        // The updated message is written to the message table, then handed to
        // ContactHelper.sysContentUpdate.
        DBHelper.getHelper().getSession().getMessageDao().update(message);
        ContactHelper.getHelper().sysContentUpdate(message);
    }


    /**
     * 超时
     */
    public void setTimeOutStyle() {
        countDownTv.setVisibility(GONE);
        leftStyleInviteLl.setVisibility(GONE);
        inviteAgainTv.setVisibility(VISIBLE);
        inviteStatusTv.setVisibility(VISIBLE);
        inviteStatusTv.setText("已超时");
        shadowBgIv.setVisibility(VISIBLE);
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(CustomIMMsgEntity data) {

    }

    @OnClick(R.id.left_style_cancel_tv)
    public void onLeftStyleCancelTvClicked() {

        // Clicks do nothing until setOnInviteListener has supplied a listener.
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.left_style_agree_tv)
    public void onLeftStyleAgreeTvClicked() {
        if (listener != null) {
            listener.onAgree();
        }
    }

    @Override
    protected int getLayoutID() {
        // The layout must contain all nine ids looked up in the binding class.
        return R.layout.custom_view_game_count_down_left;
    }

    @OnClick(R.id.invite_again_tv)
    public void onViewClicked() {
        if (listener != null){
            listener.onGameAgain();
        }
    }

    /**
     * Same effect as clear: stops the countdown without changing the current look.
     */
    public void clearTimer(){
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setOnInviteListener(InviteListener listener){
        this.listener = listener;
    }

    public interface InviteListener{
        void onCancel();
        void onAgree();
        void onGameAgain();
    }

}
