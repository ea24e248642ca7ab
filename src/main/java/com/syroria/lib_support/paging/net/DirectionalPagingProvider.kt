/*
 * Adds a "direction" field, taken from loadDirection, to every request after the base class has
 * added the start key and page size.
 */
package com.syroria.lib_support.paging.net

import android.support.annotation.CallSuper
import com.syroria.lib_support.paging.PagingItem

/**
 * 分页方向的DataProvider
 */
abstract class DirectionalPagingProvider<T : PagingItem> : NetworkPagingProvider<T>() {
    companion object {
        const val DIRECTION_BEFORE = -1
        const val DIRECTION_AFTER = 1
    }

    /**
     * Starts as DIRECTION_BEFORE; the value is sent unchanged as "direction".
     */
    open var loadDirection = DIRECTION_BEFORE

    @CallSuper
    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        super.buildRequestParams(url, params)
        params?.run { put("direction", loadDirection) }
    }
}
