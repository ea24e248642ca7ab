/*
 * Loads search suggestions through a lazily created SearchSuggestProvider and publishes them in
 * gameNameList. providerParamSet has to run before a load so the provider knows the query. On
 * success the provider's old data is cleared, the response is parsed, and the list is published
 * before onLoadSuccess, so isEmpty sees the new list. Failures pass only the error message on to
 * onLoadFail.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.associate

import android.arch.lifecycle.MutableLiveData
import app.gamedetail.SearchSuggestProvider
import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_support.paging.PagingItem
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class SearchAssociateViewModel : PageViewModel() {
    private val searchAssociateProvider by lazy {
        SearchSuggestProvider()
    }
    private val pageLoader = object : PageLoader {

        override fun load() {
            searchAssociateProvider.loadData(object : ILoadPageEventListener {
                override fun onSuccess() {
                    searchAssociateProvider.clearAllData()
                    searchAssociateProvider.parseResponseData(searchAssociateProvider.responseContent)
                    gameNameList.value = searchAssociateProvider.getDataList()
                    onLoadSuccess()
                }

                override fun onBefore() {
                    onLoadBefore()
                }

                override fun onFailure(
                    t: Throwable?,
                    errorType: Int,
                    errorMessage: String?,
                    status: Int,
                    failResult: JSONObject?
                ) {
                    onLoadFail(errorMessage)
                }

            })


        }

        override fun isEmpty(): Boolean {
            // Reads the list from the last successful load. gameNameList starts with no value.
            return gameNameList.value!!.isEmpty()
        }
    }
    var gameNameList =
        MutableLiveData<ArrayList<PagingItem>>()
    var searchKey: String? = ""

    /**
     * Keeps the key for analytics and also sets it as the provider's request name for the next
     * load.
     */
    fun providerParamSet(str: String) {
        this.searchKey = str
        searchAssociateProvider.setRequestName(str)
    }

    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {
        pageLoaders.add(pageLoader)
    }
}
