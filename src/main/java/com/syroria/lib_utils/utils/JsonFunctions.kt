@file:JvmName("JsonFunctions")

package com.syroria.lib_utils.utils

import org.json.JSONObject

/**
 * Puts value under key in json; a null json is left alone, a failing put is logged.
 */
fun putObject(key: String, value: Any?, json: JSONObject?) {
    JsonUtilsExt.putObject(key, value, json)
}

/**
 * Copies the entries of the JSON object text into data as strings, overwriting existing keys.
 */
fun addJSONObjStrToOtherJSON(jsonObjStr: String?, data: JSONObject?) {
    JsonUtilsExt.addJSONObjStrToOtherJSON(jsonObjStr, data)
}
