/*
 * Draws one circle that expands and fades in a loop. An AnimatorSet drives the radius and alpha
 * setters together; each setter stores its value and invalidates, and onDraw paints the circle
 * with the latest pair. The animation starts when the view is attached to a window and ends when
 * it is detached.
 */
package com.syroria.app.activity.voiceRoom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class VoiceRoomRipple2View extends View {
    // 起始半径
    private int mRadius;
    // 不透明度
    private int mAlpha;
    // 扩散的圆的圆心坐标
    private int mX;
    /**
     * The centre defaults to (0, 0), the view's top-left corner, until setCenterPoint is called.
     */
    private int mY;
    // 画笔
    private Paint mPaint;
    // 属性动画
    private AnimatorSet mAnimator;

    public VoiceRoomRipple2View(Context context) {
        super(context);
        init(context, null, 0);
    }

    public VoiceRoomRipple2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public VoiceRoomRipple2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#50ffffff")); // 白色，带透明度
        // The radius grows from 50 to 100 pixels while alpha falls from the paint's own starting
        // alpha to 0.
        initAnimator(50, 100, mPaint.getAlpha());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置不透明度
        mPaint.setAlpha(mAlpha);
        // 画出指定位置、指定大小、指定颜色的圆
        canvas.drawCircle(mX, mY, mRadius, mPaint);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRipple();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRipple(); // 依附到窗口时启动动画
    }

    /**
     * 开始 ripple 动画
     */
    public void startRipple() {
        mAnimator.start();
    }

    /**
     * 停止 ripple 动画
     */
    public void stopRipple() {
        // end() runs on detach, so the animator stops driving the setters of a view that has left
        // its window.
        mAnimator.end();
    }

    /**
     * 动画设置函数：改变圆的半径
     */
    public void setRippleRadius(int radius) {
        this.mRadius = radius;
        invalidate(); // 要求重新绘制视图，此时会调用onDraw方法
    }

    /**
     * 动画设置函数：改变圆的透明度
     */
    public void setRippleAlpha(int alpha) {
        this.mAlpha = alpha;
        invalidate(); // 要求重新绘制视图，此时会调用onDraw方法
    }

    /**
     * 设置圆心坐标
     */
    public void setCenterPoint(int x, int y) {
        // The centre is only stored, not redrawn; it takes effect on the next frame the animation
        // invalidates.
        this.mX = x;
        this.mY = y;
    }

    /**
     * 初始化动画事件
     */
    public void initAnimator(int startRadius, int endRadius, int startAlpha) { // 初始化一个Animator类
        // ObjectAnimator finds setRippleRadius and setRippleAlpha by reflection from these
        // property names, so those setters must keep their names.
        ObjectAnimator radiusAnimator = ObjectAnimator // 圆半径动画
                .ofInt(this, "RippleRadius", startRadius, endRadius); // 变化属性是RippleRadius
        radiusAnimator.setRepeatMode(ValueAnimator.RESTART);
        radiusAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环

        ObjectAnimator alphaAnimator = ObjectAnimator // 不透明度动画
                .ofInt(this, "RippleAlpha", startAlpha, 0); // 变化属性是RippleAlpha
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环

        mAnimator = new AnimatorSet();
        mAnimator.playTogether(radiusAnimator, alphaAnimator);
        // The one-second duration set on the set applies to both child animators, so radius and
        // alpha restart in step.
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new AccelerateInterpolator()); // 设置加速器
    }
}
