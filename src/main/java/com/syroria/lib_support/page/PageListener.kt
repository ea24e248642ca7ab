/*
 * Load events that PageViewModel implements to move its page status.
 */
package com.syroria.lib_support.page

interface PageListener {
    fun onSourceTypeChange(sourceType: Int)
    fun onLoadBefore()
    fun onLoadSuccess()
    fun onLoadFail(msg: String?)
}
