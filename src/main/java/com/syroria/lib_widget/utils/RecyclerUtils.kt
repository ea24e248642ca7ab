/*
 * Scrolls a RecyclerView back to its first item, jumping straight to a nearer position first when
 * far down so the smooth scroll covers a short distance.
 */
package com.syroria.lib_widget.utils

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class RecyclerUtils {

    companion object {
        fun scrollToTop(recycleView: RecyclerView?) {
            // Returns early for null or a list already at the top.
            if (recycleView == null || !recycleView.canScrollVertically(-1))
                return
            var firstItemPosition = 0
            var compareIndex = 10
            // GridLayoutManager extends LinearLayoutManager, so it must be tested first; grids use
            // the larger threshold 26.
            if (recycleView.layoutManager is GridLayoutManager) {
                compareIndex = 26
                firstItemPosition = (recycleView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            } else if (recycleView.layoutManager is LinearLayoutManager) {
                firstItemPosition = (recycleView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
            if (firstItemPosition > compareIndex)
                recycleView.scrollToPosition(compareIndex)

            // Posted so the smooth scroll starts after the jump has been applied.
            recycleView.post { recycleView.smoothScrollToPosition(0) }

        }
    }
}
