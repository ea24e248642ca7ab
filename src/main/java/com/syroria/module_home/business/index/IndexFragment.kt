/*
 * Shows the home game tab as a paged four-column grid with a header area. It also rotates a
 * hot-word hint in the search bar, and it routes item and toolbar clicks to other pages while
 * logging analytics events. In onCreate it starts the first load and subscribes to the
 * recent-play, recommended-game and tweet-game LiveData, whose observers fill sections of
 * headViewHolder. initView builds headViewHolder, then sets up spacing, span sizes, the header
 * view, pull-to-refresh and a scroll listener that keeps the nsvHead scroll view in step with the
 * list. MyPageTimer holds the hot-word list and remembers the word currently shown, which the
 * search click passes on as a hint.
 */
package com.syroria.module_home.business.index

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.Observer
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_statistics.StatisticsKeyUtils
import com.syroria.lib_statistics.UmengUtil
import com.syroria.lib_support.controllers.PageTimer
import com.syroria.lib_support.page.PageView
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_virtualApp.DownloadCallback
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import com.syroria.module_home.business.index.gameZone.GameZoneGameModel
import com.syroria.module_home.business.index.pageList.IndexGameModel
import com.framework.utils.DensityUtils
import com.framework.utils.UMengEventUtils

import app.gamedetail.FestivalModel
import app.gamedetail.IndexTitleModel
import app.gamedetail.RouteNavigator
import app.gamedetail.Router
import app.gamedetail.ScrollTopDetector

import kotlinx.android.synthetic.main.home_index_fragment.*

/**
 *  游戏tab的fragment
 */
class IndexFragment : PagingFragment<IndexViewModel>(), DownloadCallback, BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder> {
    // Created on the first header model emission and reused for later ones, so its word index
    // carries across refreshes.
    private var pageTimer: MyPageTimer? = null
    // Built in initView. Its recent-play, recommended and tweet sections are created on demand by
    // the LiveData observers in onCreate.
    private var headViewHolder: IndexHeaderViewHolder? = null
    override var adapter: PagingAdapter<PagingItem, BaseViewHolder>
        = IndexAdapter()
    // Assigned from outside. It receives first-visible and last positions on every scroll, and a
    // not-on-top notice when the tab becomes visible.
    var scrollTopListener: ScrollTopDetector? = null

