/*
 * Starts playback of one fully visible video item in a RecyclerView as the list scrolls. The
 * constructor registers a scroll listener that calls playVisibleVideo, either when scrolling stops
 * or on each vertical scroll step, depending on autoType. That method keeps the last played item
 * if it is still fully shown. Otherwise it scans the visible rows and records the one it played in
 * lastPlayedPosition. isItemVisible decides full visibility, treating topHeight pixels at the top
 * as covered.
 */
package com.syroria.lib_video

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class ScrollAutoPlayer(recyclerView: RecyclerView) {

    var autoType = TYPE_ON_SCROLL_STATE_CHANGED //自动播放类型
    var topHeight = -1 //顶部被占的高度

    private var lastPlayedPosition = -1 //上次播放Position

    init {
        // The layout manager must be a LinearLayoutManager and must be set before construction,
        // otherwise this cast throws.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (autoType != TYPE_ON_SCROLL_STATE_CHANGED) return

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Passes dy 0, so the idle case always takes the bottom-up scan.
                    playVisibleVideo(recyclerView, 0, linearLayoutManager)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy == 0) return
                if (autoType != TYPE_ON_SCROLLED) return

                playVisibleVideo(recyclerView, dy, linearLayoutManager)
            }
        })
    }


    private fun playVisibleVideo(recyclerView: RecyclerView, scrollDy: Int, layoutManager: LinearLayoutManager) {
        val firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

        // Keeping the last played item while it is still fully on screen avoids switching videos
        // on small scrolls. videoPlay is called again, but lastPlayedPosition stays the same.
        if (firstCompletelyVisibleItem <= lastPlayedPosition && lastCompletelyVisibleItem >= lastPlayedPosition) {  //如果上次播放的还在屏幕中则继续播放
            val holder = recyclerView.findViewHolderForAdapterPosition(lastPlayedPosition)
            if (holder is VideoViewHolder && isItemVisible(holder)) {
                (holder as VideoViewHolder).videoPlay()
                return
            }
        }

        // For dy > 0 the search runs from the first completely visible row to the last partly
        // visible row, so the topmost fully visible video wins. isItemVisible returns true only
        // for a VideoViewHolder, so the cast below holds.
        if (scrollDy > 0) {//向上滑动，从完整显示的第一个开始寻找
            val last = layoutManager.findLastVisibleItemPosition()
            var i = firstCompletelyVisibleItem
            while (i <= last) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (isItemVisible(holder)) {

                    (holder as VideoViewHolder).videoPlay()
                    lastPlayedPosition = i //更新最近播放的位置
                    return
                }
                i++
            }
        } else {//向下滑动，从显示的最后一个开始寻找
            // Otherwise, including dy 0 from the idle callback, the search runs from the last
            // visible row upward, so the lowest fully visible video wins.
            val last = layoutManager.findLastVisibleItemPosition()
            val first = layoutManager.findFirstVisibleItemPosition()
            var i = last
            while (i >= first) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (isItemVisible(holder)) {

                    (holder as VideoViewHolder).videoPlay()
                    lastPlayedPosition = i //更新最近播放的位置
                    return
                }
                i--
            }
        }
    }


    /**
     * 判断item是否完全显示
     */
    private fun isItemVisible(holder: RecyclerView.ViewHolder?): Boolean {
        if (holder is VideoViewHolder) {
            val itemView = holder.getItemView() ?: return false

            val r = Rect()
            itemView.getGlobalVisibleRect(r)
            // The area above topHeight counts as hidden. For example, height 300, visible rect
            // 50..350 and topHeight 100 give 350 - 100 = 250, not 300, so the item is not fully
            // visible. With the default -1 the clamp has no effect when r.top is 0 or more.
            val top = if (r.top < topHeight) topHeight else r.top
            return r.bottom - top == itemView.measuredHeight
        }
        return false
    }

    companion object {
        /**
         * These values are mutable and shared by every instance. The setters change what autoType
         * is compared against and the default autoType of new instances.
         */
        private var TYPE_ON_SCROLL_STATE_CHANGED: String = "onScrollStateChanged"
        private var TYPE_ON_SCROLLED: String = "onScrolled"

        fun getTYPE_ON_SCROLL_STATE_CHANGED(): String {
            return TYPE_ON_SCROLL_STATE_CHANGED
        }

        fun setTYPE_ON_SCROLL_STATE_CHANGED(type: String) {
            TYPE_ON_SCROLL_STATE_CHANGED = type
        }

        fun getTYPE_ON_SCROLLED(): String {
            return TYPE_ON_SCROLLED
        }

        fun setTYPE_ON_SCROLLED(type: String) {
            TYPE_ON_SCROLLED = type
        }
    }

}
