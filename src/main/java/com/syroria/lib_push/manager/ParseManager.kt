/*
 * Passes raw push payloads to registered PushListener objects after a version check. The singleton
 * holds one listener list. parse decodes the string and reads the type "t" and the content "c". It
 * drops the message unless the app's version code satisfies the content's "op" and "version";
 * listeners then receive the whole JSON object in registration order.
 */
package com.syroria.lib_push.manager

import android.text.TextUtils
import app.gamedetail.PushListener
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.AppInfoUtils
import com.syroria.lib_utils.utils.JsonUtilsExt
import org.json.JSONObject

class ParseManager {
    private val parseListeners: ArrayList<PushListener> = ArrayList()

    companion object {
        val instance: ParseManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ParseManager() }
    }

    fun addParseListener(listener: PushListener) {
        // Duplicates are kept, so a listener added twice receives each message twice.
        parseListeners.add(listener)
    }

    fun parse(data: String?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        val jsonObject = JsonUtilsExt.parseJSONObjectFromString(data)
        val type: Int = JsonUtilsExt.getInt("t", jsonObject)
        val content: JSONObject? = JsonUtilsExt.getJSONObject("c", jsonObject)
        val version: Int = JsonUtilsExt.getInt("version", content)
        val op: String? = JsonUtilsExt.getString("op", content)
        // With version 50, ">" delivers only when the app version code is at least 50, "=" only at
        // exactly 50, and "<" only at 50 or below; any other or missing op delivers regardless.
        if (">" == op && AppInfoUtils.getAppVersionCode(BaseApplication.get()) < version) {
            return
        }
        if ("=" == op && AppInfoUtils.getAppVersionCode(BaseApplication.get()) != version) {
            return
        }
        if ("<" == op && AppInfoUtils.getAppVersionCode(BaseApplication.get()) > version) {
            return
        }
        if (parseListeners == null) {
            return
        }
        val ir: MutableIterator<PushListener> = parseListeners.iterator()
        while (ir.hasNext()) {
            val parseListener: PushListener? = ir.next()
            if (parseListener == null) {
                ir.remove()
            } else {
                parseListener.parse(type, jsonObject)
            }
        }
    }

}
