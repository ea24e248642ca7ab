/*
 * View that shows a pulsing image with a tip image beside it. show makes both visible, starts an
 * endless scale animation and schedules the tip to hide after five seconds. hide cancels the
 * animation, hides the view and removes the pending runnable. A click on the tip image is passed
 * on to the LoveClickedListener.
 */
package com.syroria.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;

public class MateChattingLoveView extends BaseCustomViewGroup {
    @BindView(R.id.text_mate_chatting_love_iv)
    ImageView textMateChattingLoveIv;
    @BindView(R.id.text_mate_chatting_tips_iv)
    ImageView textMateChattingTipsIv;

    private ValueAnimator valueAnimator;

    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            textMateChattingTipsIv.setVisibility(GONE);
        }
    };

    public MateChattingLoveView(Context context) {
        super(context);
    }

    public MateChattingLoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MateChattingLoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_report_chatting_love;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(Object o) {
    }

    public void show() {
        // Returning early while already visible keeps a second call from stacking another animator
        // and another delayed runnable.
        if (getVisibility()==VISIBLE)
            return;
        setVisibility(VISIBLE);
        textMateChattingTipsIv.setVisibility(VISIBLE);
        //启动动画
        startAnim();
        // 5000 ms later only the tip image goes; the pulsing image keeps animating until hide.
        postDelayed(delayRunnable,5000);
    }

    private void startAnim() {
        // Scale runs from 1 to 0.9 over one second and, with REVERSE and INFINITE, back again
        // without end, so the image pulses until cancel.
        valueAnimator = ValueAnimator.ofFloat(1,0.9f);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                textMateChattingLoveIv.setScaleX(value);
                textMateChattingLoveIv.setScaleY(value);
            }
        });
        valueAnimator.start();
    }

    public void hide() {
        clear();
        setVisibility(GONE);
        // Removing the runnable stops a pending tip hide from running after the view is hidden;
        // the next show posts it again.
        removeCallbacks(delayRunnable);
    }

    private void clear() {
        if (valueAnimator!=null)
            valueAnimator.cancel();
    }

    @OnClick(R.id.text_mate_chatting_tips_iv)
    public void onViewClicked() {
        if (listener!=null){
            listener.onClicked();
        }
    }

    public interface LoveClickedListener{
        void onClicked();
    }

    private LoveClickedListener listener;

    public void setLoveClickedListener(LoveClickedListener listener) {
        this.listener = listener;
    }
}
