package com.pm.api.ext

import com.pm.api.AppManagerHelper

/**
 * The receiver is ignored; every call goes to one shared logger.
 */
fun Any.log(msg: String) {
    AppManagerHelper.INSTANCE.logger.log(msg)
}
