/*
 * A CardView without shadow or compat padding that forwards press and size changes to a
 * ClickStateHelper and rounds its corners from the set_radius attribute. From API 21 the value
 * goes through DensityUtils.dip2px into CardView's setRadius. Below that, onSizeChanged builds a
 * rounded-rectangle Path of the view's size and dispatchDraw clips the children to it. Unless
 * need_back_color is true, each size change resets the card background to transparent.
 */
package com.syroria.lib_widget.clickstate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.util.AttributeSet
import com.syroria.lib_widget.R
import com.framework.utils.DensityUtils

class ClickStateCardView : CardView, ClickStateMarker {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Zero elevation and no compat padding keep the card from drawing a shadow or insetting
        // its content.
        cardElevation = 0f
        maxCardElevation = 0f
        setPreventCornerOverlap(false)
        useCompatPadding = false
        //初始化设置
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ClickStateCardView)
        // The constructor body runs after the property initializers, so this helper replaces the
        // default one from the field.
        clickStateHelper = ClickStateBuilder(this)
            .setUIAlpha(obtainStyledAttributes.getFloat(R.styleable.ClickStateCardView_ui_alpha, 1f))
            .setNeedScale(obtainStyledAttributes.getBoolean(R.styleable.ClickStateCardView_need_scale, false))
            .setRippleColor(obtainStyledAttributes.getColor(R.styleable.ClickStateCardView_ripple_color, Color.TRANSPARENT))
            .build()

        radius = obtainStyledAttributes.getFloat(R.styleable.ClickStateCardView_set_radius, 0f)
        needBackColor = obtainStyledAttributes.getBoolean(R.styleable.ClickStateCardView_need_back_color, false)
        obtainStyledAttributes.recycle()
    }

    private val mPath = Path()
    private val cardRect = RectF()

    private var clickStateHelper = ClickStateHelper()

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        clickStateHelper.setPressed(pressed)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clickStateHelper.onSizeChanged(w, h, oldw, oldh)

        if (!needBackColor) {
            setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }

        // The path depends on the new size, so it is rebuilt on every size change; a 300 by 120
        // view gets a rounded rectangle from (0,0) to (300,120). A radius of 0 leaves the path
        // unbuilt and dispatchDraw skips clipping.
        if (Build.VERSION.SDK_INT < 21) {
            if (radius != 0f) {
                mPath.reset()
                cardRect.set(0f, 0f, w.toFloat(), h.toFloat())
                mPath.addRoundRect(cardRect,
                    DensityUtils.dip2px(context, radius).toFloat(),
                    DensityUtils.dip2px(context, radius).toFloat(),
                    Path.Direction.CW)
            }
        } else {
            setRadius(DensityUtils.dip2px(context, radius).toFloat())
        }
    }

    /**
     * Holds the raw set_radius value; inside this class the name refers to this private field, not
     * to CardView's own radius property.
     */
    private var radius = 0f

    private var needBackColor = false

    override fun dispatchDraw(canvas: Canvas?) {
        if (Build.VERSION.SDK_INT < 21 && radius != 0f) {
            canvas?.save()
            val pfd = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas?.drawFilter = pfd
            canvas?.clipPath(mPath)
            super.dispatchDraw(canvas)
            canvas?.restore()
        } else {
            super.dispatchDraw(canvas)
        }
    }
}
