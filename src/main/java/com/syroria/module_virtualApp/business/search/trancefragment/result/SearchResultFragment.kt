/*
 * Shows paged search results for the text typed into the parent SearchFragment's etSearch field.
 * onCreate passes that text to the view model and starts loading. initView then connects the
 * adapter to the recycler view and reports the query and the result count to the parent. If the
 * load comes back empty, the parent is asked to show the empty-result fragment. Tapping a game
 * opens its detail page.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.result

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.text.ClearableEditText
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.search.SearchFragment
import app.gamedetail.GameListModel
import app.gamedetail.Router
import app.gamedetail.SearchResultAdapter

class SearchResultFragment : PagingFragment<SearchResultViewModel>(), BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder> {
    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = SearchResultAdapter()

    override fun initView() {
        super.initView()

        initRecycleView()

        val searchFragment = (parentFragment as SearchFragment)
        val etSearch = searchFragment.view?.findViewById<ClearableEditText>(R.id.etSearch)
        // The count is read while the view is being built, so it is whatever the provider holds at
        // that moment.
        searchFragment.umengEventGoToResult(etSearch?.text.toString(), pageDataViewModel.getProviderListSize())
    }


    private fun initRecycleView() {
        adapter.setOnItemClickListener(this)
        val recycleView = recycleView
        // recycleView comes from the base class. The !! requires it to exist by the time initView
        // runs.
        recycleView!!.adapter = adapter
        recycleView.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "搜索结果"

        val viewModel = pageDataViewModel
        val etSearch = (parentFragment as SearchFragment).view?.findViewById<ClearableEditText>(R.id.etSearch)
        // The query has to be set before initLoad. If the parent has no view yet, the safe call
        // gives null, and toString turns that into the text "null".
        viewModel.providerParamSet(etSearch?.text.toString())
        pageDataViewModel.initLoad()

    }


    override fun getLayoutID(): Int {
        return R.layout.va_search_fragment_result
    }


    override fun onEmpty(msg: String?) {
        super.onEmpty(msg)
        (parentFragment as SearchFragment).showResultEmptyFragment()
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, i: Int) {
        // The adapter holds PagingItem, so only GameListModel items open a detail page. Other item
        // types do nothing when tapped.
        if (data is GameListModel) {
            Router.getInstance().build("/virtualApp/gameDetail").withInt("id", data.appId).withString("source", JsonUtilsExt.easyComposeJson("source", "搜索页-结果", "game_order", (i + 1).toString()).toString()).navigation()
        }
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
