/*
 * Loads the data for the starting search page through a SearchDataProvider and publishes it as two
 * live data values: the hot-search game list and the header's hot tags. Its only page loader is
 * registered through addPageLoader. On success the loader clears the provider, reparses the
 * response, posts both values and then reports success. The before and failure events go to the
 * base class hooks.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul

import android.arch.lifecycle.MutableLiveData
import app.gamedetail.GameListModel
import app.gamedetail.SearchDataProvider
import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchTagModel
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

class SearchDefaultViewModel : PageViewModel() {

    /**
     * Created on first use, when the loader first runs or when providerHotSearchData is first
     * read.
     */
    private val dataProvider by lazy {
        SearchDataProvider()
    }

    val providerHotSearchData: java.util.ArrayList<GameListModel>
        get() = dataProvider.hotSearchs

    var hotTags: MutableLiveData<ArrayList<SearchTagModel>> = MutableLiveData()
    var hotSearchs: MutableLiveData<ArrayList<GameListModel>> = MutableLiveData()


    private val pageLoader = object : PageLoader {
        override fun load() {
            dataProvider.loadData(object : ILoadPageEventListener {
                override fun onSuccess() {
                    // Clearing before parsing keeps a reload from adding to the data of the
                    // previous load.
                    dataProvider.clearAllData()
                    dataProvider.parseResponseData(dataProvider.responseContent)
                    // setValue must run on the main thread, so this relies on the success callback
                    // arriving there.
                    hotSearchs.value= dataProvider.dataList
                    hotTags.value = dataProvider.getHeadModel()
                    onLoadSuccess()
                }

                override fun onBefore() {
                    onLoadBefore()
                }

                override fun onFailure(error: Throwable?, code: Int, content: String?, failureType: Int, result: JSONObject?) {
                    onLoadFail(content)
                }
            })
        }

        // Emptiness is judged by hotSearchs alone, so hot tags with no hot-search games still
        // count as empty.
        override fun isEmpty(): Boolean {
            return dataProvider.hotSearchs.isEmpty()
        }
    }

    override fun addPageLoader(pageLoaders: java.util.ArrayList<PageLoader>) {
        pageLoaders.add(pageLoader)
    }


}
