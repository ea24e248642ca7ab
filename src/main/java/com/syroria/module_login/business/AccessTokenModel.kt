package com.syroria.module_login.business

import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class AccessTokenModel : ServerModel(), AuthInfo {
    var openId: String = ""
    var expiresId: String = ""
    var accessToken: String = ""

    override fun clear() {
        openId = ""
        expiresId = ""
        accessToken = ""
    }

    override fun parse(json: JSONObject?) {
        openId = JSONUtils.getString("openid", json)
        expiresId = JSONUtils.getString("expires_in", json)
        accessToken = JSONUtils.getString("access_token", json)
    }

    /**
     * Always false, so the model counts as populated even after clear() or when every field parsed
     * empty.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun buildAuthArrayMap(arrayMap: MutableMap<String, String>?) {
        // A null map throws here. The output keys differ from the JSON keys: "openid" becomes
        // "openId" and "expires_in" becomes "expire".
        arrayMap!!.put("openId", openId)
        arrayMap.put("expire", expiresId)
        arrayMap.put("accessToken", accessToken)
    }

}
