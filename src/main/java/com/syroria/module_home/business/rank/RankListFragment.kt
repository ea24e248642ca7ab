/*
 * Shows a paged, ranked list of games under a header whose three top slots are filled straight
 * from the loader's game list rather than through the adapter. initView sets up the layout
 * manager, header and adapter, fills the top three at once, and fills them again on each header
 * LiveData emission. A scroll listener keeps the container's pass-through height on the second
 * visible child's top. Becoming visible logs an exposure event and starts loading. Tapping a list
 * item or a top-three icon opens the game detail route with the game's id and its extra data as
 * source.
 */
package com.syroria.module_home.business.rank

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageRequestBuilder
import com.syroria.lib_statistics.UmengUtil
import com.syroria.lib_support.controllers.PagingFragment
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.NumberUtils2
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import com.syroria.module_home.business.rank.widget.CustomConstraintLayout
import com.framework.utils.DensityUtils
import app.gamedetail.AppManager2
import app.gamedetail.Router

/*
 * 排行榜页面
 */

class RankListFragment : PagingFragment<RankListViewModel>(), BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.home_tab_title_rank)
    }

    override fun initToolBar(toolBar: Toolbar) {
        fitSystemStatusBar(toolBar)
    }

    override fun initView() {
        super.initView()
        // Observed with the fragment as lifecycle owner; it hands each header model to whatever
        // header holder the adapter returns, and does nothing when that holder is null.
        pageDataViewModel.headerModelLiveData.observe(this, Observer { adapter.getHeaderViewHolder<BaseViewHolder>()?.onBindViewHolder(it, 0) })
        adapter.setOnItemClickListener(this)
        // Layout manager and header are both in place before the adapter is attached.
        recycleView?.layoutManager = LinearLayoutManager(activity)
        // This header binds nothing; its top-three slots are filled below, straight from the
        // provider's list, and again whenever header data arrives.
        val headerHolder = object : BaseViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.home_rank_head_above, recycleView, false)) {
            override fun onBindViewHolder(model: Any?, position: Int) {

            }
        }
        adapter.setHeaderView(headerHolder)
        recycleView?.adapter = adapter

        // A local function so the same binding runs now and from the observer; each call reads
        // rankGameList again from the provider, and the cast throws ClassCastException if the
        // provider is not a RankGameLoader.
        fun bindTopThree() {
        var rankGameList = (pageDataViewModel.networkPagingDataProvider as RankGameLoader).rankGameList
        // Only indices 0, 1 and 2 match a branch. A list of 50 binds three slots and ignores the
        // rest, a list of two leaves the third slot as inflated, and an empty list binds nothing.
        for (index in 0 until rankGameList.gameList.size) {
            when (index) {
                0 -> {
                    // Throws if the fragment is detached, and view!! needs the view to
                    // exist, so this must stay in initView.
                    ImageRequestBuilder().with(context!!).load(rankGameList.gameList[0].iconPathUrl).into(view!!.findViewById<GameIconCardView>(R.id.gameIconFirst).getImageView())
                    view!!.findViewById<DownloadButton>(R.id.startPlayBtFirst).setStyle(4).bindDownload(rankGameList.gameList[0].packageName, rankGameList.gameList[0].status)
                    view!!.findViewById<BaseTextView>(R.id.tvGameNameFirst).text = com.syroria.lib_utils.utils.TextLengthUtils.textSetLengthWithEnglish(rankGameList.gameList[0].appName, 10)
                    // The play count goes through tenThousandFormat and is then placed into the
                    // home_rank_play_num string.
                    view!!.findViewById<BaseTextView>(R.id.tvPlayNumFirst).text = context?.getString(R.string.home_rank_play_num, NumberUtils2.tenThousandFormat(rankGameList.gameList[0].numPlay))
                    // The click handler reads gameList[0] at click time, not at bind time.
                    view!!.findViewById<GameIconCardView>(R.id.gameIconFirst).setOnClickListener {
                        Router.getInstance().build("/virtualApp/gameDetail").withInt("id", rankGameList.gameList[0].appId).withString("source", rankGameList.gameList[0].extraData.toString()).navigation()
                    }
                    // Each click looks up the virtualApp service and passes the whole game model
                    // to launchApp; the cast throws if that service is not an AppManager2.
                    view!!.findViewById<DownloadButton>(R.id.startPlayBtFirst).setOnClickListener {
                        (BaseApplication.getService("virtualApp") as AppManager2).launchApp(rankGameList.gameList[0])
                    }

                }
                // Same binding as the first slot, using the Second views and gameList[1].
                1 -> {
                    ImageRequestBuilder().with(context!!).load(rankGameList.gameList[1].iconPathUrl).into(view!!.findViewById<GameIconCardView>(R.id.gameIconSecond).getImageView())
                    view!!.findViewById<DownloadButton>(R.id.startPlayBtSecond).setStyle(4).bindDownload(rankGameList.gameList[1].packageName, rankGameList.gameList[1].status)
                    view!!.findViewById<BaseTextView>(R.id.tvGameNameSecond).text = com.syroria.lib_utils.utils.TextLengthUtils.textSetLengthWithEnglish(rankGameList.gameList[1].appName, 10)
                    view!!.findViewById<BaseTextView>(R.id.tvPlayNumSecond).text = context?.getString(R.string.home_rank_play_num, NumberUtils2.tenThousandFormat(rankGameList.gameList[1].numPlay))
                    view!!.findViewById<GameIconCardView>(R.id.gameIconSecond).setOnClickListener {
                        Router.getInstance().build("/virtualApp/gameDetail").withInt("id", rankGameList.gameList[1].appId).withString("source", rankGameList.gameList[1].extraData.toString()).navigation()
                    }
                    view!!.findViewById<DownloadButton>(R.id.startPlayBtSecond).setOnClickListener {
                        (BaseApplication.getService("virtualApp") as AppManager2).launchApp(rankGameList.gameList[1])
                    }
                }
                // Same binding as the first slot, using the Third views and gameList[2].
                2 -> {
                    ImageRequestBuilder().with(context!!).load(rankGameList.gameList[2].iconPathUrl).into(view!!.findViewById<GameIconCardView>(R.id.gameIconThird).getImageView())
                    view!!.findViewById<DownloadButton>(R.id.startPlayBtThird).setStyle(4).bindDownload(rankGameList.gameList[2].packageName, rankGameList.gameList[2].status)
                    view!!.findViewById<BaseTextView>(R.id.tvGameNameThird).text = com.syroria.lib_utils.utils.TextLengthUtils.textSetLengthWithEnglish(rankGameList.gameList[2].appName, 10)
                    view!!.findViewById<BaseTextView>(R.id.tvPlayNumThird).text = context?.getString(R.string.home_rank_play_num, NumberUtils2.tenThousandFormat(rankGameList.gameList[2].numPlay))
                    view!!.findViewById<GameIconCardView>(R.id.gameIconThird).setOnClickListener {
                        Router.getInstance().build("/virtualApp/gameDetail").withInt("id", rankGameList.gameList[2].appId).withString("source", rankGameList.gameList[2].extraData.toString()).navigation()
                    }
                    view!!.findViewById<DownloadButton>(R.id.startPlayBtThird).setOnClickListener {
                        (BaseApplication.getService("virtualApp") as AppManager2).launchApp(rankGameList.gameList[2])
                    }
                }
            }
        }
        }
        // The first call uses whatever the loader holds now, which may be empty. Each later
        // emission rebinds the same views and replaces their click listeners.
        bindTopThree()
        pageDataViewModel.headerModelLiveData.observe(this, Observer { bindTopThree() })

        // The toolbar height passed to the container is 160 dp, converted to pixels for this
        // context.
        view!!.findViewById<CustomConstraintLayout>(R.id.rankListContainer).setToolBarHeight(DensityUtils.dip2px(context!!, 160f))
        recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll. getChildAt(1) is the second child currently attached, not
            // adapter position 1, so the tracked view changes as items scroll past. With fewer
            // than two children the let is skipped.
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // the container's pass-through area follows the top of the second child
                recyclerView!!.getChildAt(1)?.let {
                    view!!.findViewById<CustomConstraintLayout>(R.id.rankListContainer).setPassThroughHeight(it.top)
                }
            }
        })

    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutID(): Int = R.layout.home_rank_fragment

    /**
     * Runs each time the fragment becomes visible, not only the first time, so both the exposure
     * event and initLoad repeat on every return to this tab.
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            UmengUtil.instance.onEvent("homepage_nav_bar_ranking_exposure")
            pageDataViewModel.initLoad()
        }
    }

    /**
     * Created with the fragment, so it already exists when initView registers the header, the
     * click listener and the observer.
     */
    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = RankListAdapter()

    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        (data as RankGameModel).let {
            Router.getInstance().build("/virtualApp/gameDetail").withInt("id", it.appId).withString("source", it.extraData.toString()).navigation()
        }
    }

    override fun scrollToTop() {
        // The base scroll runs first, then the back-to-top click is logged with this tab's label.
        super.scrollToTop()
        UmengUtil.instance.onEvent("homepage_nav_bar_back_to_top_click", "nav_bar_label", "排行榜")
    }
}
