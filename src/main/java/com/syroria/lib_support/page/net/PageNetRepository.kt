/*
 * Loads a page through the network data provider and reports each stage to the view model: before
 * the request, on success the provider is cleared and reparsed and its page data is pushed into
 * pageLiveData, and on failure the error content is passed on. Emptiness is taken from the
 * provider.
 */
package com.syroria.lib_support.page.net

import com.syroria.lib_support.page.PageBase
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

/**
 * 从网络请求加载数据的仓库，泛型DP是网络请求数据的处理类，它负责了解析网络数据，并提供数据
 */
abstract class PageNetRepository<DP: PageNetDataProvider>:PageBase(){

    abstract var pageNetDataProvider: DP

    override fun load() {
        pageNetDataProvider.loadData(object:ILoadPageEventListener{
            override fun onBefore() {
                viewModel.onLoadBefore()
            }

            override fun onSuccess() {
                // Clearing before parsing means the new response is parsed into an empty provider,
                // so it is not added to data from an earlier load.
                pageNetDataProvider.clearAllData()
                pageNetDataProvider.parseResponseData(pageNetDataProvider.responseContent)
                // The view model is notified first.
                viewModel.onLoadSuccess()
                viewModel.pageLiveData.value = pageNetDataProvider.getPageData()
            }

            override fun onFailure(
                error: Throwable?,
                code: Int,
                content: String?,
                failureType:Int,
                result:JSONObject?
            ) {
                viewModel.onLoadFail(content)
            }

        })
    }

    override fun isEmpty(): Boolean {
        return pageNetDataProvider.isEmpty()
    }



}
