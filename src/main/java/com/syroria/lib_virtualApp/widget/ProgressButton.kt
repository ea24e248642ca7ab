/*
 * Shows one button that either displays a label (optionally overlaid by a looping Lottie
 * animation) or a progress bar, depending on which style interface setStyle receives. On Lollipop
 * and later, the CardView radius rounds the corners. Below Lollipop, draw and dispatchDraw paint
 * into an offscreen layer bounded by mRectF and mask it with a path through a DST_IN paint.
 * onSizeChanged keeps mRectF current for that mask. setLayoutParams records the requested height
 * so setStyle can add the extra bottom padding it applies when a background exists.
 */
package com.syroria.lib_virtualApp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syroria.lib_virtualApp.R
import com.syroria.lib_widget.AnimProgressBar
import com.framework.utils.DensityUtils
import kotlinx.android.synthetic.main.lib_va_custom_view_progress_button.view.*
import org.jetbrains.anko.backgroundResource

open class ProgressButton : CardView {

    /**
     * Only initialized below Lollipop, and only the compat drawing path reads it; touching it on
     * newer versions throws UninitializedPropertyAccessException.
     */
    private lateinit var mPath : Path
    private lateinit var mPaint: Paint
    /**
     * Content bounds inside the padding, used as both the layer bounds and the mask shape; stays
     * null on Lollipop and later.
     */
    private var mRectF: RectF? = null
    /**
     * Corner radius in pixels for the compat mask, set by setStyle below Lollipop; 0 makes the
     * mask a plain rectangle.
     */
    private var mRadius : Float = 0f
    /**
     * Height from the last non-null layout params, which may be a negative constant such as
     * WRAP_CONTENT (-2), hence the >= 0 check in setStyle.
     */
    private var layoutHeight: Int = 0
    /**
     * Captured once so that repeated setStyle calls add 2dp to the original padding instead of
     * stacking it.
     */
    private var basePaddingBottom: Int = 0

    constructor(ctx: Context): super(ctx)

