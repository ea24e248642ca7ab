/*
 * Contract for adding authentication entries into a caller-supplied, nullable string map.
 */
package com.syroria.module_login.business

interface AuthInfo {
    fun buildAuthArrayMap(arrayMap: MutableMap<String, String>?)
}
