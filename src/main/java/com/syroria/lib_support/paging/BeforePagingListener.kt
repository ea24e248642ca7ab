/*
 * The same five load states as PagingStatusListener, but for loading the page before the items
 * already shown.
 */
package com.syroria.lib_support.paging

interface BeforePagingListener {
    fun onPagingLoadBeforeInit()
    fun onPagingLoadBeforeLoading()
    fun onPagingLoadBeforeSuccess()
    fun onPagingLoadBeforeFail(msg: String?)
    fun onPagingLoadBeforeEnd()
}
