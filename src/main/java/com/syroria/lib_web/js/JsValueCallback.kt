/*
 * A single-method callback that delivers one value of type T.
 */
package com.syroria.lib_web.js

interface JsValueCallback<T> {
    fun onValue(retValue:T)
}