    override fun getLayoutID(): Int = R.layout.home_index_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.home_tab_title_index)
        pageDataViewModel.initLoad()
        pageDataViewModel.recentPlayGameLiveData.observe(this, Observer { it ->
            if (it == null || (it.isEmpty() && headViewHolder?.recentPlayViewHolder == null)) return@Observer
            headViewHolder?.createRecentPlayViewHolder()
            headViewHolder?.recentPlayViewHolder?.setRecentlyGameList(it)
        })
        //推荐游戏
        pageDataViewModel.recGameViewModel.recGameLiveData.observe(this, Observer { it ->
            if (it == null) return@Observer
            headViewHolder?.createRecGameViewHolder()
            headViewHolder!!.recGameViewHolder!!.onBindViewHolder(it, 0)
        })
        pageDataViewModel.tweetGameViewModel.tweetGameLiveData.observe(this, Observer { it ->
            if (it == null || (it.isEmpty() && headViewHolder?.tweetGameViewHolder == null)) return@Observer
            headViewHolder?.createTweetGameViewHolder()
            headViewHolder?.tweetGameViewHolder?.setTweetGameList(it)
        })
    }

    override fun onGameDownloadSuc(packageName: String): String? {
        if(isUserVisible()){
            // The recommended section's result is returned only while the tab is visible and that
            // section exists. Otherwise the caller gets "showSnackBar".
            return if (headViewHolder?.recGameViewHolder != null) headViewHolder?.recGameViewHolder!!.onGameDownloadSuc(packageName) else "showSnackBar"
        }
        return "showSnackBar"
    }

    @SuppressLint("InflateParams")
    override fun initView() {
        super.initView()
        pageDataViewModel.headerModelLiveData.observe(this,Observer<PagingItem>{it ->
            var headModel=it as IndexHeadModel
            // Each emission replaces the word list and calls run once, so the hint updates at once
            // instead of waiting for the interval.
            if(pageTimer==null)pageTimer=MyPageTimer(lifecycle,contentView, PAGE_TIMER_INTERVAL)
            pageTimer!!.games=headModel.games
            pageTimer!!.textView=searchTextView
            pageTimer!!.run()
        })


        //配置间距
        recycleView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Offsets depend on view type. Type 0 spacing depends on the type of the item before
            // it, type 1 is a grid cell, type 3 gets no offsets, types 2 and 5 fall through to the
            // check after the when, and any other type is left untouched.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val adapter = parent.adapter
                if (adapter!!.itemCount <= 0) return
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                val itemViewType = adapter.getItemViewType(childAdapterPosition)
                when(itemViewType){
                    0->{
                        // The previous-type checks need a position of 2 or more, so a type 0 item
                        // at position 1 always gets the default 20.5dp top.
                        if (childAdapterPosition - 1 > 0 && adapter.getItemViewType(childAdapterPosition - 1) ==2) {
                          outRect.top = DensityUtils.dip2px(BaseApplication.get(), 13.5f)
                          outRect.bottom = DensityUtils.dip2px(BaseApplication.get(), 16f)
                         return
                        }
                        if (childAdapterPosition - 1 > 0 && adapter.getItemViewType(childAdapterPosition - 1) ==3) {
                         outRect.top = DensityUtils.dip2px(BaseApplication.get(), 0f)
                         outRect.bottom = DensityUtils.dip2px(BaseApplication.get(), 16f)
                         return
                        }
                        outRect.top = DensityUtils.dip2px(BaseApplication.get(), 20.5f)
                        outRect.bottom = DensityUtils.dip2px(BaseApplication.get(), 16f)
                        return
                    }
                    1->{
                        val model=this@IndexFragment.adapter.getItemAdapter(childAdapterPosition) as IndexGameModel
                        // The column comes from index % 4. For example, index 5 gives 1, so the
                        // left inset is 9dp and the right is 5dp. The pairs are 13/1, 9/5, 5/9 and
                        // 1/13, so every cell gets 14dp of horizontal inset and the four columns
                        // stay the same width.
                        when ((model.index%4)) {
                           0->{
                              outRect.left=DensityUtils.dip2px(BaseApplication.get(), 13f)
                              outRect.right=DensityUtils.dip2px(BaseApplication.get(), 1f)

                           }
                           1->{
                             outRect.left=DensityUtils.dip2px(BaseApplication.get(), 9f)
                             outRect.right=DensityUtils.dip2px(BaseApplication.get(), 5f)

                           }
                           2->{
                             outRect.left=DensityUtils.dip2px(BaseApplication.get(), 5f)
                             outRect.right=DensityUtils.dip2px(BaseApplication.get(), 9f)
                           }
                           3->{
                            outRect.left=DensityUtils.dip2px(BaseApplication.get(), 1f)
                            outRect.right=DensityUtils.dip2px(BaseApplication.get(), 13f)
                           }
                        }
                        outRect.bottom = DensityUtils.dip2px(BaseApplication.get(), 12f)
                        return
                    }
                    // Types 2 and 5 set nothing here and leave the when to reach the previous-item
                    // check below.
                    2, 5->{
                    }
                    3->{
                      outRect.top = DensityUtils.dip2px(BaseApplication.get(), 0f)
                      outRect.bottom = 0
                      return
                    }
                    else->return
                }
                //类型2、5的条目：前一条为类型2时加上顶部间距
                if (adapter.getItemViewType(childAdapterPosition - 1) == 2 && childAdapterPosition - 1 > 0) {
                    outRect.top = DensityUtils.dip2px(BaseApplication.get(), 2f)
                }

            }
        })

        //搜索游戏
        cslSearchContainer.setOnClickListener{
           // The hint is the hot word last shown by the timer, or null before the timer has run.
           Router.getInstance()
            .build("/virtualApp/search")
            .withString("searchHint",pageTimer?.gameName)
            .navigation()

        }
        cslMyGameIcon
            .setOnClickListener(RecentPlayClickListener)

        // A logo tap logs an event and jumps the list straight back to position 0.
        iv_logo.setOnClickListener{

            UmengUtil.instance.onEvent("homepage_game_logo_click")

            recycleView?.let {
                it.scrollToPosition(0)
            }
        }

        adapter.setOnItemClickListener(this)
        //adapter绑定
        recycleView?.adapter=adapter


        //布局
        var gridLayoutManager = GridLayoutManager(activity, 4).apply {
             spanSizeLookup=object : GridLayoutManager.SpanSizeLookup() {
               override fun getSpanSize(position: Int): Int {
                 // Positions the adapter reports as empty take a single span.
                 if(adapter.isEmpty(position)){
                     return  1
                 }
                 when(adapter.getItemViewType(position)){
                     0, 2, 4, 3, -1002, -1001, 5->{
                       return 4
                     }
                 }
                 return 1
               }
             }
        }
        recycleView?.layoutManager=gridLayoutManager
        // The header holder is built from recycleView, so this requires the layout views to be
        // bound already.
        headViewHolder=IndexHeaderViewHolder(recycleView!!)

        adapter.setHeaderView(headViewHolder!!.viewHolder)
        setRefreshListener(refreshLayoutIndex)
        recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // lastPosition is captured on the first scroll event only and then passed unchanged to
            // scrollTopListener.
            var lastPosition = 0
            var hasInit = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (!hasInit) {
                    hasInit = true
                    lastPosition = layoutManager.findLastVisibleItemPosition()
                }
                // While position 0, 1 or 2 is the first visible item, nsvHead is scrolled by the
                // same delta so it moves with the list. Once position 0 is fully visible, nsvHead
                // is reset to its origin.
                if (firstCompletelyVisibleItemPosition == 0 || firstCompletelyVisibleItemPosition==1
                     || firstCompletelyVisibleItemPosition==2
                ) {
                    nsvHead.scrollBy(dx,dy)
                }
                if(layoutManager.findFirstCompletelyVisibleItemPosition() ==0){
                    nsvHead.scrollTo(0,0)
                }
                scrollTopListener?.onScrolled(layoutManager.findFirstVisibleItemPosition(), lastPosition)
                super.onScrolled(recyclerView, dx, dy)
            }
        })


    }


    companion object {
        /**
         * This value is passed to PageTimer as its interval in milliseconds.
         */
        const val PAGE_TIMER_INTERVAL=5000L //热词切换时间
    }

    // Each run call writes games[gameIndex] into textView through the hot-word string, records it
    // as gameName and advances the index. With three words, repeated calls show 0, 1, 2, 0 and so
    // on. An empty or null list leaves the text and gameName unchanged.
    class MyPageTimer(lifecycle: Lifecycle?, view: View?, interval: Long): PageTimer(lifecycle, view, interval) {
        var games: ArrayList<String>?=null
        var textView:TextView?=null
        private var gameIndex=0
        var gameName:String?=null
        override fun run() {
          if(games==null||games!!.isEmpty())return
            // The wrap is checked before the read, so it also covers a shorter list replacing a
            // longer one while gameIndex is past its end.
            if(gameIndex>=games!!.size)
                gameIndex=0
            textView?.let {
              it.text = it.resources?.getString(R.string.home_index_toolbar_hot_word,games!![gameIndex])
            }
            gameName=games!![gameIndex]
            gameIndex++
        }
    }

    override fun onCreatePageView(context: Context): PageView {
        return object : PageView(context){
            /**
             * Only the loading layout is replaced. Other page states use PageView's own defaults.
             */
            override fun getLoadingResId(): Int = R.layout.home_index_loading
        }
    }

    // Clicks are dispatched by the item's model type. Game items open the detail page, "more"
    // titles open the category tab, and festival and game-zone items follow their jump target,
    // each after logging an event.
    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        if(data is IndexGameModel){
         Router.getInstance().build("/virtualApp/gameDetail")
          .withInt("id", data.id)
          .withString(
            "source", JsonUtilsExt.easyComposeJson(
              "source", StatisticsKeyUtils.getSourceBusinessKey(
                "主页-标签插卡", data.groupName),
              "game_order",data.index.toString()).toString()
          )
          .navigation()
          UMengEventUtils.onEvent(
            "homepage_game_category_goto_detail",
            "game_name", data.appName,
            "category_tag", if (data.tagUrl == "") "0" else data.tagUrl,
            "category_name", data.groupName
          )
        }else if(data is IndexTitleModel){
            // Titles without more items do nothing on click: they are neither logged nor
            // navigated.
            if(data.hasMore){

                UMengEventUtils.onEvent(
                  "category_exposure",
                  "category_name", data.title,
                  "source", "主页-标签插卡"
                )
                UMengEventUtils.onEvent(
                  "homepage_game_category_show_all",
                  "category_name", data.title
                )
             Router.getInstance()
              .build("/virtualApp/gameTab")
              .withInt("gameTabId", data.id)
              .withString("gameTabName", data.title)
              .withInt("gameTabHideBar",data.hideSideBar)
              .navigation()

            }
         }else if(data is FestivalModel){
            var map=HashMap<String,String>()
            // The title must be non-null here, or !! throws before the event is logged.
            map.put("activity_name",data.title!!)
            map.put("activity_order",data.position.toString())
            UMengEventUtils.onEvent("homepage_game_activity_click",map)
            RouteNavigator.navigation(data.jump)
        }else if(data is GameZoneGameModel){
            var map=HashMap<String,String>()
            map.put("topic_name",data.gameZoneNotice!!)
            map.put("topic_order",data.position.toString())
            UMengEventUtils.onEvent("homepage_game_topic_click",map)
            RouteNavigator.navigation(data.jump)
        }
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            UmengUtil.instance.onEvent("homepage_nav_bar_game_exposure")
            // When the tab becomes visible and the list is not at the top, the listener is told
            // onScrollToTop(false) after a 200 ms delay.
            if (recycleView != null &&scrollTopListener!=null&& !scrollTopListener!!.isOnTop )
                recycleView?.postDelayed(Runnable { scrollTopListener!!.onScrollToTop(false) }, 200)
        }
    }

    override fun scrollToTop() {
        super.scrollToTop()
        UmengUtil.instance.onEvent("homepage_nav_bar_back_to_top_click",
          "nav_bar_label", "游戏")
    }

    // Returns false, so no toolbar is requested for this tab; the search bar and logo come from
    // the fragment's own layout.
    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
