/*
 * Builds the starting search page, a list of hot-search games with a header for search history and
 * hot tags, plus an empty footer. The view model's hotSearchs live data fills the adapter's items,
 * and its hotTags live data rebinds the header. initLoad runs on every resume, so both refresh
 * whenever the page comes back. The header holder stores its itemView in headView when bound, so
 * the history and tag views are reachable only after the first hotTags delivery. Taps on history
 * tags call back into the parent, which must be a SearchFragment.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.defaul

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.gamedetail.GameListModel
import app.gamedetail.Router
import app.gamedetail.SearchGameListAdapter
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_widget.TopDivisionRecycleView
import com.syroria.lib_widget.layout.FlowLayout
import com.syroria.lib_widget.layout.TagModel
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.search.SearchFragment
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager.HistoryDataManager
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchHistoryModel
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchTagModel
import com.framework.utils.UMengEventUtils
import kotlinx.android.synthetic.main.va_search_default_header.*
import kotlinx.android.synthetic.main.va_search_fragment_default.*

class SearchDefaultFragment : BasePageFragment<SearchDefaultViewModel>() ,
    BaseMultiTypeAdapter.OnItemClickListener<GameListModel, BaseViewHolder> {

    private val hotSearchAdapter = SearchGameListAdapter()
    // Stays null until the header holder is first bound; every header lookup goes through it with
    // safe calls, so earlier calls do nothing.
    private var headView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title="搜索推荐"
    }

    override fun getLayoutID() = R.layout.va_search_fragment_default

    override fun onResume() {
        super.onResume()
        // Each resume triggers a reload, and the hotTags update it produces rebinds the header,
        // which also rereads the search history.
        pageDataViewModel.initLoad()
    }

    override fun isSupportToolBar()=false

    override fun initView() {
        UMengEventUtils.onEvent("search_default_exposure")

        initRecyclerView()
        // The mantle overlay hides itself on tap; the parent can toggle it through
        // setMantleVisible and setMantleGone.
        viewMantle.setOnClickListener {
            viewMantle.visibility = View.GONE
        }

        pageDataViewModel.hotSearchs.observe(this, Observer {
            hotSearchAdapter.replaceAll(it)
        })
        pageDataViewModel.hotTags.observe(this, Observer {
            // The header is not bound by the adapter's own data. The new tag list is pushed
            // straight into the header holder, and nothing happens if the adapter returns no
            // header holder.
            hotSearchAdapter.getHeaderViewHolder<BaseViewHolder>()?.onBindViewHolder(it,0)
        })
    }

    /**
     * recyclerview数据初始化
     */
    private fun initRecyclerView() {
        hotSearchAdapter.setOnItemClickListener(this)
        rvHotSearch.layoutManager = LinearLayoutManager(context)
        rvHotSearch.adapter = hotSearchAdapter
        // Binding ignores position and expects an ArrayList<SearchTagModel>. It sets headView
        // before calling the history and tag helpers because both find their views through
        // headView.
        val headerHolder = object :BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.va_search_default_header, rvHotSearch, false)){
            override fun onBindViewHolder(model: Any?, position: Int) {
                val list:ArrayList<SearchTagModel> = model as ArrayList<SearchTagModel>
                headView = itemView
                bindHistoryView()
                bindHotTags(list)
            }
        }

        // The footer carries no data, so its bind does nothing.
        val footerVie=object :BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.va_search_associate_footer, rvHotSearch, false)){
            override fun onBindViewHolder(model: Any?, position: Int) {
            }
        }
        hotSearchAdapter.setHeaderView(headerHolder)
        hotSearchAdapter.setFooterView(footerVie)
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: GameListModel, i: Int) {
        Router.getInstance()
            .build("/virtualApp/gameDetail")
            .withInt("id",data.appId)
            .withString("source", JsonUtilsExt.easyComposeJson("source", "搜索页-起始","game_order",""+(i+1)).toString())
            .navigation()
    }

    private fun bindHotTags(list:ArrayList<SearchTagModel>) {
        // An empty tag list hides the whole hot-tag section and skips configuring the flow layout.
        if (list.isEmpty()){
            headView?.findViewById<ConstraintLayout>(R.id.cslHotTag)?.visibility = View.GONE
            return
        }
        headView?.findViewById<ConstraintLayout>(R.id.cslHotTag)?.visibility = View.VISIBLE
        headView?.findViewById<FlowLayout>(R.id.flHotTag)?.setTagClickListener(HotTagClickListener)
        headView?.findViewById<FlowLayout>(R.id.flHotTag)?.setTagPadding(8f, 12f)
        headView?.findViewById<FlowLayout>(R.id.flHotTag)?.setTagMargin(0f, 0f, 10f, 11f)
        // Hot tags may wrap to up to 50 lines, while history is held to 2 lines below.
        headView?.findViewById<FlowLayout>(R.id.flHotTag)?.setMaxLines(50)
        headView?.findViewById<FlowLayout>(R.id.flHotTag)?.setUserTag(list, 12,R.drawable.va_search_history_selector_item_color,R.drawable.va_search_hot_tag_bg)
    }

    /**
     * 绑定历史数据
     */
    private fun bindHistoryView() {
        // A history tap sets the parent's clickPlace and turns off its text-change handling while
        // it shows results for the stored word. It turns that handling back on afterwards and
        // re-adds the tag to history.
        headView?.findViewById<FlowLayout>(R.id.flHistory)?.setTagClickListener(object :FlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, tagModel: TagModel?, i: Int) {
                (parentFragment as SearchFragment).clickPlace="重复进行历史搜索"
                (parentFragment as SearchFragment).setEnableTextChanged(false)
                // Requires the tag to be a SearchHistoryModel with a non-null mSearchWord;
                // otherwise the cast or the !! throws.
                val searchHistoryModel=tagModel as SearchHistoryModel
                HistoryDataManager.instance.addHistory(searchHistoryModel)
                (parentFragment as SearchFragment).showSearchHistoryResult(searchHistoryModel.mSearchWord!!)
                (parentFragment as SearchFragment).setEnableTextChanged(true)
            }
        })
        headView?.findViewById<ImageView>(R.id.ivHistoryDelete)?.setOnClickListener {
            // Empties the stored history, then reloads the flow layout with the now-empty list,
            // which also hides the section.
            HistoryDataManager.instance.clearAll()
            loadHistoryTags()
            cslHistory.visibility = View.GONE
        }
        headView?.findViewById<FlowLayout>(R.id.flHistory)?.setTagPadding(0f,0f)
        headView?.findViewById<FlowLayout>(R.id.flHistory)?.setTagMargin(0f,0f,16f,11f)
        headView?.findViewById<FlowLayout>(R.id.flHistory)?.setMaxLines(2)
        loadHistoryTags()
    }


    /**
     * 加载历史记录数据
     */
    fun loadHistoryTags() {
        // Both branches pass the current history list to setUserTag; they differ only in showing
        // cslHistory for a non-empty list and hiding it for an empty one.
        if (HistoryDataManager.instance.getHistories().size > 0) {
            headView?.findViewById<ConstraintLayout>(R.id.cslHistory)?.visibility = View.VISIBLE
            headView?.findViewById<FlowLayout>(R.id.flHistory)?.setUserTag(HistoryDataManager.instance.getHistories(), 12,5,R.drawable.va_search_history_selector_item_color,0)
        } else {
            headView?.findViewById<FlowLayout>(R.id.flHistory)?.setUserTag(HistoryDataManager.instance.getHistories(), 12,5,R.drawable.va_search_history_selector_item_color,0)
            headView?.findViewById<ConstraintLayout>(R.id.cslHistory)?.visibility = View.GONE
        }
    }

    // Reads the provider's hotSearchs list straight from the view model instead of through the
    // live data.
    fun getProviderHotSearchData(): ArrayList<GameListModel> {
        return pageDataViewModel.providerHotSearchData
    }

    fun setMantleVisible(){
        viewMantle?.visibility = View.VISIBLE
    }

    fun setMantleGone(){
        viewMantle?.visibility = View.GONE
    }

}
