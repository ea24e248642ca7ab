/*
 * Custom view group that inflates custom_view_mating, shows a Lottie animation and a prompt line,
 * and forwards taps on the cancel icon to a registered MatingListener. Its annotated fields are
 * filled by the matching ViewBinding. setSex decides whether the prompt is shown, and cancel taps
 * do nothing until setMatingListener supplies a listener.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.syroria.app.R;

public class MatingView extends BaseCustomViewGroup {
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.mating_text_tv)
    TextView matingTextTv;

    /**
     * Null until setMatingListener is called; passing null later turns cancel taps back into
     * no-ops.
     */
    private MatingListener listener;

    public MatingView(Context context) {
        super(context);
    }

    public MatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_mating;
    }

    @Override
    protected void init() {
       // Asks Lottie to render the animation with hardware acceleration; lottieAnimationView must
       // already be bound when init runs.
       lottieAnimationView.useHardwareAcceleration(true);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Codes "1" and "2" both make the prompt visible with the same text; any other value,
     * including an empty string, hides it. A null sex throws NullPointerException from equals.
     */
    public void setSex(String sex){
        matingTextTv.setVisibility(VISIBLE);
        if(sex.equals("1")){
            matingTextTv.setText("给你一个5分钟的cp，能不能来电就看你自己啦~");
        }else if(sex.equals("2")){
            matingTextTv.setText("给你一个5分钟的cp，能不能来电就看你自己啦~");
        }else{
            matingTextTv.setVisibility(GONE);
        }
    }

    @OnClick(R.id.custom_view_cancel_mating_iv)
    public void onViewClicked() {
        // Without a listener the tap is ignored.
        if(listener!=null)
        listener.onCancel();
    }

    public void setMatingListener(MatingListener listener){
        this.listener = listener;
    }

    public interface  MatingListener{
        void onCancel();
    }


}
