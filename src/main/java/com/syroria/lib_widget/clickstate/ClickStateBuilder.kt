package com.syroria.lib_widget.clickstate

import android.graphics.Color
import android.view.View

/**
 * Builds the ClickStateHelper of a click-state view from its ClickStateCommon attributes.
 */
class ClickStateBuilder(private val view: View) {
    private var uiAlpha = 1.0f
    private var needScale = false
    private var rippleColor = Color.TRANSPARENT

    fun setUIAlpha(alpha: Float): ClickStateBuilder {
        uiAlpha = alpha
        return this
    }

    fun setNeedScale(needScale: Boolean): ClickStateBuilder {
        this.needScale = needScale
        return this
    }

    fun setRippleColor(color: Int): ClickStateBuilder {
        rippleColor = color
        return this
    }

    fun build(): ClickStateHelper {
        val helper = ClickStateHelper()
        helper.view = view
        helper.uiAlpha = uiAlpha
        helper.needScale = needScale
        helper.rippleColor = rippleColor
        return helper
    }
}
