/*
 * Holds process-wide constants and mutable flags that the other utilities read: app and package
 * names, the external-storage root directory, third-party app IDs, and nested preference-key and
 * page-name tables.
 */
package com.syroria.lib_utils.utils

import android.os.Environment

object AppConfig {
    const val APP_NAME = "YiWan"
    const val APP_PACKAGE_NAME = "com.syroria.app"

    const val MOBILE_QQ_PACKAGE_NAME = "com.tencent.mobileqq"
    const val TIM_QQ_PACKAGE_NAME = "com.tencent.tim"
    /**
     * Evaluated once when the object initialises, and it ends in a slash, so callers append
     * relative paths such as "Log/" directly.
     */
    val APP_FILE_ROOT_DIR = Environment.getExternalStorageDirectory().absolutePath + "/" + APP_NAME + "/"

    const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
    const val QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER"
    const val YXH_APP_ID = "YXH_APP_ID_PLACEHOLDER"


    /**
     * The JVM getter for this property is already named isRunInMainProcess, so the function form
     * is renamed with JvmName to avoid a clashing signature.
     */
    var isRunInMainProcess = true

    /** Function form of isRunInMainProcess for callers written as isRunInMainProcess(). */
    @JvmName("runInMainProcess")
    fun isRunInMainProcess(): Boolean = isRunInMainProcess

    /**
     * CrashHandlerUtils writes crash logs only while this is true and isDebugMode is false.
     */
    @JvmField
    var isDevelopMode = true

    @JvmField
    var isOnline = true

    var isDebugMode = false

    /** Function form of isDebugMode for callers written as isDebugMode(). */
    @JvmName("debugMode")
    fun isDebugMode(): Boolean = isDebugMode

    var isVirtualProcess = false

    object PreferenceKeys {
        const val PROTOCOL_USER = "protocol_user"
        const val PROTOCOL_TELECOM = "protocol_telecom"
        const val PROTOCOL_UNICOM = "protocol_unicom"
        const val PROTOCOL_MOBILE = "protocol_mobile"

        const val PRIVACY = "privacy"

        //登录来源
        const val LOGIN_SOURCE = "login_source"
        //登陆来源游戏名称
        const val LOGIN_FROM_GAME_NAME = "login_from_game_name"
    }

    object PageNames {
        const val ABOUT = "about"
        const val HELP = "help"
    }
}
