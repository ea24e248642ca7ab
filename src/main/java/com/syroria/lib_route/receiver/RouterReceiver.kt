/*
 * Handles the broadcast action "intent.action.debug", but only in develop mode. It reads a Base64
 * "payload" extra, decodes it as UTF-8 text, logs that text and parses it as a JSON object. It
 * then passes the object to RouteNavigator.navigation. Any other action is ignored.
 */
package com.syroria.lib_route.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64

import app.gamedetail.RouteNavigator
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.LogUtils
import com.framework.utils.BundleUtils
import com.framework.utils.JSONUtils

import java.io.UnsupportedEncodingException

import timber.log.Timber

/**
 * =============================================
 * Description:用于调试阶段跳转界面，不混淆此类
 * =============================================
 */

class RouterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if ("intent.action.debug" == intent.action) {
            if (!AppConfig.isDevelopMode) {
                return
            }

            val params = BundleUtils.getString(intent, "payload")
            var resultString: String? = null
            if (!TextUtils.isEmpty(params)) {
                try {
                    // Base64.DEFAULT accepts line breaks in the text. Input that is not valid
                    // Base64 throws IllegalArgumentException and leaves resultString null.
                    val bytes = Base64.decode(params, Base64.DEFAULT)
                    resultString = String(bytes, Charsets.UTF_8)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }

            if (resultString != null)
                LogUtils.d("RouterReceiver", resultString)

            // A missing extra, an empty extra or a failed decode all end here with a warning and
            // no navigation.
            if (TextUtils.isEmpty(resultString)) {
                Timber.w("intent.action.debug: 参数不能为空")
                return
            }

            val jsonObject = JSONUtils.parseJSONObjectFromString(resultString)
            RouteNavigator.navigation(jsonObject)
        }
    }
}
