/*
 * Shows the game rank screen: a header with the top three games above a paged list of the rest.
 * The fragment uses RankListViewModel, whose provider splits each response between the header list
 * and the paged list. initView installs the adapter and a header view, then fills the header from
 * the provider's list right away and again whenever headerModelLiveData emits. Loading starts each
 * time the fragment becomes visible to the user.
 */
package com.syroria.module_audited.business.home.rank

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import com.syroria.lib_image.ImageRequestBuilder as ImageLoadRequest
import com.syroria.module_audited.business.home.requireView
import com.syroria.lib_support.controllers.PagingFragment
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.StringUtils
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_audited.R

class RankListFragment : PagingFragment<RankListViewModel>() {

    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = RankAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.audited_home_rank_title)
    }

    override fun initToolBar(toolBar: Toolbar) {
        fitSystemStatusBar(toolBar)
    }

    override fun initView() {
        super.initView()
        pageDataViewModel.headerModelLiveData.observe(this, Observer {
            adapter.getHeaderViewHolder<BaseViewHolder>()?.onBindViewHolder(it, 0)
        })
        val linearLayoutManager = LinearLayoutManager(activity)
        recycleView?.layoutManager = linearLayoutManager
        // Inflating with recycleView as the parent but attachToRoot false gives the header layout
        // params from the list without adding it. Its onBindViewHolder is empty, so its icons and
        // names are written only by bindTopThree.
        val headerView : BaseViewHolder = object : BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.audited_home_rank_head_above, recycleView, false)){
            override fun onBindViewHolder(model: Any?, position: Int) {
            }
        }
        adapter.setHeaderView(headerView)
        recycleView?.adapter = adapter
        // The cast holds because RankListViewModel always returns a RankListProvider. The top
        // three come from this list, not the paged list. Only indices 0 to 2 fill header views, so
        // with fewer than three entries the remaining slots keep their layout defaults. They are
        // filled again whenever header data arrives.
        fun bindTopThree() {
        val rankGameList = (pageDataViewModel.networkPagingDataProvider as RankListProvider).rankGameList
        for (i in rankGameList.gameList.indices) {
            when(i){
                0 ->{
                    // Each slot loads the logo and sets the name passed through
                    // StringUtils.textSetLengthWithEnglish with 10. context!! throws if the
                    // fragment is no longer attached when this runs.
                    ImageLoadRequest().with(context!!).load(rankGameList.gameList[0].gameLogo).into(headerView.itemView.findViewById<GameIconCardView>(R.id.gameIconFirst).imageView)
                    headerView.itemView.findViewById<BaseTextView>(R.id.tvGameNameFirst).text = StringUtils.textSetLengthWithEnglish(rankGameList.gameList[0].gameName,10)
                }
                1 ->{
                    ImageLoadRequest().with(context!!).load(rankGameList.gameList[1].gameLogo).into(headerView.itemView.findViewById<GameIconCardView>(R.id.gameIconSecond).imageView)
                    headerView.itemView.findViewById<BaseTextView>(R.id.tvGameNameSecond).text = StringUtils.textSetLengthWithEnglish(rankGameList.gameList[1].gameName,10)
                }
                2 ->{
                    ImageLoadRequest().with(context!!).load(rankGameList.gameList[2].gameLogo).into(headerView.itemView.findViewById<GameIconCardView>(R.id.gameIconThird).imageView)
                    headerView.itemView.findViewById<BaseTextView>(R.id.tvGameNameThird).text = StringUtils.textSetLengthWithEnglish(rankGameList.gameList[2].gameName,10)
                }
            }

        }
        }
        // If the provider list is still empty at this first call, the loop does nothing. The
        // observer below repeats the call once header data arrives.
        bindTopThree()
        pageDataViewModel.headerModelLiveData.observe(this, Observer { bindTopThree() })
    }

    override fun getLayoutID(): Int {
        return R.layout.audited_home_rank_fragment
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // initLoad runs on every change to visible, not only the first one.
            pageDataViewModel.initLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
