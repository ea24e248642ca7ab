/*
 * Gives an ImageView press feedback that depends on the platform level. From API 23 a
 * RippleDrawable with no content is set as the foreground. On API 21 and 22 the image itself is
 * wrapped in a RippleDrawable, so both image setters reroute through setupRippleDrawable. Below
 * API 21 pressing tints the image with a LightingColorFilter from drawableStateChanged. The effect
 * is on unless the showSelected attribute is false.
 */
package com.syroria.lib_widget.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.syroria.lib_widget.R;

/**
 * SelectorImageView
 * <p>
 * Description: 可以支持点击效果的ImageView
 */
public class SelectorImageView extends AppCompatImageView {

    private ColorFilter pressedFilter;

    /**
     * Field initializers run after the AppCompatImageView constructor and before init, so
     * getContext() is available here.
     */
    private int mRippleColor = ContextCompat.getColor(getContext(), R.color.ripple_material_light);
    protected boolean isShowClickEffect;

    public SelectorImageView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SelectorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectorImageView);
        isShowClickEffect = ta.getBoolean(R.styleable.SelectorImageView_showSelected, true);
        ta.recycle();
        setupClickEffect();
    }

    /**
     * Below API 21 nothing is set up here, since that case is handled on each state change
     * instead. On API 21 and 22 the current drawable is wrapped, which covers an image set before
     * isShowClickEffect was read.
     */
    private void setupClickEffect() {
        if (isShowClickEffect) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setupForegroundRipple();
                } else {
                    setupRippleDrawable(getDrawable());
                }
            }
        }

    }

    public void setShowClickEffect(boolean showClickEffect) {
        this.isShowClickEffect = showClickEffect;
        // Only API 23 and up react at once; on 21 and 22 the flag applies to the next image set,
        // and below 21 to the next state change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (this.isShowClickEffect) {
                setupForegroundRipple();
            } else {
                super.setForeground(null);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (isShowClickEffect && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A resId of 0 goes to super, so the image is cleared rather than wrapped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && resId != 0) {
                setupRippleDrawable(ContextCompat.getDrawable(getContext(), resId));
            } else {
                super.setImageResource(resId);
            }
        } else {
            super.setImageResource(resId);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (isShowClickEffect && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // A null drawable is still wrapped, giving a RippleDrawable with no content.
                setupRippleDrawable(drawable);
            } else {
                super.setImageDrawable(drawable);
            }
        } else {
            super.setImageDrawable(drawable);
        }
    }

    @Override
    protected void drawableStateChanged() {
        // From API 21 the ripple drawables follow the pressed state on their own, so the color
        // filter is only managed below that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && isShowClickEffect) {
            handleColorFilterOnStateChanged();
        }
        super.drawableStateChanged();
    }

    protected void handleColorFilterOnStateChanged() {
        boolean stateEnabled = false;
        boolean statePressed = false;

        int[] drawableState = getDrawableState();

        for (int tempState : drawableState) {
            if (tempState == android.R.attr.state_enabled) {
                stateEnabled = true;
            } else if (tempState == android.R.attr.state_pressed) {
                statePressed = true;
            }
        }

        // The filter applies only while the view is both enabled and pressed; any other state sets
        // the color filter to null, which also drops a filter set elsewhere.
        if (stateEnabled && statePressed) {
            if (pressedFilter == null) {
                // LightingColorFilter multiplies each color channel by the matching channel of the
                // resource color and adds nothing; it is created once and reused.
                pressedFilter = new LightingColorFilter(getContext().getResources().getColor(R.color.yw_f8f8f8), 0x00000000);
            }
            setColorFilter(pressedFilter);
        } else {
            setColorFilter(null);
        }
    }

    @TargetApi(21)
    private final void setupRippleDrawable(Drawable d) {
        // An existing RippleDrawable is passed through so repeated calls don't nest ripples;
        // otherwise the image becomes the ripple's content, with no mask.
        super.setImageDrawable((d instanceof RippleDrawable) ? d : new RippleDrawable(ColorStateList.valueOf(mRippleColor), d, null));
    }

    @TargetApi(23)
    private final void setupForegroundRipple() {
        // setForeground exists on View from API 23; this ripple has no content or mask layer.
        super.setForeground(new RippleDrawable(ColorStateList.valueOf(mRippleColor), null, null));
    }

}
