package com.syroria.lib_support.helper

import android.os.Build

/**
 * Heads-up notifications (shown on top of the screen) came with Android 5.0.
 */
object HeadsUpHelper {

    @JvmStatic
    fun isSystemSupportHeadSup(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }
}
