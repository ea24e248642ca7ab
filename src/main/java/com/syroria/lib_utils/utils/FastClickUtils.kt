/*
 * Detects repeated taps within 500 ms using a single timestamp shared by every caller in the
 * process.
 */
package com.syroria.lib_utils.utils

/**
 * 快速点击处理类
 */
class FastClickUtils {
    companion object{
        // 两次点击按钮之间的间隔，目前为500ms
        private val fastClickIntervalMs: Long = 500

        private var lastClickTime: Long = 0

        /**
         * 是否是快速重复点击
         */
        val isFastClick: Boolean
            get() {
                return isRapidClick(fastClickIntervalMs)
            }

        /**
         * A fast click does not update lastClickTime, so the window counts from the last accepted
         * click: clicks at 1000, 1300 and 1600 ms give false, true, false. A negative gap, as when
         * the clock moves back, is accepted and resets the timestamp.
         */
        private fun isRapidClick(intervalMs: Long): Boolean {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            if (timeD < intervalMs && timeD >= 0) {
                return true
            }
            lastClickTime = time
            return false
        }
    }
}
