/*
 * Voice bubble with a playback animation. setVoiceTime shows the clip length in whole seconds and
 * sizes the bubble from it. animStart swaps the icon for a frame animation and, unless asked for
 * the animation only, starts a Timer for the stored duration; when that Timer finishes, it stops
 * the animation and notifies the listener. A long press opens a LeftVoiceTipsPop above the bubble
 * and passes its change and delete choices on to the listener. hideUnRead hides the unread dot and
 * saves the message with its voice content marked as read.
 */
package com.syroria.app.im.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.im.Timer;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.im2.entity.Message;
import com.im2.entity.Voice;
import com.im2.helper.MsgHelper;

/**
 * 带语音播放动画的view
 */
public class IMLeftVoicePlayView extends BaseCustomViewGroup {

    @BindView(R.id.voice_time_tv)
    TextView voiceTimeTv;
    @BindView(R.id.voice_play_iv)
    ImageView voicePlayIv;
    @BindView(R.id.voice_ll)
    LinearLayout voiceLl;
    @BindView(R.id.voice_unread_view)
    View unReadView;

    /**
     * Holds the animation started by animStart so animStop can stop it; it is null until the first
     * animStart.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Clip length in milliseconds, set by setVoiceTime. animStart uses it as the Timer's duration,
     * so setVoiceTime has to be called first.
     */
    private long time;
    /**
     * True from animStart until animStop, including when animStop is called by the Timer's finish;
     * read through getPlay.
     */
    private boolean isPlay = false;

    private boolean tempMode = false;


    /**
     * May be null; every forwarding path checks it before calling it.
     */
    private LeftVoiceTipsPop.LeftVoiceTipsPopListener listener;


    public IMLeftVoicePlayView(Context context) {
        super(context);
    }

    public IMLeftVoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMLeftVoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_play_left;
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    protected void init() {
        //长按弹出操作提示框
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //处理左侧弹窗
                int[] location = new int[2];
                // location receives the view's top-left corner in screen pixels. The popup is
                // shown one view height above that top and is given the view's width. For example,
                // a 60px-high bubble at y=800 gives yoff=740.
                IMLeftVoicePlayView.this.getLocationOnScreen(location);
                LogUtil.i(TAG, "getLocationOnScreen: x " + location[0] + "---y" + location[1]);
                int xoff = location[0];
                int yoff = location[1] - IMLeftVoicePlayView.this.getHeight();
                int xpos = IMLeftVoicePlayView.this.getWidth();

                // This view must have been created with an Activity context; any other Context
                // type throws ClassCastException on long press.
                Activity context = (Activity) mContext;
                LeftVoiceTipsPop pop = new LeftVoiceTipsPop(context, IMLeftVoicePlayView.this);
                pop.show(xoff, yoff, xpos);
                // Only the change and delete choices are forwarded. The popup's onVoiceFinish does
                // nothing here; playback completion reaches the listener from the Timer in
                // animStart.
                pop.setRightVoiceTipsPopListener(new LeftVoiceTipsPop.LeftVoiceTipsPopListener() {
                    @Override
                    public void onChangeClicked() {
                        if (listener != null)
                            listener.onChangeClicked();
                    }

                    @Override
                    public void onDeleteClicked() {
                        if (listener != null)
                            listener.onDeleteClicked();
                    }

                    @Override
                    public void onVoiceFinish() {

                    }
                });

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

    }


