package com.pm.api

/**
 * Log sink of the app manager; AppManager.getLogger() gives a Logcat one by default.
 */
interface Logger {
    fun log(msg: String)
}
