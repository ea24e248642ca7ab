/*
 * Draws an animated progress fill over a TextProgressBar: the part of a rounded rectangle left of
 * the current progress is painted with a tiled bitmap that slides sideways. While showAnimProgress
 * is true, each onDraw sizes the bounds, paints the fill and posts a delayed invalidate that
 * shifts the shader matrix, so onDraw and scheduleAnimation form a redraw loop. setProgress sets
 * the fill width and ends the loop at maxProgress.
 */
package com.syroria.lib_widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import com.framework.utils.DensityUtils

class AnimProgressBar : TextProgressBar {


    /**
     * Kept on a 0..maxProgress scale; only positive values draw a fill.
     */
    private var progress: Int = 0

    private val defaultSpeed = 3
    private val maxProgress = 100

    private var progressRect: RectF? = null

    private var animating: Boolean = true
    fun setAnimBitmap(srcId: Int) {
        progressBitmap2 = BitmapFactory.decodeResource(resources, srcId)
    }


    private val frameDelay: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 100 else 200

    var showAnimProgress = false


    private var progressBitmap2: Bitmap? = null


    /**
     * Shader local matrix; its x translation grows every frame and nothing here resets it, so the
     * bitmap keeps sliding.
     */
    private var mMatrix: Matrix? = null


    private var animSpeed: Float = 0.toFloat()

    private var basePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
    }
    private var clipPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
    }

    private var shaderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
    }


    constructor(context: Context) : super(context) {

    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        applyAttributes(attrs)

    }

    override fun setProgress(progress: Int) {
        if (progress < maxProgress) {
            this.progress = progress
        } else {
            // At or past maxProgress the value is capped and the loop stops for good, since
            // nothing here sets animating back to true; setProgress(120) stores 100.
            this.progress = maxProgress
            this.animating = false
        }


        this.invalidate()
    }

    override fun getProgress(): Int {
        return progress
    }

    init {
        mMatrix = Matrix()
        // Default fill bitmap; setAnimBitmap can replace it, and a null bitmap leaves only the
        // invisible clip draw.
        progressBitmap2 = BitmapFactory.decodeResource(resources, R.mipmap.animprogressbar_progress_img)
        animSpeed = defaultSpeed.toFloat()
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimProgressBar)
        try {
            // Corner radius from XML, defaulting to 0 dp; the typed array is recycled even if
            // reading throws.
            this.radius =
                a.getDimension(R.styleable.AnimProgressBar_radius, DensityUtils.dip2px(context, 0f).toFloat())
        } finally {
            a.recycle()
        }
    }

    /**
     * Before the first measure both sizes are 0, so progressRect stays null and drawProgress2
     * draws nothing.
     */
    private fun updateBounds() {
        val w = measuredWidth
        val h = measuredHeight
        if (progressRect == null) {
            if (w > 0 && h > 0) {
                progressRect = RectF(0f, 0f, w.toFloat(), h.toFloat())
            }
        } else if (w > 0 && h > 0) {
            progressRect!!.set(0f, 0f, w.toFloat(), h.toFloat())
        }
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if(showAnimProgress) {
            updateBounds()
            drawProgress2(canvas)
            scheduleAnimation()
        }
    }

    private fun drawProgress2(canvas: Canvas?) {
        val rect = progressRect
        if (progress > 0 && rect != null) {
            // Fill edge in pixels: progress 40 on a 500 px wide view gives 200.
            val right = progress * 1.0f / maxProgress * measuredWidth
            val path = Path()
            path.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            val clipPath = Path()
            clipPath.addRect(
                RectF(right, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()),
                Path.Direction.CCW
            )
            clipPath.close()
            // Removing the strip from the fill edge to the right side keeps the rounded left
            // corners and ends the fill square.
            path.op(clipPath, Path.Op.DIFFERENCE)
            path.close()
            clipPaint.color = Color.parseColor("#00000000")
            canvas?.drawPath(path, clipPaint)

            val mProgressBitmap = progressBitmap2 ?: return

            val shader = BitmapShader(
                mProgressBitmap, Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
            shader.setLocalMatrix(mMatrix)
            shaderPaint.shader = shader
            canvas?.drawPath(path, shaderPaint)
        }
    }

    private fun scheduleAnimation() {
        if (animating) {
                // At the default 3 px per frame and 100 ms delay, the bitmap moves 30 px per
                // second.
                mMatrix?.postTranslate(animSpeed, 0f)

            postInvalidateDelayed(frameDelay.toLong())
        }
    }

    fun setAnimBitmap(bm: Bitmap?) {
        this.progressBitmap2 = bm
    }

    fun setAnimSpeed(speed: Float) {
        this.animSpeed = speed
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            // A ClassCastException from the superclass restore is printed and swallowed, so the
            // view keeps its current state.
            super.onRestoreInstanceState(state)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

    }


}