    /**
     * Restores the full alpha and the icon and duration that setTempMode hides.
     */
    public void setVoiceTime(long time) {
        setAlpha(1f);
        voicePlayIv.setVisibility(VISIBLE);
        voiceTimeTv.setVisibility(VISIBLE);
        //播放器空闲
        voicePlayIv.setBackground(mContext.getResources().getDrawable(R.mipmap.im_icon_voice_left_2));
        this.time = time;   //毫秒
        // Integer division truncates, so 2999 ms shows as 2'' and keeps the minimum width.
        int sec = (int) (time / 1000);
        voiceTimeTv.setText(sec + "''");
        ViewGroup.LayoutParams layoutParams = voiceLl.getLayoutParams();
        int width0 = UiUtil.dp2Px(75);
        // Width starts at 75dp and grows by 5dp for each second beyond two, capped at 120dp. A 5 s
        // clip gives 75+3*5 = 90dp, and clips of 11 s or longer reach the cap.
        if (sec <= 2) {
            layoutParams.width = width0;
        } else {
            int voiceWidth = (sec - 2) * UiUtil.dp2Px(5) + width0;
            if (voiceWidth > UiUtil.dp2Px(120))
                voiceWidth = UiUtil.dp2Px(120);
            layoutParams.width = voiceWidth;
        }
        voiceLl.setLayoutParams(layoutParams);

    }

    public void showUnRead() {
        unReadView.setVisibility(VISIBLE);
    }

    public void hideUnRead(Message msg) {
        unReadView.setVisibility(GONE);

        // With a null message, only the dot is hidden and nothing is saved.
        if (msg == null)
            return;

        //标记为已读并更新消息
        Voice voice = JsonParser.getObject(Voice.class, msg.getContent());
        voice.setRead_status("1");
        msg.setContent(JsonParser.objectToString(voice));
        MsgHelper.getHelper().updateMsg(msg);
    }

    /**
     * With onlyAnim true, no Timer is started, and the animation runs until the caller invokes
     * animStop.
     */
    public void animStart(final boolean onlyAnim) {
        voicePlayIv.setBackground(mContext.getResources().getDrawable(R.drawable.left_voice_anim));
        // The cast requires R.drawable.left_voice_anim to be an animation-list drawable.
        animationDrawable = (AnimationDrawable) voicePlayIv.getBackground();
        animationDrawable.start();
        isPlay = true;
        if (!onlyAnim) {

            // Built from the duration stored by setVoiceTime and 980. onTick does nothing; only
            // onFinish acts.
            timer = new Timer(time, 980) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // animStop runs before the listener is called, so getPlay already returns
                    // false inside onVoiceFinish.
                    animStop();
                    if (listener != null)
                        listener.onVoiceFinish();
                }
            };
            timer.start();
        }
    }

    /**
     * Only the most recently created Timer is kept, and that is the one animStop cancels.
     */
    private Timer timer;

    /**
     * Can be called before any animStart, because both the drawable and the Timer are
     * null-checked.
     */
    public void animStop() {
        isPlay = false;
        if (animationDrawable != null)
            animationDrawable.stop();
        voicePlayIv.setBackground(mContext.getResources().getDrawable(R.mipmap.im_icon_voice_left_2));
        if (timer != null) {
            timer.cancel();
        }

    }

    public boolean getPlay() {
        return isPlay;
    }

    /**
     * Builds a placeholder message of type voice_temp that carries the current user's id and
     * avatar and has no content or send time.
     */
    public static Message createTempVoiceMessage() {
        Message message = new Message();
        message.setMsg_type("voice_temp");
        message.setSend_uid(UserUtil.getUid());
        message.setSend_avatar(UserUtil.getAvatar());
        return message;
    }

    /**
     * Hides the icon and duration, sets a placeholder background, fixes the width at 55dp and dims
     * the bubble to 70% alpha.
     */
    public void setTempMode(boolean tempMode) {
        this.tempMode = tempMode;

        //去掉音频时长信息
        voicePlayIv.setVisibility(GONE);
        voiceTimeTv.setVisibility(GONE);
        voiceLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_20_radio_7db7f9_no_store));

        ViewGroup.LayoutParams layoutParams = voiceLl.getLayoutParams();
        layoutParams.width = UiUtil.dp2Px(55);
        voiceLl.setLayoutParams(layoutParams);

        setAlpha(0.7f);

    }


    public void setLeftVoiceTipsChangeListener(LeftVoiceTipsPop.LeftVoiceTipsPopListener listener) {
        this.listener = listener;
    }
}
