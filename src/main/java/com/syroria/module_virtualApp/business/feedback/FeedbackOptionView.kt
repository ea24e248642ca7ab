/*
 * Lays out FeedbackReason choices as a three-column grid of va_feedback_option_item cells.
 * configLayoutManager installs both the spacing decoration and the GridLayoutManager.
 */
package com.syroria.module_virtualApp.business.feedback

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.syroria.lib_widget.options.OptionView
import com.syroria.module_virtualApp.R
import com.framework.utils.DensityUtils

class FeedbackOptionView : OptionView<FeedbackReason> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun configOptionViewResId() = R.layout.va_feedback_option_item

    override fun configLayoutManager() {

        addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds no offsets while the adapter has no items.
                if (parent.adapter!!.itemCount <= 0) {
                    return
                }
                val position = parent.getChildAdapterPosition(view)
                // The column is the item's data-set index modulo 3; e.g. index 4 gives 1, the
                // middle column. Every column gets 4dp on each side, so neighbouring cells sit 8dp
                // apart and outer cells sit 4dp from the edge.
                when (adapterInner.indexInDataSet(position) % 3) {
                    0 -> {
                        outRect.left = DensityUtils.dip2px(ApplicationProvider.get().application, 4f)
                        outRect.right = DensityUtils.dip2px(ApplicationProvider.get().application, 4f)
                    }
                    1 -> {
                        outRect.left = DensityUtils.dip2px(ApplicationProvider.get().application, 4f)
                        outRect.right = DensityUtils.dip2px(ApplicationProvider.get().application, 4f)
                    }
                    2 -> {
                        outRect.left = DensityUtils.dip2px(ApplicationProvider.get().application, 4f)
                        outRect.right = DensityUtils.dip2px(ApplicationProvider.get().application, 4f)
                    }
                }
                // 14dp below every cell separates the rows.
                outRect.bottom = DensityUtils.dip2px(ApplicationProvider.get().application, 14f)
            }
        })
        // The span count of 3 must match the modulo above for the column calculation to line up.
        layoutManager = GridLayoutManager(context, 3)
    }


}
