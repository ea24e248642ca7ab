/*
 * Animates a row of 35 bar images as a progress sweep, where each bar has a fixed height level
 * from 1 to 5 and is drawn gray until the sweep reaches it and white after. init fills the level
 * list, and addRate then adds one ImageView child per entry in the same order, so child i always
 * draws list entry i. setMaxTime sets the duration that start uses. pause records the reached bar
 * and the remaining time, replay resumes from that bar, and endAnim grays every bar and restores
 * the full duration. The animators share their progress through animatedValue, offset and
 * anim_time.
 */
package com.syroria.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class VoiceRateView extends LinearLayout {

    //音波条列表
    private List<VoiceRateEntity> rateList;
    //动画时长
    private long anim_time;
    /**
     * Full duration from setMaxTime, kept so endAnim can restore anim_time after a pause has
     * shortened it.
     */
    private long max_time;
    //开始播放的位置
    private int offset = 0;
    private ValueAnimator animator;
    private ValueAnimator pauseAnim;
    /**
     * Last value from whichever animator ran, i.e. how many bars are currently lit.
     */
    private int animatedValue;

    /**
     * Written by pause and replay; nothing in this class reads it.
     */
    public boolean pause = false;

    public VoiceRateView(Context context) {
        super(context);
        init(context);
    }

    public VoiceRateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The list must be full before addRate runs, because addRate creates exactly one view per
     * entry.
     */
    private void init(Context context) {
        rateList = new ArrayList<>();
        rateList.add(new VoiceRateEntity(false, 4));
        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 2));
        rateList.add(new VoiceRateEntity(false, 2));

        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 4));
        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 5));
        rateList.add(new VoiceRateEntity(false, 4));

        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 2));
        rateList.add(new VoiceRateEntity(false, 1));
        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 5));

        rateList.add(new VoiceRateEntity(false, 4));
        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 2));
        rateList.add(new VoiceRateEntity(false, 2));
        rateList.add(new VoiceRateEntity(false, 2));

        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 5));
        rateList.add(new VoiceRateEntity(false, 2));
        rateList.add(new VoiceRateEntity(false, 1));
        rateList.add(new VoiceRateEntity(false, 2));

        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 4));
        rateList.add(new VoiceRateEntity(false, 2));
        rateList.add(new VoiceRateEntity(false, 1));

        rateList.add(new VoiceRateEntity(false, 2));
        rateList.add(new VoiceRateEntity(false, 3));
        rateList.add(new VoiceRateEntity(false, 2));
        rateList.add(new VoiceRateEntity(false, 1));
        rateList.add(new VoiceRateEntity(false, 2));

        addRate();

        setOrientation(HORIZONTAL);
    }

    /**
     * Grays every bar by pairing child i with list entry i, which holds while addRate is the only
     * code that adds children.
     */
    private void cancelAllStatus() {
        for (int i = 0; i < rateList.size(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(getRateRes(rateList.get(i).getRate(), false));
        }
    }

    /**
     * Every entry starts with load false, so each bar starts with its gray image.
     */
    private void addRate() {
        for (int i = 0; i < rateList.size(); i++) {
            VoiceRateEntity voiceRate = rateList.get(i);
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            imageView.setImageResource(getRateRes(voiceRate.getRate(), voiceRate.isLoad()));
            addView(imageView);
        }
    }

    /**
     * Sweeps an int linearly from 0 to the bar count over anim_time and lights every bar below the
     * current value. Example: with 35 bars, at half the duration the value is 17, so bars 0 to 16
     * are white. setRepeatCount(1) plays the sweep a second time after the first.
     */
    public void start() {
        animator = ValueAnimator.ofInt(0, rateList.size());
        animator.setDuration(anim_time);
        animator.setRepeatCount(1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatedValue = (int) valueAnimator.getAnimatedValue();
                LogUtil.i("VoiceRateView", "animatedValue:" + animatedValue + "剩余时间:" + anim_time);
                notifyRateStatus(animatedValue);


            }
        });
        animator.start();
    }

    /**
     * Bars are only ever turned white here, and only cancelAllStatus turns them gray again; a
     * value of 0 lights none and 35 lights all.
     */
    private void notifyRateStatus(int animatedValue) {
        for (int i = 0; i < rateList.size(); i++) {
            if (i < animatedValue) {
                ((ImageView) getChildAt(i)).setImageResource(getRateRes(rateList.get(i).getRate(), true));
            }
        }
    }

    /**
     * Resumes from offset to the last bar over anim_time, which pause has set to the remaining
     * time. Example: paused at 17 with 4000 ms left, the last 18 steps run over 4000 ms.
     */
    public void replay() {
        pause = false;
        pauseAnim = ValueAnimator.ofInt(offset, rateList.size());
        pauseAnim.setDuration(anim_time);
        pauseAnim.setRepeatCount(1);
        pauseAnim.setInterpolator(new LinearInterpolator());
        pauseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatedValue = (int) valueAnimator.getAnimatedValue();
                LogUtil.i("VoiceRateView", " replay animatedValue:" + animatedValue + "剩余时间:" + anim_time);
                notifyRateStatus(animatedValue);
            }
        });
        pauseAnim.start();
    }

    /**
     * The reached value is copied into offset before the animators are cancelled, and remainTime
     * becomes the duration that replay uses.
     */
    public void pause(long remainTime) {
        offset = animatedValue;
        animator.cancel();
        if (pauseAnim != null) {
            pauseAnim.cancel();
        }
        pause = true;
        anim_time = remainTime;
        LogUtil.i("VoiceRateView", "剩余播放时间");
    }

    /**
     * Sets both the full and the current duration; the int ms argument widens to long.
     */
    public void setMaxTime(int anim_time) {
        max_time = anim_time;
        this.anim_time = anim_time;
    }

    /**
     * Stops both animators, zeroes the position and offset, grays all bars and restores anim_time
     * to max_time, so the next start or replay runs the full length.
     */
    public void endAnim() {
        if (animator != null) {
            animator.cancel();
            animator.end();
        }
        animatedValue = 0;
        if (pauseAnim != null) {
            pauseAnim.cancel();
            pauseAnim.end();
        }
        cancelAllStatus();
        offset = 0;
        anim_time = max_time;
    }

    /**
     * Maps level 1 to 5 to the white image when loaded, or to the gray one otherwise; any other
     * level returns 0.
     */
    private int getRateRes(int rate, boolean isLoad) {
        if (isLoad) {
            if (rate == 1) {
                return R.mipmap.voice_rate_white_1;
            } else if (rate == 2) {
                return R.mipmap.voice_rate_white_2;
            } else if (rate == 3) {
                return R.mipmap.voice_rate_white_3;
            } else if (rate == 4) {
                return R.mipmap.voice_rate_white_4;
            } else if (rate == 5) {
                return R.mipmap.voice_rate_white_5;
            }
        } else {
            if (rate == 1) {
                return R.mipmap.voice_rate_gray_1;
            } else if (rate == 2) {
                return R.mipmap.voice_rate_gray_2;
            } else if (rate == 3) {
                return R.mipmap.voice_rate_gray_3;
            } else if (rate == 4) {
                return R.mipmap.voice_rate_gray_4;
            } else if (rate == 5) {
                return R.mipmap.voice_rate_gray_5;
            }
        }
        return 0;
    }


    @Data
    public class VoiceRateEntity {
        private boolean load;
        private int rate;

        public VoiceRateEntity(boolean load, int rate) {
            this.load = load;
            this.rate = rate;
        }
    }
}
