/*
 * Shows a pulsing add button with a tips image, reports taps on the button to a registered
 * listener, and hides the tips image five seconds after being shown. show() makes the view
 * visible, starts an endlessly repeating scale animation on the add image and schedules
 * tipsRunnable. hide() cancels that animation, removes the pending tips callback and sets flag,
 * after which show() returns at once for the life of this instance. valueAnimator, tipsRunnable
 * and flag are the state that show, hide and clear share.
 */
package com.syroria.app.activity.mate.text;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.widget.BaseCustomViewGroup;

public class VoiceMateAddAnimView extends BaseCustomViewGroup {


    @BindView(R.id.voice_mate_add_iv)
    ImageView voiceMateAddIv;
    @BindView(R.id.voice_mate_tips_iv)
    ImageView voiceMateTipsIv;

    private ValueAnimator valueAnimator;

    private VoiceMateAddListener listener;

    /**
     * Runs on this view's handler five seconds after show(); hide() removes it, so it does not run
     * once the view has been hidden first.
     */
    private Runnable tipsRunnable=new Runnable() {
        @Override
        public void run() {
            voiceMateTipsIv.setVisibility(GONE);
        }
    };

    public VoiceMateAddAnimView(Context context) {
        super(context);
    }

    public VoiceMateAddAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceMateAddAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_mate_add_anim;
    }

    @Override
    protected void init() {


    }

    @Override
    public void setData(Object data) {


    }

    /**
     * A tap made before any listener is set is dropped.
     */
    @OnClick(R.id.voice_mate_add_iv)
    public void onViewClicked() {
        if (listener!=null){
            listener.onAddClicked();
        }
    }

    /**
     * Set by hide() and never cleared in this class, so once hidden the view cannot be shown again
     * through show().
     */
    private boolean flag=false;
    public void show(){
        // Returning while already visible keeps a second animator from being started and
        // overwriting the reference to the first.
        if (getVisibility()==View.VISIBLE||flag){

            return;
        }
        setVisibility(View.VISIBLE);
        startAnim();
        postDelayed(tipsRunnable,5000);
    }

    private void startAnim(){
        // Scales from 1 to 0.9 over 1000 ms and then reverses, so one shrink-and-grow pulse takes
        // 2000 ms and repeats until clear() cancels it.
        valueAnimator = ValueAnimator.ofFloat(1, 0.9f);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                voiceMateAddIv.setScaleX(value);
                voiceMateAddIv.setScaleY(value);
            }
        });
        valueAnimator.start();
    }

    public void hide(){
        clear();
        setVisibility(View.GONE);
        flag=true;
        removeCallbacks(tipsRunnable);
    }

    /**
     * Does nothing if show() has never created an animator.
     */
    public void clear(){
        if (valueAnimator!=null) {
            valueAnimator.cancel();
        }
    }

    public void setOnVoiceMateAddListener(VoiceMateAddListener listener){
        this.listener=listener;
    }

    public interface VoiceMateAddListener{
        void onAddClicked();
    }
}
