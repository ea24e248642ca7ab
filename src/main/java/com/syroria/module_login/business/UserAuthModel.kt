/*
 * Holds a uid and a refresh token, writes both into an auth parameter map, and clear empties them.
 */
package com.syroria.module_login.business

import com.framework.models.ServerModel
import org.json.JSONObject

class UserAuthModel : ServerModel(), AuthInfo {
    var uid = ""
    var refreshToken = ""

    override fun parse(json: JSONObject?) {
    }

    override fun clear() {
        uid = ""
        refreshToken = ""
    }

    override fun buildAuthArrayMap(arrayMap: MutableMap<String, String>?) {
        // A null map throws here, before either entry is written.
        arrayMap!!["uid"] = uid
        arrayMap["refreshToken"] = refreshToken
    }

    override fun isEmpty(): Boolean {
        return false
    }

}
