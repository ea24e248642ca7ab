/*
 * A ConstraintLayout that builds a ClickStateHelper from the ClickStateCommon attributes and
 * forwards press and size changes to it after the superclass. Because the layout is a ViewGroup,
 * the helper applies ui_alpha to each direct child while pressed instead of to the layout itself,
 * and sets them back to 1 on release.
 */
package com.syroria.lib_widget.clickstate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.syroria.lib_widget.R

class ClickStateConstraintLayout : ConstraintLayout, ClickStateMarker {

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

        // Children added after the press began are not dimmed, since the helper only walks the
        // children present at each call.
        clickStateHelper.setPressed(pressed)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clickStateHelper.onSizeChanged(w, h, oldw, oldh)
    }
}
