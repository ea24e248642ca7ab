/*
 * Gives a view pressed feedback: on press it can shrink the view to 95% and sets alpha to uiAlpha,
 * and on release it scales the view back and sets alpha to 1. Host views call it from their own
 * setPressed and onSizeChanged, and view must be set before either call. onSizeChanged adds a
 * ripple background when rippleColor is set.
 */
package com.syroria.lib_widget.clickstate

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup

class ClickStateHelper : ClickStateListener {

    var needScale = false
    /**
     * True only while a shrink animation has been started and not yet reversed, so release never
     * grows a view that was not shrunk.
     */
    private var scaled = false
    var uiAlpha = 1.0f
    var view: View? = null
    var rippleColor = Color.TRANSPARENT

    private var animatorSet = AnimatorSet()

    override fun setPressed(pressed: Boolean) {
        val scaleView = view
        if (pressed) {
            if (needScale) {
                // Waits 20 ms on the calling thread, then scales only if the view is still
                // pressed.
                Thread.sleep(20)
                if (view!!.isPressed) {
                    val scaleXAnim = ObjectAnimator.ofFloat(scaleView, "ScaleX", 1.0f, 0.95f)
                    val scaleYAnim = ObjectAnimator.ofFloat(scaleView, "ScaleY", 1.0f, 0.95f)
                    // Cancelling the running set keeps a half-finished release animation from
                    // fighting this one; a 200 px wide view ends at 190 px after 100 ms.
                    animatorSet.cancel()
                    animatorSet = AnimatorSet()
                    animatorSet.playTogether(scaleXAnim, scaleYAnim)
                    animatorSet.duration = 100
                    animatorSet.start()
                    scaled = true
                }
            }

            // 如果当前控件中有group就把下面的也改变透明值
            if (view is ViewGroup) {
                val viewGroup = view as ViewGroup
                val count = viewGroup.childCount
                for (i in 0 until count) {
                    val childView = viewGroup.getChildAt(i)
                    childView.alpha = uiAlpha
                }
            } else {
                view!!.alpha = uiAlpha
            }
        } else {
            if (needScale && scaled) {
                animatorSet.cancel()
                val scaleXAnim = ObjectAnimator.ofFloat(scaleView, "ScaleX", 0.95f, 1.0f)
                val scaleYAnim = ObjectAnimator.ofFloat(scaleView, "ScaleY", 0.95f, 1.0f)
                animatorSet = AnimatorSet()
                animatorSet.playTogether(scaleXAnim, scaleYAnim)
                animatorSet.duration = 100
                animatorSet.start()
                scaled = false
            }

            // 如果当前控件中有group就把下面的也还原
            if (view is ViewGroup) {
                val viewGroup = view as ViewGroup

                val count = viewGroup.childCount
                for (i in 0 until count) {
                    val childView = viewGroup.getChildAt(i)
                    childView.alpha = 1.0f
                }
            } else {
                view!!.alpha = 1.0f
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Color.TRANSPARENT is 0, so the default ripple color skips this. An existing
        // RippleDrawable is left alone, so repeated size changes do not nest ripples; any other
        // background becomes the ripple's content.
        if (rippleColor != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 自定义RippleDrawable
                if (view!!.background == null) {
                    val maskDrawable = GradientDrawable()
                    maskDrawable.setColor(Color.WHITE)
                    view!!.background = RippleDrawable(ColorStateList.valueOf(rippleColor), maskDrawable, null)
                } else if (view!!.background !is RippleDrawable) {
                    view!!.background = RippleDrawable(ColorStateList.valueOf(rippleColor), view!!.background, null)
                }
            }
        }

    }

}
