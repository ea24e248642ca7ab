/*
 * Holds a virtual device's brand, model and OS version parsed from a JSON object. parse only
 * assigns the keys present in the JSON, so call clear first when reusing an instance, or the old
 * values stay.
 */
package com.syroria.lib_virtualApp

import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class VirtualDeviceInfo : ServerModel() {

    var brand: String? = null
    var model: String? = null
    var osVersion: String? = null


    override fun clear() {
        brand = null
        model = null
        osVersion = null
    }

    /**
     * Only brand is checked, so an object with a model or osVersion but no brand still counts as
     * empty.
     */
    override fun isEmpty(): Boolean {
        return brand == null
    }

    override fun parse(json: JSONObject) {
        if (json.has("brand")) {
            brand = JSONUtils.getString("brand", json)
        }
        if (json.has("model")) {
            model = JSONUtils.getString("model", json)
        }
        if (json.has("os_version")) {
            osVersion = JSONUtils.getString("os_version", json)
        }
    }
}
