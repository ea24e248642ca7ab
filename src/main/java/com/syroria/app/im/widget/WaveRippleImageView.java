/*
 * Shows an image surrounded by expanding rings while it is held down, and reports the press to a
 * listener. A touch listener on the image first makes sure the record-audio permission is granted.
 * On press it starts a self-reposting runnable that every DELAY ms adds a ring to rippleRl and
 * animates that ring until it removes itself. Release or cancel calls rest, which clears the
 * rings, cancels the tracked animators and stops the runnable.
 */
package com.syroria.app.im.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.im.widget.keyboard.CircleView;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 波纹特效
 */

public class WaveRippleImageView extends BaseCustomViewGroup {

    @BindView(R.id.wave_img)
    ImageView waveImg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ripple_rl)
    RelativeLayout rippleRl;

    private int wave_width;   //圆圈宽度
    private int img_width;  //图片大小
    private int wave_stroke;  //波浪宽度
    private int wave_color;  //波浪颜色
    private int wave_num; //波浪数量

    /**
     * These fallbacks apply when the matching attribute is absent; the size defaults are raw
     * pixels rather than dp, because they are passed straight in as the fallback of the dimension
     * getters.
     */
    private int DEFAULT_WAVE_NUM = 4;  //默认每组动画的波浪数量
    private int DEFAULT_WAVE_WIDTH = 6;  //默认圆圈宽度
    private int DEFAULT_IMG_WIDTH = 95;  //默认图片的宽高
    private int DEFAULT_WAVE_STROKE = 4;  //默认波浪宽度
    private int DEFAULT_COLOR = Color.parseColor("#2BB0F8");  //默认波浪颜色

    /**
     * With the default of 4 waves, each ring lives for 4 × 600 = 2400 ms, so about four rings are
     * visible at once while the image is held.
     */
    private int DELAY = 600;  //波动每个周期间隔时间
    private int offset = UiUtil.dp2Px(0);  //默认宽度偏移量
    /**
     * Raw screen Y at press time, used as the base for the drag distance reported on move and on
     * release.
     */
    private int y;   //点击时候的y轴
    private List<ViewRunnable> runnables = new ArrayList<>();
    private long startClicked;

    private boolean hasPermission = false;
    private boolean fast = false;
    /**
     * Set when a press is rejected as too soon after the last release, so the matching up or
     * cancel event is ignored as well.
     */
    private boolean jump_check = false;  //是否太频繁了
    private long end_touch;
    /**
     * Stops another permission request from being fired while one is pending; it is cleared on
     * grant or after one second.
     */
    private boolean permissionStart = false;
    private boolean inVoiceRoom = false;

    /**
     * Each run adds and animates one ring and then reposts itself, so rings keep appearing every
     * DELAY ms until rest removes this callback.
     */
    private Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            startChildAnim(createCircleView());
            rippleAnimStart();
        }
    };

    public WaveRippleImageView(Context context) {
        super(context);
        initAttrs(context, null, 0);
    }

    public WaveRippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public WaveRippleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read by index into the styleable array, so these indexes must follow the
        // declaration order of the WaveRippleImageView attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveRippleImageView);
        wave_num = typedArray.getInteger(3, DEFAULT_WAVE_NUM);  //波浪数量，决定每个波浪动画的时长
        wave_width = typedArray.getDimensionPixelSize(5, DEFAULT_WAVE_WIDTH);  //圆圈边宽度
        img_width = typedArray.getDimensionPixelSize(1, DEFAULT_IMG_WIDTH);  //图片大小
        wave_stroke = typedArray.getDimensionPixelOffset(4, DEFAULT_WAVE_STROKE);  //波浪宽度
        wave_color = typedArray.getColor(2, DEFAULT_COLOR);  //波浪颜色
        // Index 0 holds an image resource; the fallback 0 means no image is set, because
        // initViewSize only applies ids above 0.
        initViewSize(typedArray.getResourceId(0, 0));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Makes the image img_width square and gives both containers room for a ring margin on each
     * side: with the defaults, 95 + 6 × 2 + 0 = 107 px.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViewSize(int idRes) {

        ViewGroup.LayoutParams layoutParams = waveImg.getLayoutParams();
        layoutParams.width = img_width;
        layoutParams.height = img_width;
        waveImg.setLayoutParams(layoutParams);
        if (idRes > 0) {
            waveImg.setImageResource(idRes);
        }

        // The listener always returns true, so the image consumes every touch event, including
        // those dropped while the permission is missing.
        waveImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rippleTouch(event);
                return true;
            }
        });

        int size = img_width + wave_width * 2 + offset;
        ViewGroup.LayoutParams layoutRlParams = rl.getLayoutParams();
        layoutRlParams.width = size;
        layoutRlParams.height = size;
        rl.setLayoutParams(layoutRlParams);
        ViewGroup.LayoutParams layoutRippleRlParams = rippleRl.getLayoutParams();
        layoutRippleRlParams.width = size;
        layoutRippleRlParams.height = size;
        rippleRl.setLayoutParams(layoutRippleRlParams);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.0 gives 20 + 0.5 = 20.5, which truncates to
     * 20.
     */
    public int dp2Px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Handles the image's touch events only once the permission is known to be granted; until then
     * a touch just triggers a permission request and is otherwise discarded.
     */
    private void rippleTouch(MotionEvent event) {

        LogUtil.i(TAG, "hasPermission  hasPermission");

        if (!hasPermission) {
            if (permissionStart) {
                return;
            }
            permissionStart= true;
            PermissionHelper.getHelper().checkRecordAudioPermission((Activity) mContext, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    hasPermission = true;
                    permissionStart = false;
                    LogUtil.i(TAG, "rippleTouch  onGrantedPermissionListener");
                }
            });

            // Clears the guard after one second even if the grant callback never fires, so a later
            // touch can ask again.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    permissionStart=false;
                }
            },1000);
            return;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                startClicked = System.currentTimeMillis();

                // Example: a release at 5000 ms and a press at 5600 ms gives 600 < 1000, so the
                // press is rejected with a toast and no ripple starts.
                if (startClicked - end_touch < 1000) {
                    ToastUtil.show("您的操作太频繁");
                    jump_check = true;
                    return;
                } else {
                    jump_check = false;
                }

                y = (int) event.getRawY();

                // Drops any spawn runnable still pending from an earlier press, so only one chain
                // of rings runs.
                animators.clear();
                runnables.clear();
                removeCallbacks(animRunnable);

                // Restores the default color for new rings in case setWaveColor changed it.
                setWaveColor(DEFAULT_COLOR);
                rippleAnimStart();

                isStart = true;
                if (listener != null) {
                    listener.onTouchDown();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    // The value is positive when the finger has moved up from the press point,
                    // since raw Y grows downward.
                    listener.onTouchMove((int) (y - event.getRawY()));
                }
                break;

            case MotionEvent.ACTION_UP:
                LogUtil.i(TAG, "jump_check:" + jump_check);
                if (jump_check) return;
                rest();
                end_touch = System.currentTimeMillis();
                isStart = false;

                // A press held longer than one second reports its drag distance; a shorter one
                // goes to onSecLess instead.
                if (end_touch - startClicked > 1000) {
                    if (listener != null) {
                        listener.onTouchUp((int) (y - event.getRawY()));
                    }
                } else {
                    if (listener != null) {
                        listener.onSecLess();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A rejected press also skips cancel, so the listener gets no onTouchUp for it.
                if (jump_check) return;
                cancel();
                break;
            default:
                break;
        }
    }

    /**
     * 波浪的动画原理，每600毫秒来添加一个子波浪，并发出，之后子已发出的波浪进行放大，直到超过最大值，移除此view
     */
    private void rippleAnimStart() {
        // The first ring appears DELAY ms after the press, not at once.
        postDelayed(animRunnable, DELAY);
    }

    /**
     * 属性更新
     */
    public Integer getValue(float fraction, Integer startValue, Integer endValue) {
        // Linear interpolation truncated to an int: a fraction of 0.5 from 4 to 0 gives 4 + 0.5 ×
        // (0 − 4) = 2.
        int starIntValue = startValue;
        int endIntValue = endValue;
        int value = (int) (starIntValue + fraction * (endIntValue - starIntValue));
        return value;
    }

    private List<ValueAnimator> animators = new ArrayList<>();

    private boolean isStart = false;

    /**
     * 波浪的放大与消失动画
     */
    private void startChildAnim(final CircleView circleView) {


        // The extra radius grows from 0 to twice wave_width over wave_num × DELAY ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, wave_width * 2);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(wave_num * DELAY);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                float fraction = animation.getAnimatedFraction();

                // On its final frame the ring removes itself from rippleRl.
                if (fraction >= 1) {
                    rippleRl.removeView(circleView);
                } else {
                    // The stroke thins from wave_stroke to 0 and the alpha fades from 0.3 to 0; at
                    // fraction 0.5 with the default stroke of 4, that gives stroke 2 and alpha
                    // 0.15.
                    int stroke = getValue(fraction, wave_stroke, 0);//通过百分比求当前线条宽度
                    circleView.setStroke(stroke);
                    circleView.setRadio((img_width + value + wave_stroke / 2) + offset);
                    circleView.setAlpha((1f - fraction) * 0.3f);
                }
            }
        });

        valueAnimator.start();
        // Kept so that clearAnim can cancel rings that are still expanding when the press ends.
        animators.add(valueAnimator);
    }


    private CircleView createCircleView() {
        CircleView circleView = new CircleView(mContext);
        // The ring is centered on rl's midpoint and laid out to fill rippleRl, which initViewSize
        // gives the same size.
        circleView.setCenter(rl.getWidth() / 2, rl.getHeight() / 2);
        circleView.setRadio(img_width);
        circleView.setColor(wave_color);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rippleRl.getWidth(), rippleRl.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleView.setLayoutParams(layoutParams);
        rippleRl.addView(circleView);

        return circleView;
    }

    @Override
    public void setData(Object obj) {

        LogUtil.i(TAG, "setData  " + hasPermission);
        if (hasPermission) return;
        PermissionHelper.getHelper().checkRecordAudioPermission((Activity) mContext, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                hasPermission = true;
                LogUtil.i(TAG, "setData  onGrantedPermissionListener");
            }
        });
    }

    /**
     * Cancels every tracked animator but leaves the list intact; only ACTION_DOWN empties it.
     */
    public void clearAnim() {

        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator valueAnimator = animators.get(i);
            valueAnimator.cancel();
        }
    }

    public boolean getStart() {
        return isStart;
    }

    /**
     * Resets each ring before removing them all, then cancels the animators and any pending
     * runnables; removing animRunnable stops further rings from appearing.
     */
    public void rest() {
        isStart = false;
        for (int i = 0; i < rippleRl.getChildCount(); i++) {
            CircleView circle = (CircleView) rippleRl.getChildAt(i);
            circle.setStroke(0);
            circle.setRadio(img_width);
            circle.setColor(Color.parseColor("#2bb0f8"));
        }

        rippleRl.removeAllViews();
        clearAnim();

        for (int i = 0; i < runnables.size(); i++) {
            removeCallbacks(runnables.get(i));
        }
        removeCallbacks(animRunnable);

    }

    public void setImageRes(int res) {
        waveImg.setImageResource(res);
    }

    /**
     * 设置圆圈颜色
     */
    public void setWaveColor(int color) {
        // Stores the color for rings created later and recolors those already showing.
        this.wave_color = color;
        for (int i = 0; i < rippleRl.getChildCount(); i++) {
            CircleView circle = (CircleView) rippleRl.getChildAt(i);
            circle.setColor(color);
        }
    }

    /**
     * Holds a pending start for one ring's animation; when it runs it first drops itself from
     * runnables, the list that rest scans to cancel pending starts.
     */
    public class ViewRunnable implements Runnable {

        private CircleView circleView;

        public ViewRunnable(CircleView circleView) {
            this.circleView = circleView;
        }

        @Override
        public void run() {
            runnables.remove(this);
            startChildAnim(circleView);
        }
    }

    /**
     * 取消
     */
    public void cancel() {
        // Stops the ripple as a release does, but reports a fixed dy of 151 instead of a measured
        // drag, and skips the one-second check and the end_touch update.
        rest();
        if (listener != null) {
            listener.onTouchUp(151);
        }
    }

    public void setOnRippleTouchListener(RippleTouchListener listener) {
        this.listener = listener;
    }

    private RippleTouchListener listener;

    /**
     * These callbacks are fired from rippleTouch and cancel; dy is the press Y minus the current
     * raw Y, in pixels.
     */
    public interface RippleTouchListener{
        void onTouchDown();
        void onTouchMove(int dy);
        void onTouchUp(int dy);
        void onSecLess();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_wave_image;
    }

    @Override
    protected void init() {

    }


}
