/*
 * Returns the status bar height in pixels. The first positive value is cached for the life of the
 * process.
 */
package com.syroria.lib_utils.utils

import android.content.Context

object StatusBarHelper {

    private const val TAG = "StatusBarHelper"
    private var cachedStatusBarHeight: Int = 0

    /**
     * Get the status bar height.
     *
     * @param context context
     * @return status bar height
     */
    fun getStatusBarHeight(context: Context): Int {
        // A cached value of zero means nothing has been computed yet.
        if (cachedStatusBarHeight > 0) {
            return cachedStatusBarHeight
        }

        var result = 0
        // Looks up the platform's status_bar_height dimension by name; an id of zero means it is
        // absent.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }

        if (result <= 0) {
            // Falls back to 24 dp rounded to pixels: at density 3, 72.5 truncates to 72.
            result = (24 * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        cachedStatusBarHeight = result
        return result
    }
}
