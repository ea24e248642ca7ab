/*
 * Shows an intimacy meter driven by an integer score, held as the string intimate and compared
 * with the shared static IntimateActivity.MAX_INTIMATE. setData sets the score and animates the
 * fill level. startAnim adds to the score, slides a "+N" label in, then after a pause slides it
 * out and opens a popup. Reaching the maximum switches to a full state: either a repeating grow,
 * wiggle and shrink loop, or a static look, chosen by a per-uid stored flag. Because of that flag,
 * setIntentData should be called first, and onDestroy must be called to stop the posted runnables
 * and animators.
 */
package com.syroria.app.im.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.dialog.IMIntimacyPop;
import com.syroria.app.im.acitivity.intimate.IntimateActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

public class IMIntimacyView extends BaseCustomViewGroup<String> {

    @BindView(R.id.im_intimacy_tv)
    TextView imIntimacyTv;
    @BindView(R.id.intimacy_iv)
    ImageView intimacyIv;
    @BindView(R.id.intimacy_full_love_iv)
    ImageView fullLoveIv;
    @BindView(R.id.intimacy_rl)
    RelativeLayout intimacyRl;
    @BindView(R.id.sup_iv)
    ImageView supIv;
    @BindView(R.id.space_view)
    View spaceView;
    private IMIntimacyPop imIntimacyPop;
    private String uid;
    private String name;
    private AnimationDrawable animationDrawable;
    private String intimate = "0";
    /**
     * Slides the label from right margin 0 to -100dp over 600ms while fading it. Alpha is 0.4
     * minus the fraction, clamped at zero, so the text is invisible from 40% of the way on. The
     * popup opens on the final frame.
     */
    private Runnable backRunnable = new Runnable() {
        @Override
        public void run() {

            backAnim = ValueAnimator.ofInt(0, -UiUtil.dp2Px(100));
            backAnim.setDuration(600);
            backAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    MarginLayoutParams layoutParams = (MarginLayoutParams) imIntimacyTv.getLayoutParams();
                    layoutParams.rightMargin = animatedValue;
                    imIntimacyTv.setLayoutParams(layoutParams);
                    float alpha = 1f - animation.getAnimatedFraction() - 0.6f;
                    if (alpha < 0) {
                        alpha = 0f;
                    }
                    imIntimacyTv.setAlpha(alpha);
                    if (animation.getAnimatedFraction() == 1f) {
                        startLoveAnim();
                    }

                }
            });
            backAnim.start();
        }
    };
    private ValueAnimator shockAnim;
    private ValueAnimator fullAnim;
    private ValueAnimator backAnim;
    private ValueAnimator openAnim;
    private onClickedListener listener;
    /**
     * Stops the full-state loop. The end listeners start the next phase only while this is false,
     * and both cancel listeners set it true.
     */
    private boolean cancel;
    private ValueAnimator waveAnim;
    /**
     * Resets the stop flag, then starts the first grow phase: the badge goes from 48 to 65dp and
     * the heart from 24 to 35dp.
     */
    Runnable showFullAnimRunnable = new Runnable() {
        @Override
        public void run() {
            cancel = false;
            startShockAnim(UiUtil.dp2Px(48), UiUtil.dp2Px(65), UiUtil.dp2Px(24), UiUtil.dp2Px(35), false);

        }
    };

    public IMIntimacyView(Context context) {
        super(context);
    }

    public IMIntimacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMIntimacyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Expects intimacyIv's background to be an AnimationDrawable; any other drawable makes
        // this cast throw.
        animationDrawable = (AnimationDrawable) intimacyIv.getBackground();
        animationDrawable.start();
    }

    /**
     * Stops everything this view starts. Without it, the delayed runnables and the repeating loop
     * keep updating views after the owner is gone.
     */
    public void onDestroy() {
        animationDrawable.stop();
        removeCallbacks(backRunnable);
        removeCallbacks(showFullAnimRunnable);
        stopShockAnim();

        if (openAnim != null) {
            openAnim.cancel();
        }
        if (backAnim != null) {
            backAnim.cancel();
        }
        if (imIntimacyPop != null) {
            imIntimacyPop.dismiss();
            imIntimacyPop.clearAnim();
        }
        if (waveAnim!=null){
            waveAnim.cancel();
        }
    }

    private void stopShockAnim() {
        // Set before cancel() because cancelling an animator also fires onAnimationEnd, and a
        // false flag there would start the next phase again.
        cancel = true;
        if (shockAnim != null) {
            shockAnim.cancel();
        }
        if (fullAnim != null) {
            fullAnim.cancel();
        }
    }

    @Override
    public void setData(String data) {
        // Null or empty input counts as zero so the parse does not fail. Other non-numeric text
        // still throws NumberFormatException.
        if (data == null || data.equals("")) {
            data = "0";
        }
        intimate = data;
        Integer i = Integer.valueOf(data);
        if (i>=IntimateActivity.MAX_INTIMATE) {
            // The stored flag defaults to "1". That value gives the animated loop and anything
            // else the static full state. The key includes uid, so without setIntentData it reads
            // "null_intimate".
            String s = SPUtil.getString(uid + "_intimate","1");
            if (s.equals("1")){
                showFullAnim();
            }else {
                showFullLove();
            }
        }else {
            // The fill moves intimacyIv's top margin from 20dp toward 0. With a maximum of 100, a
            // score of 50 ends at 10dp. A score of 5 gives p 0.05, which is raised to the 0.2
            // floor and ends at 16dp, so some fill always shows.
            float p = i *1f / IntimateActivity.MAX_INTIMATE;
            if (p<0.2f){
                p=0.2f;
            }
            float end = UiUtil.dp2Px(20) - UiUtil.dp2Px(20) * p;
            waveAnim = ValueAnimator.ofInt(UiUtil.dp2Px(20),(int)end);
            LogUtil.i(TAG," p :"+p+" MAX:"+IntimateActivity.MAX_INTIMATE+"end:"+end);
            waveAnim.setDuration(1000);
            waveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    MarginLayoutParams layoutParams = (MarginLayoutParams) intimacyIv.getLayoutParams();
                    layoutParams.topMargin = animatedValue;
                    intimacyIv.setLayoutParams(layoutParams);
                    if (animation.getAnimatedFraction() == 0.2f){
                        LogUtil.i(TAG,"animatedValue:"+animatedValue);
                    }
                }
            });
            waveAnim.start();
        }
    }

    @OnClick(R.id.intimacy_rl)
    public void onIntimacyIvClicked() {
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * setData and startAnim only store numeric text, so this parse succeeds after either has run.
     */
    public int getIntimate() {
        return Integer.parseInt(intimate);
    }

    /**
     * Uses the same margin formula as setData but applies it at once, without animation.
     */
    private void addWaveAnim(int i) {
        float p = i*1f / IntimateActivity.MAX_INTIMATE;
        if (p<0.2f){
            p=0.2f;
        }
        float end = UiUtil.dp2Px(20) - p * UiUtil.dp2Px(20);
        LogUtil.i(TAG,"end:"+end);
        MarginLayoutParams layoutParams = (MarginLayoutParams) intimacyIv.getLayoutParams();
        layoutParams.topMargin = (int) end;
        intimacyIv.setLayoutParams(layoutParams);
    }

    /**
     * The increment is added to the stored score, so 50 plus "30" becomes 80. Both values must
     * parse as integers.
     */
    public void startAnim(String intimate) {
        imIntimacyTv.setText("+" + intimate + "点");
        int i = Integer.valueOf(this.intimate) + Integer.valueOf(intimate);
        this.intimate = String.valueOf(i);

        String s = SPUtil.getString(uid + "_intimate","1");
        LogUtil.i(TAG," i:"+i);
        // Reaching the maximum with the flag at "1" returns here, so no label slide or popup runs
        // for that increment.
        if (i >= IntimateActivity.MAX_INTIMATE && s.equals("1")) {
            showFullAnim();
            return;
        }else {
            if (s.equals("1")){
                addWaveAnim(i);
            }else {
                showFullLove();
            }
        }

        // Clears any earlier label cycle first, so a quick second increment restarts it instead of
        // running two at once.
        removeCallbacks(backRunnable);
        if (openAnim != null) {
            openAnim.cancel();
        }
        if (backAnim != null) {
            backAnim.cancel();
        }
        if (imIntimacyPop != null) {
            imIntimacyPop.dismiss();
            imIntimacyPop.clearAnim();
        }
        // Slides the label from -100dp to 0 right margin over 800ms. Its last frame schedules the
        // slide-out one second later through backRunnable.
        openAnim = ValueAnimator.ofInt(0 - UiUtil.dp2Px(100), 0);
        openAnim.setDuration(800);
        imIntimacyTv.setAlpha(1);
        openAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                MarginLayoutParams layoutParams = (MarginLayoutParams) imIntimacyTv.getLayoutParams();
                layoutParams.rightMargin = animatedValue;
                imIntimacyTv.setLayoutParams(layoutParams);
                if (animation.getAnimatedFraction() == 1f) {
                    startBackAnim();
                }
            }
        });
        openAnim.start();
    }


    /**
     * The loop starts 100ms later from showFullAnimRunnable. Removing any pending post first keeps
     * repeated calls from queuing two starts.
     */
    private void showFullAnim() {
        stopShockAnim();
        supIv.setImageResource(R.mipmap.icon_sup_full);
        fullLoveIv.setVisibility(View.VISIBLE);
        removeCallbacks(showFullAnimRunnable);
        postDelayed(showFullAnimRunnable, 100);
    }

    /**
     * Stops the loop and sets the static full look: badge 48dp, heart 24dp, rotation 0.
     */
    public void showFullLove() {
        stopShockAnim();
        supIv.setImageResource(R.mipmap.icon_sup_full);
        fullLoveIv.setVisibility(View.VISIBLE);
        fullLoveIv.setRotation(0);
        ViewGroup.LayoutParams loves_params = fullLoveIv.getLayoutParams();
        loves_params.width = UiUtil.dp2Px(24);
        loves_params.height = UiUtil.dp2Px(24);

        ViewGroup.LayoutParams layoutParams = supIv.getLayoutParams();
        layoutParams.height = UiUtil.dp2Px(48);
        layoutParams.width = UiUtil.dp2Px(48);
        supIv.setLayoutParams(layoutParams);
    }

    private void startLoveAnim() {
        // mContext must be an Activity or this cast throws ClassCastException. The popup is kept
        // in a field so onDestroy and the next startAnim can dismiss it.
        imIntimacyPop = new IMIntimacyPop((Activity) mContext, spaceView);
        imIntimacyPop.show();
    }


    private void startBackAnim() {
        removeCallbacks(backRunnable);
        postDelayed(backRunnable, 1000);
    }

    public void setIntentData(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /**
     * Runs one phase of the full loop. supIv's size animates from size to size2 over 800ms with
     * strong acceleration, and fullLoveIv's size comes from EvaluateAnim for the same fraction
     * between full_star and full_end. A growing phase (less false) starts the wiggle on its last
     * frame. A shrinking phase (less true) starts the next growing phase when it ends, unless
     * cancel is set.
     */
    public void startShockAnim(int size, int size2, final int full_star, final int full_end, final boolean less) {
        shockAnim = ValueAnimator.ofInt(size, size2);
        shockAnim.setDuration(800);
        shockAnim.setInterpolator(new AccelerateInterpolator(5));

        shockAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (less) {
                    if (!cancel) {
                        startShockAnim(UiUtil.dp2Px(48), UiUtil.dp2Px(65), UiUtil.dp2Px(24), UiUtil.dp2Px(35), false);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancel = true;
            }
        });
        shockAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object animatedValue = animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = supIv.getLayoutParams();
                layoutParams.width = (int) animatedValue;
                layoutParams.height = (int) animatedValue;
                supIv.setLayoutParams(layoutParams);

                Integer value = EvaluateAnim.getValue(animation.getAnimatedFraction(), full_star, full_end);
                MarginLayoutParams loves_params = (MarginLayoutParams) fullLoveIv.getLayoutParams();
                loves_params.width = value;
                loves_params.height = value;
                fullLoveIv.setLayoutParams(loves_params);
                if (animation.getAnimatedFraction() == 1f && !less) {
                    startFullAnim();
                }
            }
        });
        shockAnim.start();
    }

    private void startFullAnim() {
        // CycleInterpolator(4) makes the angle swing between -35 and 35 degrees four times in one
        // second, ending at 0. When it ends, the shrink phase follows unless cancel is set.
        fullAnim = ValueAnimator.ofInt(0, 35);
        fullAnim.setDuration(1000);
        fullAnim.setInterpolator(new CycleInterpolator(4));
        fullAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!cancel) {
                    startShockAnim(UiUtil.dp2Px(65), UiUtil.dp2Px(48), UiUtil.dp2Px(35), UiUtil.dp2Px(24), true);
                }
                LogUtil.i(TAG, "onAnimationEnd:");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancel = true;
            }
        });
        fullAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (int) animation.getAnimatedValue();
                fullLoveIv.setRotation(i);
            }
        });
        fullAnim.start();
    }


    /**
     * Writes the static maximum, so the threshold changes for every instance and for
     * IntimateActivity. It throws if i is not an integer.
     */
    public void setMaxIntimate(String i) {
        IntimateActivity.MAX_INTIMATE = Integer.parseInt(i);
    }


    public void setOnClickedListener(onClickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_im_intimacy;
    }

    public interface onClickedListener {
        void onClick();
    }
}
