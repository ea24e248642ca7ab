package com.syroria.lib_utils.utils

/**
 * Runs work on the main thread: inline when already there, else posted (see ThreadUtils).
 */
object UiThreadUtils {
    fun runOnUiThread(runnable: Runnable) {
        ThreadUtils.runOnUiThread(runnable)
    }
}
