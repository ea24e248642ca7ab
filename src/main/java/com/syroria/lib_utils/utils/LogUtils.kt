/*
 * Wraps android.util.Log so that every call at every level is dropped unless
 * AppConfig.isDevelopMode is true; only the two-argument info call adds behavior, splitting long
 * messages into several entries.
 */
package com.syroria.lib_utils.utils

import android.util.Log

class LogUtils {

    companion object {
        fun v(tag: String?, msg: String?) {
            if (AppConfig.isDevelopMode) Log.v(tag, msg)
        }

        fun v(tag: String?, msg: String?, tr: Throwable?) {
            if (AppConfig.isDevelopMode) Log.v(tag, msg, tr)
        }

        fun d(tag: String?, msg: String?) {
            if (AppConfig.isDevelopMode) Log.d(tag, msg)
        }

        fun d(tag: String?, msg: String?, tr: Throwable?) {
            if (AppConfig.isDevelopMode) Log.d(tag, msg, tr)
        }

        /**
         * Unlike the other overloads, msg is non-nullable here because its length is read.
         */
        fun i(tag: String?, msg: String) {
            if (AppConfig.isDevelopMode) {
                // 0xC00 is 3072 characters, so a 7000-character message logs chunks of 3072 and
                // 3072, then the 856-character remainder, keeping each entry below logcat's line
                // truncation.
                if (msg.length <= 0xC00) {
                    Log.i(tag, msg)
                } else {
                    var src = msg
                    while (src.length > 0xC00) {
                        val sub = src.substring(0, 0xC00)
                        src = src.substring(0xC00)
                        Log.i(tag, sub)
                    }
                    // The loop exits with at most 3072 characters left, and that remainder always
                    // forms the final entry.
                    Log.i(tag, src)
                }
            }
        }

        fun i(tag: String?, msg: String?, tr: Throwable?) {
            if (AppConfig.isDevelopMode) Log.i(tag, msg, tr)
        }

        fun w(tag: String?, msg: String?) {
            if (AppConfig.isDevelopMode) Log.w(tag, msg)
        }

        fun w(tag: String?, msg: String?, tr: Throwable?) {
            if (AppConfig.isDevelopMode) Log.w(tag, msg, tr)
        }

        fun e(tag: String?, msg: String?) {
            if (AppConfig.isDevelopMode) Log.e(tag, msg)
        }

        fun e(tag: String?, msg: String?, tr: Throwable?) {
            if (AppConfig.isDevelopMode) Log.e(tag, msg, tr)
        }
    }

}
