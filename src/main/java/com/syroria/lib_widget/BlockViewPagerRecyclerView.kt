package com.syroria.lib_widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import com.syroria.lib_widget.fragement.VerticalViewPager

class BlockViewPagerRecyclerView : RecyclerView {
     private var touchStartY: Float = 0.toFloat()
    private var blockScrollDown: Boolean = true

    constructor(context: Context) : super(context) {

    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {


    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Later events in the gesture are compared against this down position.
            touchStartY = ev.y
        } else if (canScrollVertically(1) && ev.y < touchStartY || canScrollVertically(-1) && ev.y > touchStartY || ev.y < touchStartY && blockScrollDown
        ) {
            // Keep the enclosing VerticalViewPager from intercepting
            var viewPager = parent
            // Walks up to the nearest VerticalViewPager ancestor.
            while (viewPager !is VerticalViewPager) {
                viewPager = viewPager.parent
            }
            viewPager.requestDisallowInterceptTouchEvent(true)
        } else {
            // Let the enclosing VerticalViewPager intercept again
            var viewPager = parent
            while (viewPager !is VerticalViewPager) {
                viewPager = viewPager.parent
            }
            // Other moves return control so the pager can page.
            viewPager.requestDisallowInterceptTouchEvent(false)
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Set whether upward swipes stay with this RecyclerView instead of paging the ViewPager,
     * even when it cannot scroll down any further
     *
     * @param blockScrollDown True to block, false to allow the ViewPager to scroll
     */
    fun setBlockScrollDown(blockScrollDown: Boolean) {
        this.blockScrollDown = blockScrollDown
    }
}
