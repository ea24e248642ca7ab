/*
 * Draws a centered text label over a ProgressBar, coloring the glyphs to the left of the progress
 * point one way and those to the right another. Each frame, drawProgress draws the text into a
 * reused offscreen bitmap. It then paints a rounded rect over the filled span with SRC_IN, so only
 * text pixels are recolored, copies the bitmap to the view, and repeats this for the unfilled
 * span. The view observes the host FragmentActivity's lifecycle and recycles the bitmap on
 * ON_DESTROY.
 */
package com.syroria.lib_widget

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.support.v4.app.FragmentActivity
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar

import com.syroria.lib_utils.utils.ActivityUtils
import com.framework.utils.BitmapUtils

open class TextProgressBar : ProgressBar, LifecycleObserver {

    private var beforeProgressTextColor: Int = 0
    private var afterProgressTextColor: Int = 0
    private lateinit var mPaint: Paint
    /**
     * Offscreen buffer sized to the view; it is recreated only when it is missing or when the
     * width or height changes.
     */
    private var progressBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private lateinit var xfermode: PorterDuffXfermode
    var radius = 0f
    private val textBounds = Rect()
    private var text = ""

    constructor(ctx: Context) : super(ctx) {
        max = 100
        mPaint = Paint()
        mPaint.isDither = true
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.textAlign = Paint.Align.LEFT
        mPaint.typeface = Typeface.MONOSPACE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        (ActivityUtils.getActivity(context) as FragmentActivity).lifecycle.addObserver(this)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        max = 100
        mPaint = Paint()
        mPaint.isDither = true
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.textAlign = Paint.Align.LEFT
        mPaint.typeface = Typeface.MONOSPACE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        (ActivityUtils.getActivity(context) as FragmentActivity).lifecycle.addObserver(this)
    }


    /**
     * Stores the label before the progress update, so any redraw that the update causes already
     * uses the new text.
     */
    fun setProgress(progress: Int, text: String) {
        this.text = text
        setProgress(progress)
        super.setProgress(progress)
    }

    fun setBeforeProgressTextColor(color: Int) {
        // Takes a color resource id and resolves it to an ARGB value here.
        beforeProgressTextColor = context.resources.getColor(color)
        invalidate()
    }

    fun setTextSize(size: Float) {
        // The size is given in sp and converted to pixels; for example, 14 sp at a scaled density
        // of 2 gives 28 px.
        mPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.resources.displayMetrics) * 1.0f
        invalidate()
    }

    fun setAfterProgressTextColor(color: Int) {
        afterProgressTextColor = context.resources.getColor(color)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Any Throwable from the custom pass is printed and swallowed, leaving only what super
        // drew this frame.
        try {
            drawProgress(canvas)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun drawProgress(canvas: Canvas?) {
        // 进度文字
        mPaint.getTextBounds(text, 0, text.length, textBounds)
        // With width 200 and text bounds 0..60, centerX is 30, so x is 70; height 40 with bounds
        // -20..4 gives centerY -8 and a baseline y of 28.
        val xCoordinate = width / 2 - textBounds.centerX() * 1f
        val yCoordinate = height / 2 - textBounds.centerY() * 1f

        // Needed because a bitmap cannot be created with a zero dimension, as happens before the
        // first layout.
        if (width > 0 && height > 0) {
            if (progressBitmap == null || bitmapCanvas == null || progressBitmap!!.width != width || progressBitmap!!.height != height) {
                progressBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmapCanvas = Canvas(progressBitmap)
            }

            // Clears the last frame's pixels so earlier recolored text does not persist.
            bitmapCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // Drawn with no xfermode and whatever color mPaint last held; only the glyph alpha
            // matters, because the SRC_IN passes replace the color.
            bitmapCanvas?.drawText(text, xCoordinate, yCoordinate, mPaint)

            mPaint.xfermode = xfermode
            mPaint.color = afterProgressTextColor

            // Filled span; for example, width 200 and progress 30 give 0..60.
            val leftRect = RectF(0f, 0f, width * progress * 1f / max, height * 1f)

            bitmapCanvas?.drawRoundRect(leftRect, radius, radius, mPaint)
            canvas?.drawBitmap(progressBitmap!!, 0f, 0f, null)

            // 画右边
            mPaint.color = beforeProgressTextColor
            val rightRect = RectF(width * progress * 1f / max, 0f, width * 1f, height * 1f)
            bitmapCanvas?.drawRoundRect(rightRect, radius, radius, mPaint)
            canvas?.drawBitmap(progressBitmap!!, 0f, 0f, null)
            // Reset so that the next frame's drawText is not masked against a cleared bitmap.
            mPaint.xfermode = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (ActivityUtils.getActivity(context) as FragmentActivity).lifecycle.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        (ActivityUtils.getActivity(context) as FragmentActivity).lifecycle.removeObserver(this)
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        BitmapUtils.recycleBitmap(progressBitmap)
    }
}
