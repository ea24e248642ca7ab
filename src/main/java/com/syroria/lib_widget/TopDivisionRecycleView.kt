/*
 * Draws a top-edge decoration over a RecyclerView at a configurable y offset. The style and offset
 * come from TopDivisionView XML attributes during construction. draw paints the children first and
 * then adds the decoration in coordinates shifted by scrollY. While the list cannot scroll further
 * up, the style picks nothing, a 0.3 dp line or a 10 dp shade; once scrolled away from the top,
 * the shade is drawn whatever the style.
 */
package com.syroria.lib_widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

import com.framework.utils.DensityUtils

open class TopDivisionRecycleView : RecyclerView {
    private var shadeDrawable: Drawable? = null
    private var topDivisionY = 0
    /**
     * -1 matches no style constant, so with no XML value nothing is drawn while at the top.
     */
    private var mStyle = -1
    private var linePaint = Paint()

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(attrs)
    }

    /**
     * With a null AttributeSet the style and offset keep their defaults, but the shade drawable
     * and line color are still loaded.
     */
    private fun applyAttributes(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.TopDivisionView
            )
            mStyle = typedArray.getInt(R.styleable.TopDivisionView_topDivisionStyle, -1)
            topDivisionY =
                typedArray.getDimensionPixelOffset(R.styleable.TopDivisionView_topDivisionY, 0)
            typedArray.recycle()
        }
        shadeDrawable = context.resources.getDrawable(R.drawable.top_division_shade)

        linePaint.color = context.resources.getColor(R.color.yw_e5e5e5)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // An IndexOutOfBoundsException from measuring is printed and swallowed instead of ending
        // layout with a crash.
        try {
            super.onMeasure(widthSpec, heightSpec)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.save()
        // Shifts by scrollY so that topDivisionY is measured from the visible top; restore undoes
        // the shift.
        canvas.translate(0f, scrollY.toFloat())

        // False for direction -1 means the list is already at its top.
        if (!canScrollVertically(-1)) {
            // 已经到达顶部
            when (mStyle) {
                TOP_DIVISION_STYLE_NONE -> {
                }
                TOP_DIVISION_STYLE_LINE -> // 画线
                    canvas.drawRect(
                        0f,
                        topDivisionY.toFloat(),
                        width.toFloat(),
                        (topDivisionY + DensityUtils.dip2px(
                            context,
                            0.3f
                        )).toFloat(), linePaint
                    )
                TOP_DIVISION_STYLE_SHADE -> {
                    // 画阴影
                    shadeDrawable?.setBounds(
                        0, topDivisionY,
                        width, topDivisionY + DensityUtils.dip2px(context, 10f)
                    )
                    shadeDrawable?.draw(canvas)
                }
            }
        } else {
            shadeDrawable?.setBounds(
                0, topDivisionY,
                width, topDivisionY + DensityUtils.dip2px(context, 10f)
            )
            shadeDrawable?.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Nothing invalidates here, so the new offset shows on the next draw.
     */
    fun setTopDivisionY(topDivisionY: Int) {
        this.topDivisionY = topDivisionY
    }

    companion object {

        const val TOP_DIVISION_STYLE_NONE = 0
        const val TOP_DIVISION_STYLE_LINE = 1
        const val TOP_DIVISION_STYLE_SHADE = 2
    }
}
