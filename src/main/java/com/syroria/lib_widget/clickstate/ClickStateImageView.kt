/*
 * An ImageView that builds a ClickStateHelper from the ClickStateCommon attributes and forwards
 * each press and size change to it after the superclass. Since it is not a ViewGroup, ui_alpha
 * dims the image view itself while pressed. Release always sets its alpha back to 1, overriding
 * any alpha set elsewhere.
 */
package com.syroria.lib_widget.clickstate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import com.syroria.lib_widget.R

class ClickStateImageView : AppCompatImageView, ClickStateMarker {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        //初始化设置
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ClickStateCommon)
        // The builder's result replaces the default helper from the field, which Kotlin
        // initializes before this constructor body runs.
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

        clickStateHelper.setPressed(pressed)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clickStateHelper.onSizeChanged(w, h, oldw, oldh)

    }
}
