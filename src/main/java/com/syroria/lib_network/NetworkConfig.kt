/*
 * Holds network constants: environment codes 0 to 2, chosen through the mutable current_net
 * (ONLINE_TEST by default), an http switch, two config keys and a log tag.
 */
package com.syroria.lib_network

import kotlin.jvm.JvmField

class NetworkConfig {
    object LoginStatus {
        const val UNLOGIN: Int = 401
    }

    companion object {
        const val ON_LINE: Int = 0
        const val ON_OUT: Int = 1
        const val ONLINE_TEST: Int = 2
        @JvmField
        var current_net: Int = ONLINE_TEST
        @JvmField
        var open_http: Boolean = true

        const val HTTP_MODEL_CONFIG: String = "http_model_config"
        const val LINE_CONFIG: String = "line_config"
        const val TAG : String = "Network"
    }
}
