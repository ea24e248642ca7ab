package com.syroria.lib_support.paging

/**
 * Callbacks for a paging status view's five states: init, loading, success, fail and end.
 */
interface PagingStatusListener {
    fun onPagingLoadInit()
    fun onPagingLoadLoading()
    fun onPagingLoadSuccess()
    fun onPagingLoadFail(msg: String?)
    fun onPagingLoadEnd()

}
