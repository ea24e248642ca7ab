/*
 * A checkbox that reads the shared ClickStateCommon attributes into a ClickStateHelper and hands
 * it each press and size change after the superclass has handled them. Missing attributes fall
 * back to alpha 1, no scaling and a transparent ripple color, which the helper treats as no
 * ripple.
 */
package com.syroria.lib_widget.clickstate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.support.v7.widget.AppCompatCheckBox
import android.util.AttributeSet
import com.syroria.lib_widget.R
import com.syroria.lib_widget.text.CompoundDrawableCentering

class ClickStateCheckBox : AppCompatCheckBox, ClickStateMarker {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        //初始化设置
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ClickStateCommon)
        clickStateHelper = ClickStateBuilder(this)
            .setUIAlpha(obtainStyledAttributes.getFloat(R.styleable.ClickStateCommon_ui_alpha, 1f))
            .setNeedScale(obtainStyledAttributes.getBoolean(R.styleable.ClickStateCommon_need_scale, false))
            .setRippleColor(obtainStyledAttributes.getColor(R.styleable.ClickStateCommon_ripple_color, Color.TRANSPARENT))
            .build()
        obtainStyledAttributes.recycle()
    }

    // Let the shared text drawing helper work on the canvas before the default drawing
    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            CompoundDrawableCentering.onDraw(canvas, this)
        }
        super.onDraw(canvas)
    }

    private var clickStateHelper = ClickStateHelper()

    /**
     * Calling super first means isPressed is already true when the helper rechecks it after its 20
     * ms wait, so the press animation can start.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        clickStateHelper.setPressed(pressed)

    }

    /**
     * The helper installs its ripple background from here, so the ripple appears only after the
     * first layout gives the view a size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clickStateHelper.onSizeChanged(w, h, oldw, oldh)
    }
}
