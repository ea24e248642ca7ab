/*
 * Shows a paged grid of tab entries inside a network paging fragment, using four columns when
 * hideBar is true and three otherwise. setTabModel and setHideBar only take effect if called
 * before onCreate, because onCreate builds the adapter from hideBar and onCreateView lays out the
 * grid from the same flag. Each time the fragment becomes visible, the stored tab is handed to the
 * view model's data provider before firstLoad runs. Clicking an app item opens a detail route with
 * its id and a JSON source payload, and a scroll listener sets the recycler view's
 * block-scroll-down flag from whether more pages remain.
 */
package com.syroria.module_virtualApp.business.gametab.tabpagefragment

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syroria.lib_support.R
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingFragment as NetPagingFragment
import com.syroria.lib_utils.utils.JSONUtils
import com.syroria.lib_widget.BlockViewPagerRecyclerView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter as RecyclerViewAdapter
import com.syroria.lib_widget.recycleView.RecyclerViewHolder
import com.framework.utils.DensityUtils
import com.syroria.lib_framework.BaseApplication
import app.gamedetail.AppInfoModel
import app.gamedetail.Router
import app.gamedetail.SidebarItem
import org.json.JSONObject

class GameTabPagingFragment : NetPagingFragment<TabPagingViewModel>(),
    RecyclerViewAdapter.OnItemClickListener<PagingItem, RecyclerViewHolder> {


    /**
     * Assigned in onCreate ahead of the superclass call; reading it before then throws, since it
     * is lateinit.
     */
    override lateinit var adapter: PagingAdapter<PagingItem, RecyclerViewHolder>

    /**
     * When null, onUserVisible leaves the provider's current loadTab as it is.
     */
    private var tabModel: SidebarItem? = null

    /**
     * True selects TabPageAdapter(1) with a four-column grid; false selects TabPageAdapter(0) with
     * three columns.
     */
    private var hideBar = false

    fun getTabModel(): SidebarItem? {
        return tabModel
    }

    fun setTabModel(tabModel: SidebarItem?) {
        this.tabModel = tabModel
    }

    fun getHideBar(): Boolean {
        return hideBar
    }

    fun setHideBar(hideBar: Boolean) {
        this.hideBar = hideBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, so the adapter already exists when onCreateView calls
        // initRecyclerView.
        adapter =
                if (hideBar)
                    TabPageAdapter(1)
                else
                    TabPageAdapter(0)
        super.onCreate(savedInstanceState)
        title = "标签列表"
    }


    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // Only a non-null tab replaces the provider's loadTab; firstLoad still runs either
            // way.
            if (tabModel != null) {
                pageDataViewModel.dataRepository.dataProvider.loadTab = tabModel!!
            }
            firstLoad()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initRecyclerView()
        return view
    }

    private fun initRecyclerView() {
        // Looked up inside subContentView, so this must run after super.onCreateView, as
        // onCreateView arranges.
        recycleView = subContentView?.findViewById(R.id.recycleView)
        var manager: GridLayoutManager
        if (hideBar) {
            recycleView?.addItemDecoration(FourColumnItemDecoration())
            manager = GridLayoutManager(activity, 4)
        } else {
            recycleView?.addItemDecoration(ThreeColumnItemDecoration())
            manager = GridLayoutManager(activity, 3)
        }
        // View types -1002 and -1001 take the full row and all other positions take one cell. For
        // example, with hideBar false a -1001 row at position 0 spans 3, and the items after it
        // fill one column each; positions the adapter reports as empty also get one cell.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (!adapter.isEmpty(position)) {
                    val itemViewType = adapter.getItemViewType(position)
                    return if (itemViewType == -1002 || itemViewType == -1001) {
                        if (hideBar) {
                            4
                        } else {
                            3
                        }
                    } else {
                        1;
                    }
                }
                return 1;
            }
        }
        recycleView?.layoutManager = manager

        adapter.setOnItemClickListener(this)
        recycleView?.adapter = adapter
        recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While more pages remain, scrolling down is blocked on the
                // BlockViewPagerRecyclerView; once the provider reports none, it is released.
                val have = pageDataViewModel.dataRepository.dataProvider.haveMore()
                if (have) {
                    (recyclerView as BlockViewPagerRecyclerView).setBlockScrollDown(true)
                } else {
                    (recyclerView as BlockViewPagerRecyclerView).setBlockScrollDown(false)
                }
            }
        })
    }

    override fun getLayoutID(): Int {
        return com.syroria.module_virtualApp.R.layout.va_gametab_paging_fragment
    }

    override fun onItemClick(viewHolder: RecyclerViewHolder, data: PagingItem, position: Int) {
        if (data is AppInfoModel) {
            val json = JSONObject()
            JSONUtils.putObject("source", "标签详情页", json)
            JSONUtils.putObject("card_name", tabModel?.name, json)
            // Converts the zero-based adapter position to a one-based order, so the first item
            // reports 1.
            JSONUtils.putObject("game_order", position + 1, json)
            Router.getInstance().build("/virtualApp/gameDetail")
                .withInt("id", data.id)
                .withString("source", json.toString())
                .navigation()
        }
    }

    /**
     * 不使用toolbar
     */
    override fun isSupportToolBar(): Boolean {
        return false
    }

    /**
     * Adds spacing only to items of view type 1, choosing the column from the adapter position
     * modulo 4. Outer columns get 13dp on their outer edge and 1dp inside, inner columns get 9dp
     * and 5dp, and every such item gets a 12dp bottom gap. For example, position 6 gives 6 % 4 =
     * 2, so left 5dp and right 9dp.
     */
    class FourColumnItemDecoration internal constructor() : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter
            // With no items, the method returns before asking for a view type, so outRect keeps
            // whatever it held.
            if (adapter.itemCount <= 0) {
                return
            }
            val itemPosition = parent.getChildAdapterPosition(view)
            val itemViewType = adapter.getItemViewType(itemPosition)
            // Any other view type, such as the full-width rows, gets no offsets from this
            // decoration.
            if (itemViewType == 1) {
                when (itemPosition % 4) {
                    0 -> {
                        outRect.left = DensityUtils.dip2px(BaseApplication.get(), 13f)
                        outRect.right = DensityUtils.dip2px(BaseApplication.get(), 1f)
                    }
                    1 -> {
                        outRect.left = DensityUtils.dip2px(BaseApplication.get(), 9f)
                        outRect.right = DensityUtils.dip2px(BaseApplication.get(), 5f)
                    }
                    2 -> {
                        outRect.left = DensityUtils.dip2px(BaseApplication.get(), 5f)
                        outRect.right = DensityUtils.dip2px(BaseApplication.get(), 9f)
                    }
                    3 -> {
                        outRect.left = DensityUtils.dip2px(BaseApplication.get(), 1f)
                        outRect.right = DensityUtils.dip2px(BaseApplication.get(), 13f)
                    }
                }
                outRect.bottom = DensityUtils.dip2px(BaseApplication.get(), 12f)
                return

            }
        }
    }

    /**
     * Same scheme as the four-column decoration, but the column is the position modulo 3. Column 0
     * gets 24dp on the left, column 2 gets 24dp on the right, and the middle column gets no side
     * spacing; each type 1 item also gets a 12dp bottom gap. For example, position 5 gives 5 % 3 =
     * 2, so right 24dp.
     */
    class ThreeColumnItemDecoration internal constructor() : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter
            if (adapter.itemCount <= 0) {
                return
            }
            val itemPosition = parent.getChildAdapterPosition(view)
            val itemViewType = adapter.getItemViewType(itemPosition)
            if (itemViewType == 1) {
                when (itemPosition % 3) {
                    0 -> {
                        outRect.left = DensityUtils.dip2px(BaseApplication.get(), 24f)
                        outRect.right = DensityUtils.dip2px(BaseApplication.get(), 0f)
                    }
                    1 -> {
                        outRect.left = DensityUtils.dip2px(BaseApplication.get(), 0f)
                        outRect.right = DensityUtils.dip2px(BaseApplication.get(), 0f)
                    }
                    2 -> {
                        outRect.left = DensityUtils.dip2px(BaseApplication.get(), 0f)
                        outRect.right = DensityUtils.dip2px(BaseApplication.get(), 24f)
                    }
                }
                outRect.bottom = DensityUtils.dip2px(BaseApplication.get(), 12f)
                return
            }
        }
    }
}
