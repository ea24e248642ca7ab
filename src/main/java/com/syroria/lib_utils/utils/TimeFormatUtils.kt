/*
 * Formats a duration in milliseconds as a clock-style string for video playback.
 */
package com.syroria.lib_utils.utils

import java.util.Formatter
import java.util.Locale

class TimeFormatUtils {
    companion object{

        /**
         * 格式转换工具
         */
        fun videoStringForTime(timeMs: Int): String? {
            // Only values above zero and below 24 hours are formatted. Anything else, including
            // zero and negatives, gives "00:00".
            if (timeMs > 0 && timeMs < 24 * 60 * 60 * 1000) {
                // Whole seconds are truncated, so 3,725,000 ms gives 1:02:05, 65,000 ms gives
                // 01:05, and 500 ms gives 00:00.
                val totalSeconds: Int = timeMs / 1000
                val seconds: Int = totalSeconds % 60
                val minutes: Int = totalSeconds / 60 % 60
                val hours: Int = totalSeconds / 3600
                val mFormatBuilder = StringBuilder()
                val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
                // An hours field appears only when the duration reaches one hour, and hours are
                // not zero-padded.
                return if (hours > 0) {
                    mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                        .toString()
                } else {
                    mFormatter.format("%02d:%02d", minutes, seconds)
                        .toString()
                }
            }
            return "00:00"
        }
    }
}
