/*
 * Shows one category's games as a paged four-column grid, with the toolbar title taken from the
 * response header. onCreate starts the paging view model, copies the category id onto its network
 * provider and watches the header LiveData. The header's title becomes both the toolbar title and
 * the category value. initView attaches the item spacing, click listener, adapter, span lookup and
 * refresh layout to the recycler view. Tapping a game opens the game-detail route and logs an
 * analytics event with the game name, tag and category.
 */
package com.syroria.module_virtualApp.business.category.detail

import android.arch.lifecycle.Observer
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import app.gamedetail.Router
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import com.framework.utils.DensityUtils
import com.framework.utils.UMengEventUtils
import kotlinx.android.synthetic.main.va_category_detail_fragment.*

class CategoryDetailFragment : PagingFragment<ListViewModel>(), BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder> {
    // Category id, read once in onCreate; a value set after onCreate does not reach the provider.
    var id: String = ""
    // Holds the last non-empty header title and stays "" until one arrives; it is sent as the
    // category field of the click event.
    var category: String? = ""
    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = CategoryDetailAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageDataViewModel.initLoad()
        // The provider sends this value as the groupId request parameter.
        pageDataViewModel.dataRepository.getNetworkPagingDataProvider().id = id

        pageDataViewModel.headerModelLiveData.observe(this, Observer { item -> handleHeaderModel(item) })
    }

    private fun handleHeaderModel(item: PagingItem?) {
        // The cast throws if the header is null or of another type; an empty or null title leaves
        // the toolbar and category unchanged.
        val header: GroupHeaderModel = item as GroupHeaderModel
        if (!TextUtils.isEmpty(header.title)) {
            setToolbarTitle(header.title)
            category= header.title
        }
    }

    override fun initView() {
        super.initView()
        recycleView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // With no items there is nothing to offset.
                if (parent.adapter.itemCount <= 0) {
                    return
                }
                val index = parent.getChildAdapterPosition(view)
                val type = parent.adapter.getItemViewType(index)
                // view type 0 is a game cell; the four columns get mirrored spacing
                if (type == 0) {
                    // The column is the data-set index modulo 4, so index 6 gives column 2. Each
                    // column's left plus right is 14dp, which keeps the cells equal in width. Each
                    // inner gap is 10dp (1+9, 5+5, 9+1), against 13dp at the outer edges.
                    val position = adapter.indexInDataSet(index) % 4
                    when (position) {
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
                    // Only game cells get the 12dp bottom gap; other view types keep zero offsets.
                    outRect.bottom = DensityUtils.dip2px(BaseApplication.get(), 12f)
                }
            }
        })
        adapter.apply {
            setOnItemClickListener(this@CategoryDetailFragment)
        }
        recycleView?.adapter = adapter
        // 设置 LayoutManager
        val manager = GridLayoutManager(activity, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Empty positions and ordinary items take one of the four spans; view types
                    // -1002 and -1001 fill the whole row.
                    var count = 1
                    if (!adapter.isEmpty(position)) {
                        val itemViewType = adapter.getItemViewType(position)
                        count = when (itemViewType) {
                            -1002,
                            -1001 -> 4
                            else -> 1
                        }
                    }
                    return count
                }
            }
        }
        recycleView?.layoutManager = manager

        setRefreshListener(refreshLayout)
    }

    override fun getLayoutID(): Int {
        return R.layout.va_category_detail_fragment
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        if (data is GameItemModel) {
            // Only game items respond. The route gets the game id and a JSON source holding a
            // fixed label and the 1-based order, so position 0 gives game_order "1".
            Router.getInstance().build("/virtualApp/gameDetail")
                .withInt("id", data.id)
                .withString("source", JsonUtilsExt.easyComposeJson("source", "\u5206\u7c7b\u9875", "game_order", (position + 1).toString()).toString())
                .navigation()
            // A null tagUrl is sent as null, because the equals check is false for null; only an
            // empty string becomes "0".
            UMengEventUtils.onEvent("game_detail_category_click",
                "category_name", data.appname,
                "tag", if (data.tagUrl.equals("")) "0" else data.tagUrl,
                "category", category
            )
        }

    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
