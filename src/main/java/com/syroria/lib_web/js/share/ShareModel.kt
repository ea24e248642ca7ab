/*
 * A share payload parsed from a JSON object and exposed through the ShareParams getters.
 * ShareModule builds one for each share call, runs parse on the page's data and hands the result
 * to the share service. parse maps JSON keys onto fields, and some names differ: icon maps to
 * iconUrl, shareUrl to jumpUrl and shareType to type. clear resets every field to null.
 */
package com.syroria.lib_web.js.share

import com.syroria.lib_service.share.ShareParams
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils

import java.io.Serializable

import org.json.JSONObject

class ShareModel : ServerModel(), ShareParams, Serializable {

    private var title: String?=null
    private var iconUrl:String?=null
    private var message:String?=null
    private var base64Image:String?=null
    private var jumpUrl:String?=null
    private var extra:String?=null
    private var type:String?=null

    /**
     * Every field is overwritten on each call, so reparsing replaces earlier values. What a
     * missing key yields depends on JSONUtils.getString.
     */
    override fun parse(jsonObject: JSONObject) {
        title = JSONUtils.getString("title", jsonObject)
        iconUrl = JSONUtils.getString("icon", jsonObject)
        message = JSONUtils.getString("message", jsonObject)
        base64Image = JSONUtils.getString("base64Image", jsonObject)
        jumpUrl = JSONUtils.getString("shareUrl", jsonObject)
        extra = JSONUtils.getString("extra", jsonObject)
        type = JSONUtils.getString("shareType", jsonObject)
    }

    /**
     * This always reports non-empty, whatever fields were parsed.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun clear() {
        iconUrl = null
        title = null
        message = null
        base64Image = null
        jumpUrl = null
        extra = null
        type = null
    }

    override val shareTitle: String? get() {

        return title
    }

    override val shareIcoUrl: String? get() {
        return iconUrl
    }

    override val shareMessage: String? get() {
        return message
    }

    override val shareBase64Image: String? get() {
        return base64Image
    }

    override val shareType: String? get() {
        return type
    }

    override val shareExtra: String? get() {
        return extra
    }

    override val shareJumpUrl: String? get() {
        return jumpUrl
    }
}
