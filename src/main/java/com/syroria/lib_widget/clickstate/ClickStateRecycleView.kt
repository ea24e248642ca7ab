/*
 * A RecyclerView that builds a ClickStateHelper from the ClickStateCommon attributes and forwards
 * press and size changes to it after the superclass. As a ViewGroup, pressing dims each item view
 * attached at that moment to ui_alpha rather than the list itself. Release sets those attached
 * items back to alpha 1.
 */
package com.syroria.lib_widget.clickstate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.syroria.lib_widget.R

class ClickStateRecycleView : RecyclerView, ClickStateMarker {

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

    private var clickStateHelper = ClickStateHelper()

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // With need_scale, the whole list shrinks to 95%, not just the touched item.
        clickStateHelper.setPressed(pressed)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clickStateHelper.onSizeChanged(w, h, oldw, oldh)

    }
}
