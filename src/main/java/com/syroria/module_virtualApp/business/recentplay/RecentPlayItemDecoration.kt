/*
 * Spaces the recent-play list by setting child padding rather than item offsets. The row right
 * after the header, at adapter position 1, gets a 3.5dp top padding, and every other row is set
 * back to zero.
 */
package com.syroria.module_virtualApp.business.recentplay

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.utils.DensityUtils
import app.gamedetail.SpaceItemDecoration

/**
 * Divider for the recent play list; gives the first item below the header a small top padding.
 */
class RecentPlayItemDecoration : SpaceItemDecoration() {


    override fun filter(parent: RecyclerView?, position: Int): Boolean {
        return verifyItemType(parent, position, 273)
    }

    /**
     * outRect is left unchanged. Other rows are reset because a recycled view may still carry the
     * padding from position 1, and an empty adapter is skipped.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter.itemCount <= 0) {
            return
        }
        if (parent.getChildAdapterPosition(view) == 1) {
            view.setPadding(0, DensityUtils.dip2px(ApplicationProvider.get().application, 3.5f), 0, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }

}
