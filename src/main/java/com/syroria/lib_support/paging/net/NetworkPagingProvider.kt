/*
 * A base for network providers that collect page items in pageList and page through a start key.
 * Each request carries the startKey and the page size "n", and setFirstPageData seeds the first
 * page's items, key and more-flag.
 */
package com.syroria.lib_support.paging.net

import android.support.annotation.CallSuper
import com.syroria.lib_support.paging.PagingItem
import com.framework.providers.NetworkDataProvider
import java.util.ArrayList

abstract class NetworkPagingProvider<T : PagingItem> : NetworkDataProvider() {
    var pageLoadSize = 0
    var initFirstPageList: ArrayList<T>? = null
    var pageList: ArrayList<T> = ArrayList()

    override fun init() {
        super.init()
        // haveMore is reset to false on every init.
        haveMore = false
    }

    @CallSuper
    override fun buildRequestParams(url: String?, params: MutableMap<Any?, Any?>?) {
        params?.run { put("startKey", getStartKey()) }
        params?.run { put("n", pageLoadSize) }
    }

    open fun setFirstPageData(page: NetworkFirstPage<T>) {
        initFirstPageList = page.list
        setStartKey(page.startKey)
        setHaveMore(page.hasMoreParam)
    }

    open fun getPagingDataList(): List<T> {
        var list = ArrayList<T>()
        list.addAll(pageList)
        // Returns a copy and clears pageList, so a second call with no new data returns an empty
        // list.
        pageList.clear()
        return list
    }

    override fun isEmpty(): Boolean {
        // Empty means no load has completed yet, whatever the item count.
        return !dataLoaded
    }

    @CallSuper
    override fun clearAllData() {
    }

    public abstract override fun getApiType(): Int

    /**
     * 第一页分页的Model
     */
    abstract fun getFirstPageModel(): PagingItem?

}
