package com.syroria.lib_support.recycleView.cardrecycler

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.MotionEvent
import android.view.View

/**
 * Lays the items out as a stack of cards, item 0 on top, at most CardConfig.DEFAULT_SHOW_ITEM
 * visible; each card below is a little smaller and lower. Touching the top card starts its swipe
 * through the given ItemTouchHelper.
 */
class CardRecyclerLayoutManager(
        private val recyclerView: RecyclerView,
        private val itemTouchHelper: ItemTouchHelper
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        if (itemCount <= 0) return
        val showCount = Math.min(itemCount, CardConfig.DEFAULT_SHOW_ITEM)
        val translateY = CardConfig.DEFAULT_TRANSLATE_Y_DP * recyclerView.resources.displayMetrics.density
        // Added from the bottom card up, so item 0 is drawn last, on top.
        for (position in showCount - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val widthSpace = width - getDecoratedMeasuredWidth(view)
            val heightSpace = height - getDecoratedMeasuredHeight(view)
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view))
            view.rotation = 0f
            view.translationX = 0f
            view.scaleX = 1 - position * CardConfig.DEFAULT_SCALE
            view.scaleY = 1 - position * CardConfig.DEFAULT_SCALE
            view.translationY = position * translateY
            if (position == 0) {
                view.setOnTouchListener(topCardTouchListener)
            } else {
                view.setOnTouchListener(null)
            }
        }
    }

    private val topCardTouchListener = View.OnTouchListener { v, event ->
        val holder = recyclerView.getChildViewHolder(v)
        if (event.actionMasked == MotionEvent.ACTION_DOWN && holder != null) {
            itemTouchHelper.startSwipe(holder)
        }
        false
    }
}
