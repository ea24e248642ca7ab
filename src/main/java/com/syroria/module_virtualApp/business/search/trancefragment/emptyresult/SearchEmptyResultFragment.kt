/*
 * Shows the screen for a search with no results: a list of hot-search games taken from the parent
 * SearchFragment, with a static header above it and a static footer below it. Tapping a game opens
 * its detail page. The fragment must be hosted inside a SearchFragment, because the list data
 * comes from that parent. On each resume it starts the view model's load, which reports success
 * straight away.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.emptyresult

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.search.SearchFragment
import app.gamedetail.GameListModel
import app.gamedetail.Router
import app.gamedetail.SearchResultGameAdapter
import kotlinx.android.synthetic.main.va_search_fragment_result_empty.*

class SearchEmptyResultFragment : BasePageFragment<SearchEmptyResultViewModel>(), BaseMultiTypeAdapter.OnItemClickListener<GameListModel, BaseViewHolder> {
    // Created once per fragment, so the list data, the header and the footer are all attached to
    // this same adapter.
    private val hotSearchAdapter: SearchResultGameAdapter = SearchResultGameAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "搜索结果空"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time the screen is shown.
        pageDataViewModel.initLoad()
    }

    override fun initView() {
        // The recycler view gets its adapter first, then the header and footer are added to that
        // adapter.
        initRecycleView()
        initHeaderAndFooter()
    }

    private fun initRecycleView() {

        val adapter = hotSearchAdapter
        adapter.setOnItemClickListener(this)
        rvEmptyHotSearch.adapter = adapter
        rvEmptyHotSearch.layoutManager = LinearLayoutManager(context)

        // The cast fails if there is no parent fragment or if the parent is not a SearchFragment.
        adapter.replaceAll((parentFragment as SearchFragment).getDefaultHotSearchData())

    }

    private fun initHeaderAndFooter() {
        // The header has no data to bind, so onBindViewHolder is empty. Inflating with
        // rvEmptyHotSearch as parent and attachToRoot false gives the view the list's layout
        // params without adding it to the list.
        val headerView = object : BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.va_search_empty_header, rvEmptyHotSearch, false)) {
            override fun onBindViewHolder(model: Any?, position: Int) {

            }
        }

        val footerView = object : BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.va_search_associate_footer, rvEmptyHotSearch, false)) {
            override fun onBindViewHolder(model: Any?, position: Int) {

            }
        }

        hotSearchAdapter.setHeaderView(headerView)
        hotSearchAdapter.setFooterView(footerView)
    }

    override fun getLayoutID(): Int {
        return R.layout.va_search_fragment_result_empty
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: GameListModel, i: Int) {
        // The index i starts at 0, so game_order starts at 1: tapping the third game sends "3".
        // The source value marks the tap as coming from the empty-result page.
        Router.getInstance().build("/virtualApp/gameDetail").withInt("id", data.appId).withString("source", JsonUtilsExt.easyComposeJson("source", "搜索页-结果空", "game_order", (i + 1).toString()).toString()).navigation()
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
