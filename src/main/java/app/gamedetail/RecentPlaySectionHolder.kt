/*
 * Renders a recently played strip: a horizontal RecyclerView showing at most NUM_MAX_RECENTLY_GAME
 * apps, plus a footer that previews up to four icons of the apps past that limit and opens the
 * recent-play route when tapped. The constructor reveals the stub layout and wires the adapter,
 * click handler and footer once. setRecentlyGameList then drives what is shown, adding or removing
 * the footer by list size. Tapping an app marks it as played, rebinds that row and launches the
 * app through the virtualApp service.
 */
package app.gamedetail

import android.annotation.SuppressLint
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_virtualApp.AppItem
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.clickstate.ClickStateConstraintLayout
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import com.syroria.module_home.business.index.IndexHeadModel

class RecentPlaySectionHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Created once in initView and reused; it is attached to the adapter only while the list is
     * longer than the limit.
     */
    private lateinit var footer: BaseViewHolder
    private lateinit var recentlyGameAdapter: RecentPlayAdapter

    init {
        // Making the ViewStub visible inflates its layout. This must happen before initView looks
        // up recentPlayRecycleView and the footer's parent inside it.
        itemView.findViewById<ViewStub>(R.id.recentPlayViewStub).visibility = View.VISIBLE
        initView(itemView)
    }

    override fun initView(itemViewHolder: View?) {
        super.initView(itemViewHolder)
        val linearLayoutManager = LinearLayoutManager(itemViewHolder?.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        itemViewHolder?.findViewById<RecyclerView>(R.id.recentPlayRecycleView)?.layoutManager = linearLayoutManager
        recentlyGameAdapter = RecentPlayAdapter()
        recentlyGameAdapter.setOnItemClickListener(RecentPlayItemClick())
        // Nested scrolling is turned off so this horizontal list does not take part in the outer
        // container's nested scrolling.
        itemViewHolder?.findViewById<RecyclerView>(R.id.recentPlayRecycleView)?.isNestedScrollingEnabled = false
        itemViewHolder?.findViewById<RecyclerView>(R.id.recentPlayRecycleView)?.adapter = recentlyGameAdapter
        // The footer layout is inflated against the RecyclerView for its layout params but is not
        // attached, because it is handed to the adapter later through setFooterView.
        footer = RecentPlayFooter(
                itemViewHolder,
                LayoutInflater.from(itemViewHolder?.context)
                        .inflate(R.layout.home_index_recent_play_footer,
                                itemViewHolder?.findViewById<RecyclerView>(R.id.recentPlayRecycleView), false)
        )
    }

    override fun onBindViewHolder(model: Any?, position: Int) {
        val indexFirstPageModel = model as IndexHeadModel
    }

    /**
     * Example: 13 apps show the first 10 plus a footer previewing apps 10 to 12. Ten or fewer apps
     * are all shown and the footer is cleared. An empty list hides the whole recentGameLayout.
     */
    fun setRecentlyGameList(list: List<AppItem>) {
        if (list.isEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.recentGameLayout).visibility = View.GONE
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.recentGameLayout).visibility = View.VISIBLE
            recentlyGameAdapter.replaceAll(list.subList(0, list.size.coerceAtMost(NUM_MAX_RECENTLY_GAME)))
            if (list.size > NUM_MAX_RECENTLY_GAME) {
                recentlyGameAdapter.setFooterView(footer)
                // The footer receives the full list and slices off the first NUM_MAX_RECENTLY_GAME
                // entries itself.
                footer.onBindViewHolder(list, 0)
            } else if (list.size <= NUM_MAX_RECENTLY_GAME) {
                recentlyGameAdapter.setFooterView(null)
            }
        }
    }

    fun scrollToFirst() {
    }

    class RecentPlayFooter(private val itemViewHolder: View?, itemView: View) : BaseViewHolder(itemView) {

        @SuppressLint("ResourceType")
        override fun onBindViewHolder(model: Any?, position: Int) {
            val allList = model as List<AppItem>
            // only the games beyond the ones shown in the list are previewed in the footer
            val list = allList.subList(NUM_MAX_RECENTLY_GAME, allList.size)
            // All four icons are hidden first, so a rebind with fewer overflow apps leaves no
            // stale icons from an earlier bind. Overflow apps past the fourth match no branch of
            // the when and are not shown.
            itemView.findViewById<GameIconCardView>(R.id.ivPicOne).visibility = View.GONE
            itemView.findViewById<GameIconCardView>(R.id.ivPicTwo).visibility = View.GONE
            itemView.findViewById<GameIconCardView>(R.id.ivPicThree).visibility = View.GONE
            itemView.findViewById<GameIconCardView>(R.id.ivPicFour).visibility = View.GONE
            for (i in list.indices) {
                when (i) {
                    0 -> {
                        itemView.findViewById<GameIconCardView>(R.id.ivPicOne).visibility = View.VISIBLE
                        ImageLoader.getInstance()
                                .loadImage(list[0].iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.ivPicOne).imageView)
                    }
                    1 -> {
                        itemView.findViewById<GameIconCardView>(R.id.ivPicTwo).visibility = View.VISIBLE
                        ImageLoader.getInstance()
                                .loadImage(list[1].iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.ivPicTwo).imageView)
                    }
                    2 -> {
                        itemView.findViewById<GameIconCardView>(R.id.ivPicThree).visibility = View.VISIBLE
                        ImageLoader.getInstance()
                                .loadImage(list[2].iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.ivPicThree).imageView)
                    }
                    3 -> {
                        itemView.findViewById<GameIconCardView>(R.id.ivPicFour).visibility = View.VISIBLE
                        ImageLoader.getInstance()
                                .loadImage(list[3].iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.ivPicFour).imageView)
                    }
                }
            }
            itemView.findViewById<ClickStateConstraintLayout>(R.id.acslContainer).setOnClickListener(FooterClickListener.INSTANCE)
        }

        /**
         * One shared listener instance is set on every footer bind, and it routes to
         * /virtualApp/recentPlay.
         */
        private class FooterClickListener : View.OnClickListener {
            override fun onClick(view: View?) {
                Router.getInstance()
                        .build("/virtualApp/recentPlay")
                        .navigation()
            }

            companion object {

                val INSTANCE = FooterClickListener()
            }
        }
    }

    class RecentPlayItemClick :
            BaseMultiTypeAdapter.OnItemClickListener<AppItem, RecentPlayAdapter.RecentPlayHolder> {
        /**
         * Looks up the manager's own AppItem by package name, flags it as played, and rebinds the
         * clicked row with the clicked data. It then calls resetHasPlay on the manager's item,
         * tags the launch with a fixed source label, and launches the app.
         */
        override fun onItemClick(viewHolder: RecentPlayAdapter.RecentPlayHolder, data: AppItem, position: Int) {
            val item = VirtualAppManager.getInstance().getAppItem(data.packageName)
            item!!.hasPlay = true
            viewHolder.onBindViewHolder(data, position)
            VirtualAppManager.getInstance().resetHasPlay(item)
            val appManager = BaseApplication.getService("virtualApp") as AppManager2
            appManager.setSource("主页-游戏-最近常玩插卡", data as AppInfo2)
            appManager.launchApp(data)
        }
    }

    companion object {

        /**
         * Caps the visible list, and is also the index where the footer's overflow slice begins.
         */
        private const val NUM_MAX_RECENTLY_GAME = 10
    }
}
