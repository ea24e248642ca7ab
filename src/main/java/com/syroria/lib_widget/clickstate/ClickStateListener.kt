/*
 * Implemented by ClickStateHelper; host views forward their setPressed and onSizeChanged calls
 * here.
 */
package com.syroria.lib_widget.clickstate

interface ClickStateListener {
    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)

    /**
     * 设置按压状态及取消状态
     */
    fun setPressed(pressed: Boolean)
}
