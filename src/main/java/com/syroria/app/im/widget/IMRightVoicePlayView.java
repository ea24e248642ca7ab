/*
 * Voice bubble with a playback animation and a pulsing placeholder mode. setVoiceTime records the
 * clip length, send time and send value, shows the length in whole seconds and sizes the bubble
 * from it. animStart runs a frame animation and, unless only the animation is wanted, a Timer for
 * the stored duration that stops it on finish. setTempMode makes the bubble a placeholder whose
 * alpha pulses through a repeating ValueAnimator, and setVoiceTime and clearTempAnim cancel it. A
 * long press opens a RightVoiceTipsPop and forwards its change, withdraw and delete choices to the
 * listener.
 */
package com.syroria.app.im.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.im.Timer;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.im2.entity.Message;

/**
 * 带语音播放动画的view
 */
public class IMRightVoicePlayView extends BaseCustomViewGroup {

    @BindView(R.id.voice_time_tv)
    TextView voiceTimeTv;
    @BindView(R.id.voice_play_iv)
    ImageView voicePlayIv;
    @BindView(R.id.voice_ll)
    LinearLayout voiceLl;

    /**
     * Holds the running frame animation for animStop; it is null before the first animStart.
     */
    private AnimationDrawable animationDrawable;
    private long time;
    private boolean isPlay = false;
    /**
     * send and send_time are set by setVoiceTime and used only when they are passed to the popup
     * on long press.
     */
    private String send;
    private long send_time;
    private boolean tempMode = false;

    /**
     * May be null; each forwarded popup callback checks it.
     */
    private RightVoiceTipsPop.RightVoiceTipsPopListener listener;
    /**
     * The placeholder pulse animator. setTempMode cancels any previous one before creating a new
     * one, so at most one runs.
     */
    private ValueAnimator valueAnimator;

    public IMRightVoicePlayView(Context context) {
        super(context);
    }

    public IMRightVoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMRightVoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_play;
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
                int[] location = new int[2];
                IMRightVoicePlayView.this.getLocationOnScreen(location);
                LogUtil.i(TAG, "getLocationOnScreen: x " + location[0] + "---y" + location[1]);
                int xoff = location[0];
                // The popup is placed one view height above the bubble's top on screen. For
                // example, a 60px-high view at y=800 gives yoff=740.
                int yoff = location[1] - IMRightVoicePlayView.this.getHeight();
                int xpos = IMRightVoicePlayView.this.getWidth();

                // Requires an Activity context; any other Context type throws ClassCastException
                // here.
                Activity context = (Activity) mContext;
                RightVoiceTipsPop pop = new RightVoiceTipsPop(context, IMRightVoicePlayView.this);
                pop.show(xoff, yoff, xpos, send_time, send);
                // All three popup choices are forwarded to the listener when one is set.
                pop.setRightVoiceTipsPopListener(new RightVoiceTipsPop.RightVoiceTipsPopListener() {
                    @Override
                    public void onChangeClicked() {
                        if (listener != null)
                            listener.onChangeClicked();
                    }

                    @Override
                    public void onWithDrawClicked() {
                        if (listener != null)
                            listener.onWithDrawClicked();
                    }

                    @Override
                    public void onDeleteClicked() {
                        if (listener != null)
                            listener.onDeleteClicked();
                    }
                });

                // Consumes the long press so that no click follows it.
                return true;
            }
        });
    }


    public void setVoiceTime(long time,long sendTime,String send) {
        // The pulse is cancelled before alpha is set to 1; otherwise the animator's next frame
        // would overwrite the alpha again.
        if (valueAnimator != null)
            valueAnimator.cancel();

        this.send = send;
        this.send_time = sendTime;
        setAlpha(1f);
        voicePlayIv.setVisibility(VISIBLE);
        voiceTimeTv.setVisibility(VISIBLE);
        //播放器空闲
        voicePlayIv.setBackground(mContext.getResources().getDrawable(R.mipmap.im_icon_voice_right_3));
        this.time = time;   //毫秒
        // Whole seconds by truncation, so 3500 ms shows as 3'' and gives 75+1*5 = 80dp.
        int sec = (int) (time / 1000);
        voiceTimeTv.setText(sec + "''");
        ViewGroup.LayoutParams layoutParams = voiceLl.getLayoutParams();
        int width0 = UiUtil.dp2Px(75);
        // Two seconds or less gives 75dp. Each extra second adds 5dp, clamped at 120dp from 11 s
        // upward.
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


    /**
     * setVoiceTime has to come first, because the Timer runs for the stored time. With onlyAnim
     * true, the caller must end the animation with animStop.
     */
    public void animStart(final boolean onlyAnim) {

        voicePlayIv.setBackground(mContext.getResources().getDrawable(R.drawable.right_voice_anim));
        // The cast requires R.drawable.right_voice_anim to be an animation-list drawable.
        animationDrawable = (AnimationDrawable) voicePlayIv.getBackground();
        animationDrawable.start();
        isPlay = true;
        if (!onlyAnim) {
            timer = new Timer(time, 980) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // On finish the bubble only stops its own animation; no listener is called.
                    animStop();
                }
            };
            timer.start();
        }
    }

    /**
     * Stops the pulse without resetting alpha, so the view keeps whatever alpha the last frame
     * set, somewhere between 0.6 and 1.
     */
    public void clearTempAnim() {
        if (valueAnimator != null)
            valueAnimator.cancel();
    }

    private Timer timer;

    /**
     * Null checks let this run before any animStart; it also cancels the most recent Timer if one
     * was created.
     */
    public void animStop() {
        isPlay = false;
        if (animationDrawable != null)
            animationDrawable.stop();
        voicePlayIv.setBackground(mContext.getResources().getDrawable(R.mipmap.im_icon_voice_right_3));
        if (timer != null) {
            timer.cancel();
        }
    }

    public boolean getPlay() {
        return isPlay;
    }

    /**
     * Placeholder message of type voice_temp, stamped with the current user's id and avatar and
     * with UnixUtil.getUnix() as the send time; it has no content.
     */
    public static Message createTempVoiceMessage() {
        Message message = new Message();
        message.setMsg_type("voice_temp");
        message.setSend_uid(UserUtil.getUid());
        message.setSend_time(UnixUtil.getUnix());
        message.setSend_avatar(UserUtil.getAvatar());
        return message;
    }

    /**
     * Hides the icon and duration, sets a 55dp placeholder background, then pulses alpha between
     * 0.6 and 1. Each one-second run reverses direction, so a full fade out and back takes two
     * seconds and repeats until cancelled.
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

        if (valueAnimator != null)
            valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofFloat(0.6f, 1f);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);  //无限循环
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's value is applied directly as the view's alpha, so setAlpha calls
                // made elsewhere are overridden while the animator runs.
                Float animatedValue = (Float) animation.getAnimatedValue();
                Log.i(TAG, "animatedValue:" + animatedValue);
                setAlpha(animatedValue);
            }
        });
        valueAnimator.start();

    }

    public void setRightVoiceTipsChangeListener(RightVoiceTipsPop.RightVoiceTipsPopListener listener) {
        this.listener = listener;

    }
}
