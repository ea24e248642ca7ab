/*
 * Shows video zone entries in a vertically scrolling RecyclerView with pull-to-refresh, loading
 * them through its view model's paging repository. The type field must be set before onCreate,
 * which copies it into the network provider so requests carry it and also picks the adapter's
 * index. Loading starts only when the fragment becomes visible to the user. Item clicks are
 * received but ignored.
 */
package com.syroria.module_audited.business.home.index

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingModel
import com.syroria.lib_video.ScrollAutoPlayer
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.OnItemClickListener
import com.syroria.lib_widget.recycleView.RecyclerViewHolder
import com.syroria.module_audited.R
import kotlinx.android.synthetic.main.audited_video_zone_fragment.*

class VideoZoneFragment : PagingFragment<VideoZoneViewModel>(), OnItemClickListener<PagingModel, RecyclerViewHolder> {

    var type = "1"

    override var adapter: PagingAdapter<PagingModel, RecyclerViewHolder> = VideoZoneAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageDataViewModel.dataRepository.getNetworkPagingDataProvider().type = type
        // Type "1" gives adapter index 0; any other value, such as "2", gives 1.
        if (type == "1") {
            (adapter as VideoZoneAdapter<PagingModel, RecyclerViewHolder>).index = 0
        } else {
            (adapter as VideoZoneAdapter<PagingModel, RecyclerViewHolder>).index = 1
        }
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // Runs on every change to visible, not just the first one.
            pageDataViewModel.initLoad()
        }
    }

    override fun initView() {
        super.initView()
        recycleView?.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(context)
        recycleView?.layoutManager = linearLayoutManager
        // The auto-player is built around the list and is not kept in a field.
        recycleView?.let { ScrollAutoPlayer(it) }
        adapter.setOnItemClickListener(this)
        setRefreshListener(refreshLayout)
    }

    override fun getLayoutID(): Int {
        return R.layout.audited_video_zone_fragment
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onItemClick(viewHolder: RecyclerViewHolder, data: PagingModel, position: Int) {

    }

}
