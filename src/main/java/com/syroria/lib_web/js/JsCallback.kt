/*
 * A generic callback that reports completion, success, a failure text or progress values of type
 * T.
 */
package com.syroria.lib_web.js

interface JsCallback<T> {

    fun complete()

    fun complete(retValue:T)

    fun success(retValue:T)

    fun fail(failString:String)

    fun setProgressData(value:T)
}
