/*
 * Shows the sender's side of a game-invite chat message: the game name and picture, plus either a
 * live countdown or a final status with an "invite again" action. setReadyStyle is the entry
 * point; it cancels any running timer, then picks a style from the entity's message status. Only
 * the pending case starts a CountTimer. When that timer finishes, it switches the view to the
 * timed-out style, rewrites the stored message and notifies the recipient. The timer field is
 * shared by setReadyStyle, setNormalStyle and clear, and the GameListener set through
 * setGameListener receives taps on the invite-again view.
 */
package com.syroria.app.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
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

public class RightGameCountDownView extends BaseCustomViewGroup<CustomIMMsgEntity> {
    @BindView(R.id.round_iv)
    RoundedImageView roundIv;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.shadow_bg_iv)
    ImageView shadowBgIv;
    @BindView(R.id.invite_status_tv)
    TextView inviteStatusTv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.right_style_des_tv)
    TextView rightStyleDesTv;
    @BindView(R.id.invite_again_tv)
    TextView inviteAgainTv;
    /**
     * Length of the invite window in seconds; setNormalStyle compares elapsed seconds with it and
     * scales it by 1000 for the timer.
     */
    private static final int SEC = 60;
    /**
     * Countdown for the message currently shown; setReadyStyle and clear cancel it before it is
     * replaced or dropped.
     */
    private CountTimer timer;
    private GameListener listener;
    public RightGameCountDownView(Context context) {
        super(context);
    }

    public RightGameCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightGameCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_game_count_down;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(CustomIMMsgEntity data) {

    }

    /**
     * Stops a pending countdown so that its onFinish, which writes the timeout to the database and
     * sends a timeout message, never runs.
     */
    public void clear() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setReadyStyle(final CustomIMMsgEntity imMsgEntity, final Message message) {
        // Cancelling first matters when this view is given another message: otherwise the earlier
        // timer would keep writing its seconds into countDownTv and later switch this display to
        // timed out.
        if (timer != null) {
            timer.cancel();
        }
        gameName.setText(imMsgEntity.getGame_name());
        ImageHelper.getInstance().load(imMsgEntity.getGame_pic(), roundIv);
        // -10000 timed out, -10002 refused, -10004 cancelled, -10003 in game
        if (imMsgEntity.getMsg_status() == -10000) {
            LogUtil.i(TAG, "setTimeOutStyle");
            setTimeOutStyle();
        } else if (imMsgEntity.getMsg_status() == -10002) {
            LogUtil.i(TAG, "setRefusedStyle");
            setRefusedStyle();
        } else if (imMsgEntity.getMsg_status() == -10004) {
            setCancelStyle();
        } else if (imMsgEntity.getMsg_status() == -10003){
            setInGameStyle();
        } else {
            LogUtil.i(TAG, "setNormalStyle");
            setNormalStyle(imMsgEntity, message);
        }
    }

    /**
     * The in-game, cancelled, refused and timed-out styles differ only in the status text; each
     * hides the countdown and its description and shows the status, the shade over the picture and
     * the invite-again action.
     */
    private void setInGameStyle() {
        countDownTv.setVisibility(GONE);
        rightStyleDesTv.setVisibility(GONE);
        inviteAgainTv.setVisibility(VISIBLE);
        inviteStatusTv.setText("已失效");
        inviteStatusTv.setVisibility(VISIBLE);
        shadowBgIv.setVisibility(VISIBLE);
    }

    private void setCancelStyle() {
        countDownTv.setVisibility(GONE);
        rightStyleDesTv.setVisibility(GONE);
        inviteAgainTv.setVisibility(VISIBLE);
        inviteStatusTv.setText("已取消");
        inviteStatusTv.setVisibility(VISIBLE);
        shadowBgIv.setVisibility(VISIBLE);
    }

    private void setRefusedStyle() {
        countDownTv.setVisibility(GONE);
        rightStyleDesTv.setVisibility(GONE);
        inviteAgainTv.setVisibility(VISIBLE);
        inviteStatusTv.setText("被拒绝");
        inviteStatusTv.setVisibility(VISIBLE);
        shadowBgIv.setVisibility(VISIBLE);
    }

    private void setNormalStyle(final CustomIMMsgEntity imMsgEntity, final Message message) {
        long msgTime = imMsgEntity.getSend_time();
        long unix = UnixUtil.getUnixStamp();
        LogUtil.i(TAG, "sendtime:" + msgTime
                + "unix:" + unix);
        // Send time and clock are taken as seconds, since the difference is compared with SEC and
        // multiplied by 1000. More than 60 seconds elapsed goes straight to the timed-out style;
        // exactly 60 starts a 0 ms timer, and a send time ahead of the local clock gives a
        // negative difference and a countdown longer than 60 seconds.
        long time = unix - msgTime;
        if (time > SEC) {
            setTimeOutStyle();
        } else {
            countDownTv.setVisibility(VISIBLE);
            rightStyleDesTv.setVisibility(VISIBLE);
            inviteAgainTv.setVisibility(GONE);
            inviteStatusTv.setVisibility(GONE);
            shadowBgIv.setVisibility(GONE);
            // Remaining milliseconds: sent at 1000, now 1030, time is 30 and the timer runs
            // 60*1000 - 30*1000 = 30000 ms, ticking every 980 ms.
            timer = new CountTimer((SEC * 1000 - time * 1000), 980) {
                @Override
                public void init() {

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.i(RightGameCountDownView.this.TAG, "millisUntilFinished:" + millisUntilFinished);
                    // Whole seconds left, rounded down: 29400 ms shows 29.
                    countDownTv.setText("" + (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    setTimeOutStyle();
                    editMsgToTimeOut(message);
                    InviteGameControl.sendTimeOutMsg(imMsgEntity.getMsg_recipient_id(), imMsgEntity.getMsg_id());
                }
            };
            timer.start();
        }
    }

    /**
     * The entity parsed from the message gets status -10000 and is serialized back as the inner
     * content of the CustomMsg held in the message's content. The wrapper gets a fixed title, and
     * the result is saved through the message DAO and set as the contact's last content for the
     * receiving user.
     */
    private void editMsgToTimeOut(Message message) {
        CustomIMMsgEntity imMsgEntity = CustomIMMsgEntity.parseMsg(message);
        if (imMsgEntity != null) {
            imMsgEntity.setMsg_status(-10000);
        }
        CustomMsg customMsg = JsonParser.getObject(CustomMsg.class, message.getContent());
        customMsg.setContent(JsonParser.objectToString(imMsgEntity));
        customMsg.setTitle("[邀请超时]");
        message.setContent(JsonParser.objectToString(customMsg));
        //更新消息
        DBHelper.getHelper().getSession().getMessageDao().update(message);
        ContactHelper.getHelper().setLastContent(message, message.getReceive_uid());
    }

    /**
     * Reached from setReadyStyle, from setNormalStyle once the window has passed, and from
     * onFinish; it leaves the game name and picture as setReadyStyle set them.
     */
    public void setTimeOutStyle() {
        countDownTv.setVisibility(GONE);
        rightStyleDesTv.setVisibility(GONE);
        inviteStatusTv.setText("已超时");
        inviteAgainTv.setVisibility(VISIBLE);
        inviteStatusTv.setVisibility(VISIBLE);
        shadowBgIv.setVisibility(VISIBLE);
    }

    @OnClick(R.id.invite_again_tv)
    public void onViewClicked() {
        if (listener != null) {
            listener.onGameAgain();
        }
    }

    public void setGameListener(GameListener listener) {
        this.listener = listener;
    }

    public interface GameListener {
        void onGameAgain();
    }
}
