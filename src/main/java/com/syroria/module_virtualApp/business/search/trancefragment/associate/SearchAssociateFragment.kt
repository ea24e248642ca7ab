/*
 * Shows search suggestions for the current query in a list nested under SearchFragment. On
 * creation it takes the query from the parent's etSearch box, reloads on every resume, and redraws
 * whenever the view model publishes a new gameNameList. An empty result sends the parent back to
 * its default view. A click records the word in search history and then, depending on the item
 * type, either switches the parent to results or routes to a game tab or to a game detail page.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.associate

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import app.gamedetail.AssociateGameModel
import app.gamedetail.AssociateTagModel
import app.gamedetail.GameListModel
import app.gamedetail.Router
import app.gamedetail.SearchAssociateAdapter
import com.syroria.lib_statistics.AnalyticsUtils
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_widget.TopDivisionRecycleView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.text.ClearableEditText
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.search.SearchFragment
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager.HistoryDataManager
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchHistoryModel
import com.framework.utils.UMengEventUtils

class SearchAssociateFragment : BasePageFragment<SearchAssociateViewModel>(), BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder>{
    private val adapter = SearchAssociateAdapter<PagingItem, BaseViewHolder>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "搜索联想"
        if (parentFragment != null) {
            // Seeds the view model with whatever is in the parent's search box, so the load
            // started in onResume uses it. Assumes the parent is a SearchFragment.
            pageDataViewModel.providerParamSet((parentFragment as SearchFragment).view?.findViewById<ClearableEditText>(R.id.etSearch)?.text.toString())
        }

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment loads the suggestions again for the
        // stored key.
        pageDataViewModel.initLoad()
    }

    override fun initView() {
        setupRecyclerView()
        adapter.setOnItemClickListener(this)
        pageDataViewModel.gameNameList.observe(this,
            Observer<ArrayList<PagingItem>> { t -> onListChanged(t) })
        // The footer is inflated against the list as parent without attaching it, so it gets the
        // list's layout params. It binds nothing.
        val footerView = object : BaseViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.va_search_associate_footer,
                view?.findViewById<TopDivisionRecycleView>(R.id.rvAssociateGame),
                false
            )
        ) {
            override fun onBindViewHolder(model: Any?, position: Int) {}
        }
        adapter.setFooterView(footerView)
    }

    private fun onListChanged(gameNameList: java.util.ArrayList<PagingItem>?) {
        // Reports an exposure event carrying the item count before the adapter's contents are
        // replaced.
        UMengEventUtils.onEvent(
            "search_association_exposure", java.util.HashMap<String, String>().apply { put("amount", gameNameList?.size.toString()) })

        adapter.replaceAll(gameNameList)
    }

    fun clearAdapterData() {
        // Rebinds the header, if there is one, with an empty GameListModel, then empties the list.
        adapter.getHeaderViewHolder<BaseViewHolder>()?.onBindViewHolder(GameListModel(), 0)
        adapter.replaceAll(ArrayList<PagingItem>())
    }

    private fun setupRecyclerView() {
        val recyclerView: TopDivisionRecycleView =
            view!!.findViewById<TopDivisionRecycleView>(R.id.rvAssociateGame)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(
            context
        )
    }

    override fun getLayoutID(): Int {
        return R.layout.va_search_fragment_associate
    }

    /**
     * Called when a load comes back empty: the parent returns to its default fragment and shows
     * that fragment's mantle.
     */
    override fun onEmpty(msg: String?) {
        (parentFragment as SearchFragment).showDefaultSearchFragment()
        (parentFragment as SearchFragment).defaultFragment.setMantleVisible()
    }

    internal fun loadData(str: String) {
        // An empty string is ignored, leaving the current list and key unchanged. Otherwise the
        // key is updated before the load starts.
        if (str.isNotEmpty()) {
            pageDataViewModel.providerParamSet(str)
            pageDataViewModel.load()
        }
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        when (data) {
            is AssociateGameModel -> {
                // For a game suggestion, the word is shown in the parent's search box and the
                // parent switches to its results page. Text-change handling is turned off before
                // the text is set and turned back on only after the switch.
                AnalyticsUtils.onEvent("search_association_click_word", "content", pageDataViewModel.searchKey.toString(), "game_name", data.gameName.toString(), "game_id", data.getId().toString())
                val historyModel = SearchHistoryModel()
                // Every branch records the history time as epoch milliseconds converted to a
                // string.
                historyModel.mSearchTime = System.currentTimeMillis().toString()
                historyModel.mSearchWord = data.gameName

                (parentFragment as SearchFragment).setEnableTextChanged(false)
                (parentFragment as SearchFragment).setEditText(data.gameName!!)
                (parentFragment as SearchFragment).clickPlace = " 联想页游戏标签"
                HistoryDataManager.instance.addHistory(historyModel)
                (parentFragment as SearchFragment).showResultSearchFragment()
                (parentFragment as SearchFragment).setEnableTextChanged(true)
            }
            is AssociateTagModel -> {
                val historyModel = SearchHistoryModel()
                historyModel.mSearchTime = System.currentTimeMillis().toString()
                historyModel.mSearchWord = data.tagName
                HistoryDataManager.instance.addHistory(historyModel)
                AnalyticsUtils.onEvent("search_association_click_word", "content", pageDataViewModel.searchKey.toString(), "category_name", data.tagName.toString())
                UMengEventUtils.onEvent("category_exposure", "category_name", data.tagName, "source", "搜索页-联想")
                // For a tag suggestion, navigates to /virtualApp/gameTab with the tag's id and
                // name instead of showing results.
                Router.getInstance().build("/virtualApp/gameTab").withInt("gameTabId", data.tagId).withString("gameTabName", data.tagName).navigation()
            }
            is GameListModel -> {
                val historyModel = SearchHistoryModel()
                historyModel.mSearchTime = System.currentTimeMillis().toString()
                historyModel.mSearchWord = data.gameName
                HistoryDataManager.instance.addHistory(historyModel)
                AnalyticsUtils.onEvent("search_association_click_word", "content", pageDataViewModel.searchKey.toString(), "game_name", data.gameName, "game_id", data.appId.toString())
                // For a game list item, opens /virtualApp/gameDetail. The source JSON carries a
                // 1-based position, so the item at position 0 is sent with game_order "1".
                Router.getInstance().build("/virtualApp/gameDetail")
                    .withInt("id", data!!.appId)
                    .withString("source", JsonUtilsExt.easyComposeJson("source", "搜索页-联想", "game_order", (position + 1).toString()).toString()).navigation()
            }
        }
    }
}
