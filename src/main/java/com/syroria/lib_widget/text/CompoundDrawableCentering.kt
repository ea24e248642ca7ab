/*
 * Centres a TextView's text together with its compound drawables by measuring the combined size of
 * drawables, text and drawable padding. It then pads the view so its content fits in exactly that
 * span and translates the canvas by half of what is left over, which only affects drawing done
 * afterwards on that canvas. A left or right drawable takes priority and gives horizontal
 * centring; top or bottom drawables are centred vertically only when both side slots are empty.
 * With no drawables, padding is zeroed and nothing moves.
 */
package com.syroria.lib_widget.text

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * 调整Textview drawable 和 text居中
 */
object CompoundDrawableCentering {

    fun onDraw(canvas: Canvas, textView: TextView?) {
        // The !! throws on a null textView; the array holds left, top, right and bottom in that
        // order.
        val drawables = textView!!.compoundDrawables
        if (drawables != null) {
            val left = drawables[0]
            val top = drawables[1]
            val right = drawables[2]
            val bottom = drawables[3]
            if (left == null && right == null) {
                if (top == null && bottom == null) {
                    canvas.translate(0f, 0f)
                    textView.setPadding(0, 0, 0, 0)
                } else
                    centerVertically(canvas, top, bottom, textView)
            } else
                centerHorizontally(canvas, left, right, textView)
        }
    }

    private fun centerHorizontally(canvas: Canvas, left: Drawable?, right: Drawable?, view: TextView?) {
        if (left == null && right == null) {
            canvas.translate(0f, 0f)
            view!!.setPadding(0, 0, 0, 0)
            return
        }

        view!!
        val text = view.text.toString()
        val paint = view.paint
        val textSize = paint.measureText(text)
        val drawablePadding = view.compoundDrawablePadding

        val radio = if (left?.intrinsicWidth != null) left.intrinsicWidth else 0

        val rRadio = if (right?.intrinsicWidth != null) right.intrinsicWidth else 0
        // For example, a 24px left icon, no right icon, 100px of text and drawablePadding 8 give
        // 24+100+8=132. In a 300px view, right padding becomes 168 and the canvas shifts by 84.
        var drawableWidth: Float = radio + rRadio + textSize

        drawableWidth += (if (left != null && right != null)
            (drawablePadding * 2).toFloat()
        else
            drawablePadding.toFloat())

        // The right padding confines the content to the first drawableWidth pixels, so the
        // translate below can centre it.
        view.setPadding(0, 0, (view.width - drawableWidth).toInt(), 0)
        canvas.translate((view.width - drawableWidth) / 2, 0f)
    }

    private fun centerVertically(canvas: Canvas, top: Drawable?, bottom: Drawable?, view: TextView?) {
        if (top == null && bottom == null) {
            canvas.translate(0f, 0f)
            view!!.setPadding(0, 0, 0, 0)
            return
        }

        view!!
        val paint = view.paint
        val fontMetrics = paint.fontMetrics
        // Height runs from ascent to descent of the font, so it covers a single line of text.
        val textSize = fontMetrics.descent - fontMetrics.ascent
        val drawablePadding = view.compoundDrawablePadding

        val radio = if (top?.intrinsicHeight != null) top.intrinsicHeight else 0

        val rRadio = if (bottom?.intrinsicHeight != null) bottom.intrinsicHeight else 0
        var drawableHeight: Float = radio + rRadio + textSize

        drawableHeight += if ((top != null && bottom != null))
            (drawablePadding * 2).toFloat()
        else
            drawablePadding.toFloat()

        // Mirrors the horizontal case on the vertical axis, using bottom padding and a downward
        // shift.
        view.setPadding(0, 0, 0, (view.height - drawableHeight).toInt())
        canvas.translate(0f, (view.height - drawableHeight) / 2)
    }

}
