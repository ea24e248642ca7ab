package com.pm.api.ext

import com.pm.api.AppManagerHelper

/**
 * The receiver is ignored; every call goes to one shared logger.
 */
fun Any.log(msg: String) {
    AppManagerHelper.INSTANCE.getLogger().log(msg)
}

/**
 * Same as target.log(msg), in the call form the managers use.
 */
@JvmName("logFor")
fun log(target: Any, msg: String) {
    target.log(msg)
}
