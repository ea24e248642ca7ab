/*
 * Opens chat links through IntentUtils.startActivityByUrl with the new-task flag and returns that
 * call's result.
 */
package com.syroria.lib_utils.utils

import android.content.Context
import android.content.Intent

object QqChatUtils {

    fun startChart(context: Context?, qq: String): Boolean {
        // The given number is inserted unescaped as the uin query value.
        val childUrl = String.format("mqqwpa://im/chat?chat_type=wpa&uin=%s", qq)
        return IntentUtils.startActivityByUrl(context, childUrl, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun startYiWanQiDian(context: Context?): Boolean {
        val childUrl = "https://wpa1.qq.com/YOUR_QIDIAN_ID?_type=wpa&qidian=true"
        return IntentUtils.startActivityByUrl(context, childUrl, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

}
