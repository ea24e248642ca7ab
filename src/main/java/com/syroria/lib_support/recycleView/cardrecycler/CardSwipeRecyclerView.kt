package com.syroria.lib_support.recycleView.cardrecycler

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/**
 * The RecyclerView that shows a swipeable card stack (CardRecyclerLayoutManager + CardCallback).
 * Its own scrolling is off: cards only leave by being swiped.
 */
class CardSwipeRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    init {
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
    }
}
