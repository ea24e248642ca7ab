/*
 * Holds one code value and writes it into an auth parameter map under the key "code"; clear resets
 * it to an empty string.
 */
package com.syroria.module_login.business

import com.framework.models.ServerModel
import org.json.JSONObject

class AuthCodeModel : ServerModel(), AuthInfo {

    var mCode = ""

    override fun parse(json: JSONObject?) {
    }

    override fun clear() {
        mCode = ""
    }

    override fun buildAuthArrayMap(arrayMap: MutableMap<String, String>?) {
        arrayMap!!["code"] = mCode
    }

    override fun isEmpty(): Boolean {
        return false
    }

}
