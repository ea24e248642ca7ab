/*
 * Shows an "intimacy rose by N points" banner that slides in from the right edge, stays for about
 * three seconds, then slides back out. The panel is moved by animating its right margin between
 * minus its width (hidden past the right edge) and zero (fully shown). init pushes the panel
 * off-screen once after the first layout pass. setIntimate sets the text, restarts the slide-in
 * and re-arms the delayed hide, so calls in quick succession keep the banner up. clear cancels
 * whichever animator is stored at the time.
 */
package com.syroria.app.im.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

/**
 * setData is empty; the banner gets its content only through setIntimate.
 */
public class IntimateView extends BaseCustomViewGroup {
    @BindView(R.id.intimate_tv)
    TextView intimateTv;
    //动画
    @BindView(R.id.anim_ll)
    LinearLayout anim_ll;
    /**
     * view_width is shared by the show and hide animations. setIntimate refreshes it, so the hide
     * slides out by the last measured width.
     */
    private int view_width =0;
    private ValueAnimator animator;

    public IntimateView(Context context) {
        super(context);
    }

    public IntimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntimateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void init() {

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                anim_ll.measure(0,0);
                view_width = anim_ll.getWidth();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)anim_ll.getLayoutParams();
                //初始时移出右侧隐藏
                layoutParams.rightMargin=-view_width;
                anim_ll.setLayoutParams(layoutParams);

                // The listener removes itself so the panel is hidden only once. Otherwise every
                // later layout pass would set the margin back to minus the width and cut off a
                // slide-in.
                getViewTreeObserver().removeOnGlobalLayoutListener(this); // 爲了下次不在获取
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_intimate_view;
    }

    /**
     * Cancels the animator currently held, which is the slide-in or the slide-out, whichever
     * started last.
     */
    public void clear(){
        if (animator != null){
           animator.cancel();
        }

    }

    public void setIntimate(int value){
        CharSequence text = "与TA的亲密度上升"+value+"个点";
        Link link_tag = LinkUtil.getDefaultLink("亲密度","#ff647f");
        CharSequence sequence = LinkBuilder.from(mContext, text)
                .addLink(link_tag)
                .build();
        intimateTv.setText(sequence);
        // Removing the pending hide first means each new value restarts the three-second display
        // window.
        removeCallbacks(hideRunnable);
        //先测量
        anim_ll.measure(0,0);
        view_width = anim_ll.getMeasuredWidth();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)anim_ll.getLayoutParams();
        if (animator != null){
            animator.cancel();
        }
        // Example: for a 200px-wide panel the margin runs from -200 to 0 in 600ms, linearly, so
        // about one pixel every 3ms.
        animator = ValueAnimator.ofInt(-view_width, 0);
        //设置匀速
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object animatedValue = animation.getAnimatedValue();
                LogUtil.i(TAG,"animatedValue:"+animatedValue);
                layoutParams.rightMargin = (int) animatedValue;
                anim_ll.setLayoutParams(layoutParams);


            }
        });
        animator.start();
        // The hide is posted 3000ms after the slide-in starts, so the banner rests fully shown for
        // about 2400ms.
        postDelayed(hideRunnable,3000);

    }


    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i(TAG,"hide");
            //隐藏
            animator = ValueAnimator.ofInt(0, -view_width);
            animator.setDuration(600);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Object animatedValue = animation.getAnimatedValue();
                    // The layout params are read from the view on each frame here, not captured as
                    // in setIntimate.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)anim_ll.getLayoutParams();
                    layoutParams.rightMargin = (int) animatedValue;
                    anim_ll.setLayoutParams(layoutParams);


                }
            });
            animator.start();

        }
    };
}
