/*
 * Binds a home feed row that shows a horizontal list of video game cards and picks which card's
 * video plays. The constructor inflates a stub and calls initView, which gives the inner
 * RecyclerView a horizontal layout manager, an adapter with a click handler and a scroll listener.
 * setTweetGameList then fills the adapter or hides the row. A click records the video orientation
 * and opens the game detail route with the current play position. When scrolling stops,
 * recyclerViewPlayerSetter picks the card to play from the visible positions.
 */
package com.syroria.module_home.business.index.tweetsGame

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewStub
import app.gamedetail.AppManager2
import app.gamedetail.Router
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_video.AutoPlayViewHolder
import com.syroria.lib_video.CoverVideoView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.module_home.R
import org.jetbrains.anko.windowManager

class TweetGameViewHolder(itemView: View) : AutoPlayViewHolder(itemView) {

    private lateinit var tweetGameAdapter: TweetGameAdapter

    init {
        // Making the stub visible inflates its layout, and initView runs after that so its lookups
        // can find inflated views.
        val stub = itemView.findViewById<ViewStub>(R.id.tweetGameGameViewStub)
        stub.visibility = View.VISIBLE
        initView(itemView)
    }

    /**
     * tweetGameAdapter is lateinit and is set in initView, which the constructor calls first.
     */
    override fun getCustomAdapter(): BaseMultiTypeAdapter<*, *> = tweetGameAdapter

    override fun initView(itemView: View?) {
        super.initView(itemView)
        itemView?.findViewById<RecyclerView>(R.id.rvTweetGame)?.run { layoutManager = LinearLayoutManager(itemView.context).apply { orientation = LinearLayoutManager.HORIZONTAL } }
        tweetGameAdapter = TweetGameAdapter().apply {
            setOnItemClickListener(object : BaseMultiTypeAdapter.OnItemClickListener<TweetGameItem, TweetGameAdapter.TweetGameViewHolder> {
                override fun onItemClick(viewHolder: TweetGameAdapter.TweetGameViewHolder, data: TweetGameItem, position: Int) {
                    val service = BaseApplication.getService("virtualApp") as AppManager2
                    // Orientation is read from the clicked item's spvVideo, as is the progress
                    // below.
                    service.appendSourceId("game_orientation", if (viewHolder.itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoIsHorizontal) "横向" else "纵向", data)
                    // The source extra is the text of data.extraData, and reading it also writes
                    // the tracking keys into that JSON.
                    Router.getInstance().build("/virtualApp/gameDetail")
                            .withInt("id", data.appId)
                            .withInt("videoProgress", viewHolder.itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.currentPositionWhenPlaying)
                            .withString("source", data.extraData.toString())
                            .navigation()
                }
            })
        }
        // rvTweetGame is looked up again for each setting, so every step needs the view to exist.
        itemView?.findViewById<RecyclerView>(R.id.rvTweetGame)?.run { isNestedScrollingEnabled = false }
        itemView?.findViewById<RecyclerView>(R.id.rvTweetGame)?.run { adapter = tweetGameAdapter }
        itemView?.findViewById<RecyclerView>(R.id.rvTweetGame)?.run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The choice runs only when scrolling settles to idle, not on every scroll
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) recyclerViewPlayerSetter(recyclerView)
                }
            })
        }
    }

    // Starts the video of the item that shows the most once scrolling has stopped.
    fun recyclerViewPlayerSetter(recyclerView: RecyclerView?) {
        // The cast needs the LinearLayoutManager set in initView.
        val manager = recyclerView?.layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        val delta = last - first
        // Three or more items are visible here, so the one after the first plays. For example,
        // first 2 and last 4 give delta 2, and position 3 plays.
        if (delta > 1) {
            val holderIndex = recyclerView.findViewHolderForPosition(first + 1) as TweetGameAdapter.TweetGameViewHolder?
            holderIndex?.videoPlay()
            return
        }
        // With one or two items visible, leftDelta is the first card's right edge, which is the
        // part of it shown from the left.
        val leftDelta = recyclerView.findViewHolderForPosition(first)?.itemView?.right
        val holderLast = recyclerView.findViewHolderForPosition(last)
        var rightDelta: Int? = null
        if (holderLast != null) {
            val itemView = holderLast.itemView
            if (itemView != null) {
                // The last card's shown width is the display width minus its left edge. For
                // example, 1080 - 720 gives 360.
                rightDelta = context!!.windowManager.defaultDisplay.width - itemView.left
            }
        }
        leftDelta?.let {
            // The wider of the two plays. With leftDelta 700 and rightDelta 360, the first card
            // plays. When first equals last, both branches play the same card.
            if (it >= rightDelta!!) {
                val holderFirst = recyclerView.findViewHolderForPosition(first) as TweetGameAdapter.TweetGameViewHolder?
                holderFirst?.videoPlay()
            } else {
                val holderIndex = recyclerView.findViewHolderForPosition(last) as TweetGameAdapter.TweetGameViewHolder?
                holderIndex?.videoPlay()
            }
        }

    }

    /**
     * Nothing is bound from model; cards are given to this row through setTweetGameList.
     */
    override fun onBindViewHolder(model: Any?, position: Int) {
    }

    fun setTweetGameList(list: List<TweetGameItem>) {
        // An empty list only hides the container and leaves the adapter's earlier items in place.
        if (list.isEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.tweetGameContainer).visibility = View.GONE
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.tweetGameContainer).visibility = View.VISIBLE
            tweetGameAdapter.replaceAll(list)
        }
    }
}
