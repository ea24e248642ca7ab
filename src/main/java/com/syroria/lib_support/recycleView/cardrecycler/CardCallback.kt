package com.syroria.lib_support.recycleView.cardrecycler

import android.graphics.Canvas
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

/**
 * Swipe handling of the card stack: the top card can be swiped left or right. It keeps its own
 * copy of the cards (setDataList); a swiped card is removed from it and reported to the listener,
 * which puts the list back into the adapter. While swiping, the top card tilts and the cards below
 * grow toward the next position; the listener gets the progress (-1..1).
 */
class CardCallback<T>(private val adapter: RecyclerView.Adapter<*>) : ItemTouchHelper.Callback() {

    interface OnSwipeListener<T> {
        fun onSwiping(holder: RecyclerView.ViewHolder?, fraction: Float, position: Int)

        fun onSwiped(holder: RecyclerView.ViewHolder?, t: T, position: Int)

        fun onSwipedClear()
    }

    private val dataList = ArrayList<T>()
    private var listener: OnSwipeListener<T>? = null

    fun setDataList(list: List<T>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
    }

    fun getDataList(): MutableList<T> = dataList

    fun setOnSwipeListener(listener: OnSwipeListener<T>?) {
        this.listener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val swipeFlags = if (viewHolder.adapterPosition == 0) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        viewHolder.itemView.setOnTouchListener(null)
        val position = viewHolder.adapterPosition
        if (position < 0 || position >= dataList.size) {
            adapter.notifyDataSetChanged()
            return
        }
        val removed = dataList.removeAt(position)
        listener?.onSwiped(viewHolder, removed, position)
        if (dataList.isEmpty()) {
            listener?.onSwipedClear()
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
        val itemView = viewHolder.itemView
        val threshold = recyclerView.width * getSwipeThreshold(viewHolder)
        var fraction = if (threshold > 0) dX / threshold else 0f
        if (fraction > 1) fraction = 1f
        if (fraction < -1) fraction = -1f
        itemView.rotation = fraction * CardConfig.DEFAULT_ROTATE_DEGREE
        val translateY = CardConfig.DEFAULT_TRANSLATE_Y_DP * recyclerView.resources.displayMetrics.density
        val progress = Math.abs(fraction)
        val childCount = recyclerView.childCount
        // Children are in drawing order: the last child is the top card.
        for (i in 0 until childCount - 1) {
            val child = recyclerView.getChildAt(i)
            val level = childCount - 1 - i
            child.scaleX = 1 - level * CardConfig.DEFAULT_SCALE + progress * CardConfig.DEFAULT_SCALE
            child.scaleY = 1 - level * CardConfig.DEFAULT_SCALE + progress * CardConfig.DEFAULT_SCALE
            child.translationY = (level - progress) * translateY
        }
        listener?.onSwiping(viewHolder, fraction, viewHolder.adapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.rotation = 0f
    }
}
