/*
 * Custom view group that plays a staged entrance. start shows the user's gender badge and avatar,
 * then scales the avatar block up from half size while fading it in. After 800 ms it slides and
 * fades in the caption, and 500 ms after that it starts an endless rotation of the scan image. The
 * annotated fields are filled from the layout by the generated binding. scanAnimator holds the
 * running rotation, so a new scanAnim cancels the old one and detach and reattach cancel or
 * restart it.
 */
package com.syroria.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.ainim.IScaleAnimation;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class RadarView extends BaseCustomViewGroup {

    public interface ScanListener{
        void onScanStart();
    }

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.sex_iv)
    RoundedImageView sexIv;
    @BindView(R.id.avatar_rl)
    RelativeLayout avatarRl;
    @BindView(R.id.radar_view_tv)
    TextView radarViewTv;
    @BindView(R.id.radar_scan_iv)
    ImageView radarScanIv;

    private ScanListener listener;

    /**
     * Kept so the rotation can be cancelled on detach or before a new one starts, and restarted on
     * reattach.
     */
    private ValueAnimator scanAnimator;

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_radar_view;
    }

    @Override
    protected void init() {
    }

    @Override
    public void setData(Object bean) {
    }

    public void start() {

        setVisibility(VISIBLE);

        //设置性别
        String sex = UserUtil.getSex();

        if (sex.equals("1")) {
            //男
            sexIv.setVisibility(VISIBLE);
            sexIv.setImageResource(R.mipmap.icon_voice_sex_boy);
        } else if (sex.equals("2")) {
            //女
            sexIv.setVisibility(VISIBLE);
            sexIv.setImageResource(R.mipmap.icon_voice_sex_girl);
        } else {
            //空
            sexIv.setVisibility(INVISIBLE);
        }

        ImageHelper.getInstance().load(UserUtil.getAvatar(), avatarIv);

        // Scales from 0.5 to 1.0 around the centre with an overshoot interpolator. The listener
        // uses the reported percent as alpha, clamped at 1 because alpha cannot exceed it.
        IScaleAnimation animation = new IScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setOnScaleAnimListener(new IScaleAnimation.ScaleAnimListener() {
            @Override
            public void onChange(float percent) {
                LogUtil.i(TAG,"percent:" + percent);
                if (percent > 1) percent = 1.0f;
                avatarRl.setAlpha(percent);
            }
        });
        avatarRl.startAnimation(animation);

        // Alpha starts at 0 so the block stays hidden until the listener raises it.
        avatarRl.setAlpha(0f);
        avatarRl.setVisibility(VISIBLE);

        // The 800 ms delay equals the scale duration, so the caption starts once the avatar has
        // settled.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                textAnim();
            }
        },800);

        // Setting a click listener makes the view clickable, so taps on it are taken here and not
        // passed to views behind it.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void textAnim() {

        radarViewTv.setVisibility(VISIBLE);

        // EvaluateAnim is given 105 dp and 35 dp and reports a size and alpha, which the listener
        // applies as the caption's top margin and alpha.
        EvaluateAnim evaluateAnim = new EvaluateAnim(UiUtil.dp2Px(105f), UiUtil.dp2Px(35f), new EvaluateAnim.onViewChangeListener() {
            @Override
            public void onChange(int size, float alpha) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) radarViewTv.getLayoutParams();
                params.topMargin = size;
                radarViewTv.setLayoutParams(params);
                radarViewTv.setAlpha(alpha);
            }
        });
        evaluateAnim.setDuration(500);
        startAnimation(evaluateAnim);

        // The scan starts 500 ms later, matching the caption animation's duration.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                scanAnim();
            }
        },500);
    }

    private void scanAnim() {
        radarScanIv.setVisibility(VISIBLE);
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        // Runs from 0 to 360 every 3 s, linear and repeating forever, so the image turns at a
        // steady 120 degrees per second.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,360);
        scanAnimator = valueAnimator;
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int num = (int) animation.getAnimatedValue();
                //getWidth获得布局时的尺寸
                radarScanIv.setPivotX(radarScanIv.getWidth()/2);
                radarScanIv.setPivotY(radarScanIv.getHeight()/2);
                //设置的是view围绕中心点旋转
                radarScanIv.setRotation(num);

            }
        });
        valueAnimator.start();

        if (listener != null){
            listener.onScanStart();
        }

    }

    public void setScanListener(ScanListener listener){
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a rotation that a detach cancelled; before scanAnim has run, the field is null
        // and nothing starts.
        if (scanAnimator != null && !scanAnimator.isStarted()) {
            scanAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

}
