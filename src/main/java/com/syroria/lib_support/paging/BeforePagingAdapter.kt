/*
 * Extends PagingAdapter so a list can also page backwards, with a second status view installed as
 * the header above the items. The base adapter handles paging statuses 0 to 4 for the footer, and
 * statuses 5 to 8 are then routed to this header. A failure sets a tap-to-retry that asks the
 * repository for the earlier page again. Its update callback shifts differ positions past the
 * header when one exists and never falls back to a full redraw.
 */
package com.syroria.lib_support.paging

import android.content.Context
import android.support.v7.util.ListUpdateCallback
import android.view.View
import android.widget.LinearLayout
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.R
import com.syroria.lib_widget.recycleView.BaseViewHolder

abstract class BeforePagingAdapter<T : PagingItem, VH : BaseViewHolder> :
        PagingAdapter<T, VH>(), BeforePagingListener {

    /**
     * Nullable only by type; it is set once in init and then used by every Before callback below.
     */
    private val beforePagingHolder: PagingStatusViewHolder?

    init {
        // Runs after PagingAdapter's init, so the differ and the footer already exist when this
        // header is added.
        beforePagingHolder = createBeforePagingStatusViewHolder()
        //创建header添加beforePaging
        setHeaderView(beforePagingHolder as BaseViewHolder?)
    }

    /**
     * Override to supply a different header view; it is called from init, before any subclass
     * property initializers run.
     */
    open fun createBeforePagingStatusViewHolder(): PagingStatusViewHolder {
        return BeforePagingStatusView(BaseApplication.get())
    }

    override fun updatePagingStatusUI(status: PagingStatus) {
        // The base call drives the footer for statuses 0 to 4; values 5 to 8 only reach the header
        // here, and any other value does nothing more.
        super.updatePagingStatusUI(status)
        when (status.status) {
            5 -> {
                onPagingLoadBeforeLoading()
            }

            6 -> {
                onPagingLoadBeforeSuccess()
            }
            7 -> {
                onPagingLoadBeforeFail(status.msg)
            }
            8 -> {
                onPagingLoadBeforeEnd()
            }
        }
    }

    override fun onPagingLoadBeforeFail(msg: String?) {
        //滑动加载上一页内容失败
        beforePagingHolder?.onPagingLoadFail(msg)
        // The listener is set again on each failure. Retry works only when viewModel is a
        // PagingViewModelNew.
        beforePagingHolder?.setOnErrorClickListener { _ ->
            val viewModel = viewModel
            // Copying the property into a local lets the is check smart-cast it.
            if (viewModel is PagingViewModelNew<*>) {
                viewModel.dataRepository.rePagingBefore()
            }
        }
    }

    override fun onPagingLoadBeforeInit() {
        //滑动加载上一页时内容初始化view
        beforePagingHolder?.onPagingLoadInit()
    }

    override fun onPagingLoadBeforeLoading() {
        //滑动加载上一页时内容加载中view
        beforePagingHolder?.onPagingLoadLoading()
    }

    override fun onPagingLoadBeforeSuccess() {
        //滑动加载上一页时内容加载完成view
        beforePagingHolder?.onPagingLoadSuccess()
    }

    override fun onPagingLoadBeforeEnd() {
        //滑动加载上一页时已无更多内容view
        beforePagingHolder?.onPagingLoadEnd()
    }

    override fun createAdapterListUpdateCallback(): ListUpdateCallback {
        // PagingAdapter's init calls this while it builds its differ, so this inner callback
        // exists before this class's init runs.
        return BeforeAdapterUpdateCallback()
    }

    inner class BeforeAdapterUpdateCallback : AdapterUpdateCallback() {

        override fun onInsertedInner(position: Int, count: Int) {
            // Example: with a header, inserting 20 items at 0 notifies range 1..20 rather than
            // doing the full redraw the base callback does at position 0.
            if (count <= 0) return
            if (hasHeader())
                notifyItemRangeInserted(position + 1, count)
            else
                notifyItemRangeInserted(position, count)
        }

        /**
         * Unlike the base callback, removals at position 0 are passed on, shifted past the header.
         */
        override fun onRemoved(position: Int, count: Int) {
            if (count <= 0) return
            if (hasHeader())
                notifyItemRangeRemoved(position + 1, count)
            else
                notifyItemRangeRemoved(position, count)
        }
    }

    class BeforePagingStatusView(context: Context) : PagingStatusViewHolder(context) {
        override fun onPagingLoadEnd() {
            super.onPagingLoadEnd()
            // After the base end state, the endView layout is hidden so that no end marker shows
            // in the header.
            itemView?.findViewById<LinearLayout>(R.id.endView)?.visibility = View.GONE
        }
    }
}
