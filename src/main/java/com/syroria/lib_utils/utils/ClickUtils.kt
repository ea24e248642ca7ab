package com.syroria.lib_utils.utils

/**
 * Fast-click guard in function form; shares FastClickUtils' 500ms window and state.
 */
object ClickUtils {
    fun isFastClick(): Boolean {
        return FastClickUtils.isFastClick
    }
}
