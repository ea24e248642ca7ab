/*
 * Helpers for scheme deep links: two overloads check whether the data URI uses the "yiwan" scheme,
 * two read its query parameters through UrlUtils.parseParams, and one launches a URL as an
 * ACTION_VIEW intent.
 */
package com.syroria.lib_utils.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.framework.utils.UrlUtils

import java.util.HashMap

class IntentUtils {

    companion object {

        //判断是否从web端通过scheme启动的intent
        fun isStartByWeb(intent: Intent): Boolean {
            return intent.data != null && "yiwan" == intent.data!!.scheme
        }

        //判断是否从web端通过scheme启动的activity
        fun isStartByWeb(activity: Activity): Boolean {
            var isStartByWeb = false
            val intent = activity.intent
            if (intent.data != null) {
                isStartByWeb = "yiwan" == intent.data!!.scheme

                if (isStartByWeb) {
                    val src = intent.getStringExtra("from")
                    if (TextUtils.isEmpty(src)) {

                    }
                }
            }
            return isStartByWeb
        }


        //获取uri参数集
        fun getUriParams(intent: Intent?): Map<String, String> {
            // With no intent or no data URI the result is an empty map, so callers need no null
            // check.
            return if (intent != null && intent.data != null) UrlUtils.parseParams(
                intent.data.toString()
            ) else HashMap()
        }

        //获取uri参数
        fun getUriParam(intent: Intent?, key: String?): String? {
            // Returns an empty string when there is no data URI, and null when the key is missing
            // from the parsed parameters.
            return if (intent != null && intent.data != null) UrlUtils.parseParams(intent.data.toString()).get(
                key
            ) else ""
        }

        fun startActivityByUrl(context: Context?, url: String, flags: Int = 0): Boolean {
            return try {
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // NEW_TASK is always set so that launching from a non-Activity context works;
                    // extra flags are added only when positive.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (flags > 0) {
                        addFlags(flags)
                    }
                }
                context?.startActivity(intent)
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }

}
