/*
 * Shows a paged list of video game items below a header, with a toolbar whose coloured mask and
 * centred title fade in as the header scrolls away. onCreate passes the topic id to the paging
 * provider and observes the header LiveData. Each header value binds the header holder, sets the
 * title and applies the topic colour. initView wires the adapter, header, click handling,
 * auto-play and a scroll listener. The toolbar height measured in a posted block is later read by
 * applyScrollAlpha. The bgColor field is shared by the header observer and the toolbar setup, and
 * both fall back to white on a bad colour. Item clicks open a game detail route that carries the
 * row's video position.
 */
package com.syroria.module_virtualApp.business.videoplay

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.widget.RelativeLayout

import app.gamedetail.Router
import app.gamedetail.StatisticsLifecycleCallbacks.updateProperty as property

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.helper.StatusBarHelper
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_video.CoverVideoView
import com.syroria.lib_video.ScrollAutoPlayer
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import com.framework.utils.DensityUtils

import kotlinx.android.synthetic.main.va_video_topic_fragment.*

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class VideoTopicFragment : PagingFragment<VideoTopicViewModel>(),BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder>{
    private var headViewHolder: VideoHeaderViewHolder? = null

    private var toolBarHeight = 0

    private var bgColor : String = "#ffffff"

    // the topic title lives in SupportFragment.title

    var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        property(this, "id", id)
        pageDataViewModel.initLoad()
        pageDataViewModel.dataRepository.getNetworkPagingDataProvider().id = id

        pageDataViewModel.headerModelLiveData.observe(this, object :Observer<PagingItem>{
            override fun onChanged(t: PagingItem?) {
                bindHeaderModel(t)
            }

            private fun bindHeaderModel(t: PagingItem?) {
                // The LiveData must deliver a non-null VideoHeaderModel, because this cast throws
                // for null or for any other PagingItem.
                t as VideoHeaderModel
                headViewHolder?.onBindViewHolder(t,0)
                // The colour is kept in the field so the block posted by initToolBar can apply it
                // if that block runs after this observer.
                bgColor = t.bgColor
                this@VideoTopicFragment.title = t.title
                // an invalid colour string falls back to white
                try {
                    toolBarMask?.backgroundColor = Color.parseColor(bgColor)
                    // The window's decor view takes the same colour as the mask, so the area
                    // behind the toolbar matches the header.
                    activity?.window?.decorView?.setBackgroundColor(Color.parseColor(bgColor))
                }catch (e:Throwable){
                    toolBarMask?.backgroundColor = Color.parseColor("#ffffff")
                    activity?.window?.decorView?.setBackgroundColor(Color.parseColor("#ffffff"))

                }
            }

        })




    }

    override fun initToolBar(toolBar: Toolbar) {
        super.initToolBar(toolBar)
        // The toolbar's own background comes from a colour resource, while the separate
        // toolBarMask view carries the topic colour and the fade.
        toolBar.setBackgroundColor(BaseApplication.get().resources.getColor(R.color.yw_00000000))
        toolbarMiddleTitle.textColor = Color.WHITE
        StatusBarHelper.fitsToolbarOnBackgroundImage(toolBar)
        toolBar.setNavigationIcon(R.mipmap.va_gamedetail_video_back)


        // the mask takes the toolbar's height once it has been measured
        toolBar.post {
            val params = toolBarMask.layoutParams as RelativeLayout.LayoutParams
            // Until this posted block runs, toolBarHeight stays 0, and applyScrollAlpha then
            // subtracts nothing from the header height.
            toolBarHeight = toolBar.measuredHeight
            params.height = toolBarHeight
            toolBarMask.layoutParams = params
            try {
                toolBarMask?.backgroundColor = Color.parseColor(bgColor)
            }catch (e:Throwable){
                toolBarMask?.backgroundColor = Color.parseColor("#ffffff")
            }
            toolbarMiddleTitle.text = title
        }
    }

    override fun initView() {
        super.initView()
        initToolBar(toolbar)
        recycleView?.adapter = adapter

        val linearLayoutManager = LinearLayoutManager(context)
        recycleView?.layoutManager = linearLayoutManager
        // The holder is inflated only while the field is null, so any later initView call on the
        // same fragment instance reuses it.
        if (headViewHolder == null) {
            headViewHolder = VideoHeaderViewHolder(LayoutInflater.from(recycleView?.context).inflate(
                    R.layout.va_video_topic_header_view, recycleView, false))
        }



        adapter.setHeaderView(headViewHolder)
        adapter.setOnItemClickListener(this)

        recycleView?.let {
            val scrollAutoPlayer = ScrollAutoPlayer(it)
            // Posting the task delays reading the height until the toolbar has been laid out; read
            // earlier, the height could still be 0.
            toolbar.post(ToolbarHeightTask(scrollAutoPlayer, this))
        }


        // While adapter position 0 (the header) is visible, the fade follows how far the header's
        // top sits above the list. Once the header has left the screen, the mask and title stay
        // fully opaque.
        recycleView?.viewTreeObserver?.addOnScrollChangedListener {
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    // The first child's top is negative once the header is scrolled up. For
                    // example, a top of -300 gives scrollY 300.
                    val scrollY = -recycleView!!.getChildAt(0)!!.top
                    applyScrollAlpha(scrollY)
                } else {
                    toolBarMask!!.alpha = 1f
                    toolbarMiddleTitle!!.alpha = 1f
                }
            }


        setRefreshListener(refreshLayout)

    }

    // fades the toolbar mask and title in while the header scrolls out of view
    private fun applyScrollAlpha(scrollY: Int): Boolean {
        // If the header's top is below the list's top, scrollY is negative, and the mask and title
        // are hidden completely.
        if (scrollY < 0) {
            toolBarMask!!.alpha = 0f
            toolbarMiddleTitle!!.alpha = 0f
            return false
        }
        // The alpha is scrollY divided by (271dp in px minus the toolbar height). For example, at
        // density 3 the header is 813px; with a 168px toolbar the range is 645px, so scrollY 322
        // gives an alpha of about 0.5.
        val relH = DensityUtils.dip2px(BaseApplication.get(), 271f)
        val offsetH = relH - toolBarHeight
        val alpha = Math.abs(scrollY) / offsetH.toFloat()
        toolBarMask?.alpha =alpha
        toolbarMiddleTitle?.alpha =alpha
        return true
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun getLayoutID(): Int {
        return R.layout.va_video_topic_fragment
    }

    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> =  VideoGameAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both casts assume the clicked row is a GameViewHolder holding a VideoItemModel. The route
     * receives the app id, the current playback position of that row's CoverVideoView, and
     * extraData rendered as a string.
     */
    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        viewHolder as VideoGameAdapter.GameViewHolder
        data as VideoItemModel
        Router.getInstance().build("/virtualApp/gameDetail")
                .withInt("id", data.appId)
                .withInt("videoProgress", viewHolder.itemView.findViewById<CoverVideoView>(R.id.videoView).videoPlayer.currentPositionWhenPlaying)
                .withString("source", data.extraData.toString())
                .navigation()
    }
}
