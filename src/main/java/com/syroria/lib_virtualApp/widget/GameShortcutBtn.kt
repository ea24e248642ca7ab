/*
 * Shows a draggable floating button as a sub-panel window over an activity, for leaving or giving
 * feedback on a running game. The button starts as a small translucent logo; a tap runs expand,
 * which grows the panel to show the feedback and exit texts, and when that animation ends it
 * schedules startCollapse to shrink back after a pause. A touch outside the window or the feedback
 * action collapses it early through processGameTouchEvent. Callers attach it with addShortcutView
 * and detach it with removeViewImmediate; windowManager and layoutParams hold that attachment, and
 * updateLayout pushes size and position changes to it. A one-time exit guide can widen the panel
 * until it is dismissed or times out.
 */
package com.syroria.lib_virtualApp.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_utils.utils.LogUtils
import com.syroria.lib_utils.utils.ModuleInitializer
import com.syroria.lib_virtualApp.R
import com.syroria.lib_virtualApp.helper.GameShortcutMgr
import com.framework.utils.DensityUtils

import kotlinx.android.synthetic.main.lib_va_shortcut.view.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class GameShortcutBtn @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, isShowGuide: Boolean = false
) : RelativeLayout(context, attrs) {
    /**
     * Set in attachToWindow and cleared on removal; while null, updateLayout does nothing.
     */
    private var windowManager: WindowManager? = null
    /**
     * Decides on ACTION_UP whether the gesture was a drag or a tap that should reach onClick.
     */
    private var hasMoved: Boolean = false
    /**
     * Assigned in init before any touch or animation can read it; its y is the vertical drag
     * position.
     */
    private lateinit var layoutParams: WindowManager.LayoutParams
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null
    private val initialY = DensityUtils.dip2px(context, 60f)
    private val iconWidth = DensityUtils.dip2px(context, 33f)
    private val iconHeight = DensityUtils.dip2px(context, 33f)
    private var textLayoutWidth = DensityUtils.dip2px(context, 142f)
    private val expandedHeight = DensityUtils.dip2px(context, 52f)
    private val guideWidthExtra = DensityUtils.dip2px(context, 140f)
    /**
     * True while the panel is, or is collapsing to, the logo form; onClick only expands in this
     * state and processGameTouchEvent only collapses outside it.
     */
    private var isIconStyle = true

    init {
        LayoutInflater.from(BaseApplication.get()).inflate(R.layout.lib_va_shortcut, this)
        feedbackTv.setOnClickListener {
            GameShortcutMgr.instance.feedback(context)
            // Zero duration collapses the panel at once after feedback is opened.
            processGameTouchEvent(0)
        }
        exitTv.setOnClickListener {
            GameShortcutMgr.instance.finishGame(context)
        }
        logoIv.alpha = HALF_ALPHA
        bgView.layoutParams.height = iconHeight
        bgView.layoutParams.width = iconWidth
        layoutParams = createLayoutParams()
        // The guide shows only when the caller asks for it and hideGuide has never stored false
        // under the preference key.
        if (ModuleInitializer.getBoolean(GUIDE_PREF_KEY, true) && isShowGuide) {
            shortcutView.layoutParams.width = guideWidthExtra + iconWidth
            exitHintTv.visibility = View.VISIBLE
            exitHintTv.onClick { hideGuide() }
            // Auto-dismisses the guide after HIDE_DELAY_MS if the user does not tap it.
            exitHintTv.postDelayed({ hideGuide() }, HIDE_DELAY_MS)
        } else {
            shortcutView.layoutParams.width = iconWidth
            exitHintTv.visibility = View.GONE
        }
        // Widens the panel by eight 10sp units and narrows it by 80dp, so it follows the font
        // scale; for example, if 142dp is 284px, 10sp is 25px and 80dp is 160px, the width becomes
        // 284 + 200 - 160 = 324px.
        textLayoutWidth += DensityUtils.sp2px(context, 10f) * 8 - DensityUtils.dip2px(context, 80f)
    }

    /**
     * 展开透明悬浮窗
     */
    private fun expand() {
        isIconStyle = false
        expandAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIM_DURATION_MS
            interpolator = DecelerateInterpolator()
            startDelay = 0
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                // Interpolates from icon size to panel size; with a 66px icon and a 324px panel,
                // scale 0.5 gives 66 + 129 = 195px.
                bgView.layoutParams.width =
                        iconWidth + ((textLayoutWidth - iconWidth) * scale).toInt()
                bgView.layoutParams.height =
                        iconHeight + ((expandedHeight - iconHeight) * scale).toInt()
                bgView.requestLayout()
                if (bgView.background is GradientDrawable) {
                    val gradientDrawable: GradientDrawable = bgView.background as GradientDrawable
                    // Radii come in pairs for top-left, top-right, bottom-right and bottom-left,
                    // so only the right side is rounded, at half the current height, giving a
                    // half-pill attached to the left edge.
                    gradientDrawable.setCornerRadii(floatArrayOf(0F, 0F, bgView.layoutParams.height / 2f, bgView.layoutParams.height / 2f, bgView.layoutParams.height / 2f, bgView.layoutParams.height / 2f, 0F, 0F))
                }
                // The texts stay invisible for the first half and then jump to half opacity,
                // fading in to full with the scale.
                if (scale > 0.5f) {
                    feedbackTv.alpha = scale
                    exitTv.alpha = scale
                }

                // Fades the logo from 0.5 to 0 as the panel opens.
                logoIv.alpha = HALF_ALPHA - scale * HALF_ALPHA
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // The window is widened before the background grows so the growing background
                    // is not clipped by a window still at icon width.
                    shortcutView.layoutParams.width = textLayoutWidth
                    updateLayout()
                    if (bgView.background is GradientDrawable) {
                        val gradientDrawable: GradientDrawable = bgView.background as GradientDrawable
                        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.bai_ffffff))
                    }
                    feedbackTv.visibility = View.VISIBLE
                    feedbackTv.alpha = 0f
                    exitTv.visibility = View.VISIBLE
                    exitTv.alpha = 0f
                }

                override fun onAnimationEnd(animation: Animator?) {
                    logoIv.visibility = View.GONE
                    // Holds the expanded panel for GUIDE_DELAY_MS, then shrinks it over
                    // ANIM_DURATION_MS; isIconStyle stays false during the hold.
                    startCollapse(GUIDE_DELAY_MS, ANIM_DURATION_MS)
                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationCancel(animation: Animator?) {

                }
            })
            start()
        }
    }

    /**
     * 收起透明悬浮窗
     */
    private fun startCollapse(startDelay: Long, duration: Long) {
        collapseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            this.startDelay = startDelay
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                bgView.layoutParams.width =
                        textLayoutWidth - ((textLayoutWidth - iconWidth) * scale).toInt()
                bgView.layoutParams.height =
                        expandedHeight - ((expandedHeight - iconHeight) * scale).toInt()
                bgView.requestLayout()
                if (bgView.background is GradientDrawable) {
                    val gradientDrawable: GradientDrawable = bgView.background as GradientDrawable
                    gradientDrawable.setCornerRadii(floatArrayOf(0F, 0F, bgView.layoutParams.height / 2f, bgView.layoutParams.height / 2f, bgView.layoutParams.height / 2f, bgView.layoutParams.height / 2f, 0F, 0F))
                }
                // Raises the logo to full opacity at the start of the collapse and fades it back
                // to 0.5 at the end.
                logoIv.alpha = HALF_ALPHA + HALF_ALPHA - scale * HALF_ALPHA
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    shortcutView.layoutParams.width = textLayoutWidth
                    updateLayout()
                    // The texts are hidden at once rather than faded, because the background
                    // shrinks over them.
                    feedbackTv.visibility = View.GONE
                    if (bgView.background is GradientDrawable) {
                        val gradientDrawable: GradientDrawable = bgView.background as GradientDrawable
                        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.yw_80ffffff))
                    }
                    exitTv.visibility = View.GONE
                    logoIv.visibility = View.VISIBLE
                    // Set when shrinking starts, not when it ends, so a tap during the collapse
                    // can expand again.
                    isIconStyle = true
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The window shrinks to icon width only after the background has finished
                    // shrinking.
                    shortcutView.layoutParams.width = iconWidth
                    updateLayout()
                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationCancel(animation: Animator?) {
                }

            })
            start()
        }
    }

    /**
     * Listeners are removed before cancel because a cancelled ValueAnimator still calls
     * onAnimationEnd, which would otherwise schedule another collapse or shrink the window under a
     * new animation.
     */
    private fun cancelAnimations() {
        expandAnimator?.removeAllListeners()
        expandAnimator?.removeAllUpdateListeners()
        expandAnimator?.cancel()
        collapseAnimator?.removeAllListeners()
        collapseAnimator?.removeAllUpdateListeners()
        collapseAnimator?.cancel()
    }

    /**
     * 游戏内触摸
     */
    fun processGameTouchEvent(duration: Long) {
        if (!isIconStyle) {
            cancelAnimations()
            // A pending delayed collapse is cancelled and replaced, so the panel closes with the
            // caller's duration instead of waiting.
            startCollapse(0, duration)
        }
    }

    /**
     * 游戏外点击
     */
    fun onClick() {
        // While the guide is shown, the first tap only dismisses it; when already expanded, taps
        // do nothing.
        if (exitHintTv.visibility == View.VISIBLE) {
            hideGuide()
        } else if (isIconStyle) {
            cancelAnimations()
            this.expand()
        }
    }

    fun addShortcutView(activity: Activity?) {
        // Posting to the decor view delays attachment until the activity window has a token, which
        // the sub-panel type needs.
        activity?.window?.decorView?.post { this.attachToWindow(activity) }
    }

    private fun attachToWindow(activity: Activity) {
        // Detaches any earlier attachment through the same window manager so the view is never
        // added twice.
        removeViewImmediate(activity)
        windowManager = activity.windowManager
        setOnTouchListener(object : View.OnTouchListener {
            var lastY: Float = 0.toFloat()
            var paramY: Int = 0
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                val offsetRawY: Float
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastY = event.rawY
                        paramY = layoutParams.y
                        hasMoved = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The offset is measured from the ACTION_DOWN point and added to the y
                        // captured then, so the drag stays anchored to where it began; x never
                        // changes.
                        offsetRawY = event.rawY - lastY
                        layoutParams.y = (paramY + offsetRawY).toInt()
                        if (this@GameShortcutBtn.windowToken != null) {
                            updateLayout()
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        offsetRawY = event.rawY
                        // Less than 10px of vertical travel between down and up counts as a tap.
                        if (Math.abs(lastY - offsetRawY) >= 10) {
                            hasMoved = true
                        }
                        if (!hasMoved) {
                            onClick()
                        }
                    }
                    // Delivered because of FLAG_WATCH_OUTSIDE_TOUCH; a touch in the game collapses
                    // an expanded panel.
                    MotionEvent.ACTION_OUTSIDE -> processGameTouchEvent(ANIM_DURATION_MS)
                    else -> {
                    }
                }
                return true
            }
        })
        // Ties the sub panel to the activity's window, so it is shown and removed along with that
        // window.
        layoutParams.token = activity.window.decorView.windowToken
        try {
            // A failure to add, for example when the activity window is gone, is ignored and the
            // button is simply not shown.
            windowManager!!.addView(this, layoutParams)
            LogUtils.d("UtilsAppLifecycle", "新增悬浮窗")
        } catch (ignored: Throwable) {
        }

    }

    fun removeViewImmediate(activity: Activity?) {
        try {
            // Removes only when the activity uses the same window manager this view was added with
            // and the view is actually attached.
            if (activity != null && activity.windowManager == windowManager
                    && (isAttachedToWindow || parent != null)) {
                windowManager!!.removeViewImmediate(this)
                LogUtils.d("UtilsAppLifecycle", "移除悬浮窗")
                windowManager = null
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }

    }

    @SuppressLint("RtlHardcoded")
    private fun createLayoutParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.x = 0
        layoutParams.y = initialY
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        // Together these flags let the game keep focus and receive touches outside the button,
        // while the button still hears about outside touches.
        layoutParams.flags =
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE /* 不能抢占聚焦点 */
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL /* 窗口外的触摸交给后面的窗口 */
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH /* 接收窗口外的触摸事件 */)
        // Wrap content lets the window follow the width changes made to shortcutView.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return layoutParams
    }

    private fun hideGuide() {
        shortcutView.layoutParams.width = iconWidth
        exitHintTv.visibility = View.GONE
        updateLayout()
        // Storing false means later instances never show the guide again, even when isShowGuide is
        // true.
        ModuleInitializer.setBoolean(GUIDE_PREF_KEY, false)
    }

    private fun updateLayout() {
        // Skips updates for a destroyed activity, whose window can no longer accept layout
        // changes.
        if (!ActivityUtils.isDestroy(context)) {
            try {
                windowManager?.updateViewLayout(this, layoutParams)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val GUIDE_DELAY_MS = 3000L // 展开后自动收起前的停留时间
        private const val ANIM_DURATION_MS = 300L // 动画执行时间
        /**
         * Delay before the exit guide hides itself.
         */
        private const val HIDE_DELAY_MS = 4500L
        private const val HALF_ALPHA = 0.5F
        private const val GUIDE_PREF_KEY = "pref.game.shortcut.guide"
    }
}
