/*
 * Screen height helpers built on DeviceUtils: getRealHeight reads the full physical display height
 * and falls back to getUsableScreenHeight before API 17.
 */
package com.syroria.lib_utils.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import com.framework.utils.DeviceUtils

object ScreenUtils : DeviceUtils() {

    @Deprecated("")
    fun getUsableScreenHeight(activity: Activity?): Int {
        if (activity == null) return 0

        val metrics = DisplayMetrics()
        val windowManager = activity.windowManager!!
        val display = windowManager.defaultDisplay
        // getMetrics reports the app's usable area, which can exclude system bars such as the
        // navigation bar.
        display.getMetrics(metrics)

        return metrics.heightPixels
    }

    /**
     * Return the full screen height pixels from system.
     *
     * @param activity The activity.
     * @return the real screen height in pixels
     */
    fun getRealHeight(activity: Activity): Int {
        val height: Int
        if (Build.VERSION.SDK_INT >= 17) {
            val windowManager =
                activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            // getRealSize includes system decorations; if no default display is returned, the
            // point stays at zero and 0 is returned.
            windowManager.defaultDisplay?.getRealSize(point)
            height = point.y
        } else {
            height = getUsableScreenHeight(activity)
        }
        return height
    }

}