    constructor(ctx: Context, attrs: AttributeSet): super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int): super(ctx, attrs, defStyleAttr)

    /**
     * Runs after the super constructor, so paddingBottom already reflects XML attributes. Zero
     * elevation, transparent color and no compat padding leave the card drawing nothing beyond its
     * children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lib_va_custom_view_progress_button, this, true)
        basePaddingBottom = this.paddingBottom
        cardElevation = 0f
        maxCardElevation = 0f
        setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        preventCornerOverlap = false
        useCompatPadding = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mPath = Path()
            mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // DST_IN keeps existing layer pixels only where the drawn path is opaque, so anything
            // outside the rounded rect becomes transparent.
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            mRectF = RectF()
        }
    }


    /**
     * Recomputed on every resize; until the first call the rect is empty, so nothing survives the
     * mask.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mRectF?.set(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                w.toFloat() - paddingRight,
                h.toFloat() - paddingBottom
            )
        }
    }


    override fun draw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawLayerCompat(canvas)
        } else {
            super.draw(canvas)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            dispatchDrawLayerCompat(canvas)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    private fun drawLayerCompat(canvas: Canvas) {
        // Everything drawn by super lands in this layer; restore composites the masked result back
        // onto the canvas.
        canvas.saveLayer(mRectF, null, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        val clipPath = buildClipPath()
        canvas.drawPath(clipPath, mPaint)
        canvas.restore()
    }

    /**
     * super.draw calls dispatchDraw itself, so children are masked in a nested layer as well as
     * the outer one.
     */
    private fun dispatchDrawLayerCompat(canvas: Canvas) {
        canvas.saveLayer(mRectF, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        val clipPath = buildClipPath()
        canvas.drawPath(clipPath, mPaint)
        canvas.restore()
    }

    /**
     * Reuses one Path; reset drops the previous frame's shape before adding the current bounds.
     */
    private fun buildClipPath(): Path {
        mPath.reset()
        if (mRadius > 0) {
            mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW)
        } else {
            mPath.addRect(mRectF, Path.Direction.CW)
        }
        return mPath
    }

    /**
     * Reads layoutParams after super so the stored height matches what was just applied. For
     * example, with layoutHeight 100 and padding 10, each setStyle sets height to 110 rather than
     * compounding it.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        if (layoutParams != null) {
            layoutHeight = layoutParams.height
        }
    }

    /**
     * Layout params must be set before calling, because the last step writes layoutParams.height.
     */
    fun setStyle(config: ButtonStyle, progress: Int) {
        // Converts the style's dp radius to pixels; this local shadows the field.
        val mRadius = DensityUtils.dip2px(context, config.radius()).toFloat()
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
         //小于android 5，设置
            this.mRadius = mRadius
            // Keeps the CardView radius nearly zero here, since the layer mask does the real
            // rounding.
            radius = 0.1f
        }else{
            //大于或等于android5，设置
            radius = mRadius
        }
        // StartingStyle is tested first, so an object implementing both interfaces takes the
        // starting branch.
        when (config) {
            is StartingStyle -> {
                lav_starting.setAnimation(config.startingJson())
                lav_starting.loop(true)
                progressBar.visibility = View.GONE
                tv_download.visibility = View.VISIBLE

                // INVISIBLE keeps the label's space while the looping animation plays over it.
                if (config.startingVisibility()) {
                    tv_download.visibility = View.INVISIBLE
                    lav_starting.visibility = View.VISIBLE
                    lav_starting.playAnimation()
                } else {
                    tv_download.visibility = View.VISIBLE
                    lav_starting.visibility = View.INVISIBLE
                    lav_starting.cancelAnimation()
                }
                fl_download.backgroundResource = config.buttonBackground()
                fl_download.visibility = config.buttonVisibility()
                // Mini style shows the bar with the same visibility as the button frame.
                if (config.isMiniStyle()) {
                    progressBar.visibility = config.buttonVisibility()
                }
                tv_download.setTextColor(ContextCompat.getColor(context, config.buttonTextColor()))
                tv_download.textSize = config.textSize()
                tv_download.text = config.text()
            }
            is ProgressStyle -> {
                progressBar.setAnimBitmap(config.animProgressColor())
                progressBar.visibility = View.VISIBLE

                tv_download.visibility = View.GONE
                lav_starting.visibility = View.GONE
                fl_download.visibility = View.VISIBLE
                // Resource 0 clears the frame background so only the bar is seen.
                fl_download.setBackgroundResource(0)

                progressBar.setTextSize(config.textSize())
                progressBar.setAfterProgressTextColor(config.progressAfterTextColor())
                progressBar.setBeforeProgressTextColor(config.progressBeforeTextColor())
                // 0 leaves the bar's current drawable in place.
                if (config.progressDrawable() != 0) progressBar.progressDrawable = ContextCompat.getDrawable(context, config.progressDrawable())

                progressBar.setProgress(progress, config.progressText(progress))
                progressBar.showAnimProgress = config.showAnimProgress()
                progressBar.radius = mRadius
                // Mini style moves the progress text to the white label over a mini background;
                // the bar gets empty text so the text is not drawn twice.
                if (config.isMiniStyle()) {
                    tv_download.visibility = View.VISIBLE
                    tv_download.setTextColor(ContextCompat.getColor(context, R.color.yw_ffffff))
                    tv_download.text = config.progressText(progress)
                    tv_download.textSize = config.textSize()
                    fl_download.setBackgroundResource(R.drawable.layer_download_loading_mini_bg)

                    progressBar.setProgress(progress, "")
                }else{
                    progressBar.setProgress(progress, config.progressText(progress))
                }
            }
        }

        //当设置了背景时，调整下间距
        if (background!=null) {
            // Example: base 4px plus 2dp at 3x density gives 10px bottom padding, and a 120px
            // layoutHeight becomes 130. Negative size constants are kept unchanged.
            setPadding(paddingLeft,paddingTop,paddingRight,basePaddingBottom+(DensityUtils.dip2px(context,2f)))
            layoutParams.height = if (layoutHeight >= 0) layoutHeight+paddingBottom else layoutHeight
        }else{
            // Without a background, both padding and height return to their recorded values.
            setPadding(paddingLeft,paddingTop,paddingRight,basePaddingBottom)
            layoutParams.height = layoutHeight
        }
    }

    fun setButtonText(text: String) {
        tv_download.text = text
    }

    /**
     * Height is in dp. The params are wrapped in MarginLayoutParams when needed so margins can be
     * set: 6dp on each side and 4dp below the bar.
     */
    fun setButtonProcessHeight(height: Int) {
        //progressbar 设置
        val layoutParams = progressBar.layoutParams
        layoutParams.height = DensityUtils.dip2px(context, height.toFloat())
        var marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams
        } else {
            ViewGroup.MarginLayoutParams(layoutParams)
        }
        marginLayoutParams.setMargins(
            DensityUtils.dip2px(context, 6f),
            0,
            DensityUtils.dip2px(context, 6f),
            DensityUtils.dip2px(context, 4f)
        )
        progressBar.setLayoutParams(marginLayoutParams)

        //textview 设置
        val layoutParams2 = tv_download.layoutParams
        tv_download.setLayoutParams(layoutParams2)
        marginLayoutParams = if (layoutParams2 is ViewGroup.MarginLayoutParams) {
            layoutParams2
        } else {
            ViewGroup.MarginLayoutParams(layoutParams2)
        }
        // Gives the label a 2dp bottom margin, matching the extra padding setStyle adds.
        marginLayoutParams.setMargins(0, 0, 0, DensityUtils.dip2px(context, 2f))
        tv_download.setLayoutParams(marginLayoutParams)
    }

    /**
     * Defaults: text size 11 (the TextView setter reads it as sp) and radius 0 dp, meaning square
     * corners.
     */
    interface ButtonStyle {
        fun textSize(): Float {
            return 11f
        }

        fun radius(): Float {
            return 0f
        }
    }

    /**
     * Only text is required; the remaining defaults give a white label, no frame background, and
     * no animation.
     */
    interface StartingStyle : ButtonStyle {
        fun startingJson(): String {
            return "animation/buttonstarting/data.json"
        }

        fun buttonBackground(): Int {
            return 0
        }

        fun buttonTextColor(): Int {
            return android.R.color.white
        }

        /**
         * Returns a View visibility constant that is applied directly to the frame.
         */
        fun buttonVisibility(): Int {
            return View.VISIBLE
        }

        fun startingVisibility(): Boolean {
            return false
        }

        fun isMiniStyle(): Boolean {
            return false
        }

        fun text(): String
    }

    /**
     * Only progressText is required; the other defaults supply colors and the animated bar image.
     */
    interface ProgressStyle : ButtonStyle {

        fun animProgressColor(): Int{
            return R.mipmap.animprogressbar_progress_img
        }

        fun progressDrawable(): Int {
            return 0
        }

        fun showAnimProgress(): Boolean {
            return false
        }

        fun progressBeforeTextColor(): Int {
            return R.color.yw_ff9533
        }

        fun progressAfterTextColor(): Int {
            return R.color.yw_ffffff
        }

        fun isMiniStyle(): Boolean {
            return false
        }

        /**
         * Called with the same progress value that was passed to setStyle.
         */
        fun progressText(progress: Int): String
    }
}
