/*
 * Base RecyclerView adapter for Paging-library lists. Items live in a PagedListDiffer, and its
 * list-change callbacks become adapter notifications, offset by one when a header is set. A status
 * view sits as the footer and is driven by paging statuses 0 to 4; a failure wires a retry to the
 * repository. loadBefore and loadAfter nudge the current PagedList to fetch around its first or
 * last index. While no observer is registered, insert notifications are held back for one second
 * on the main scope.
 */
package com.syroria.lib_support.paging

import android.arch.paging.ContiguousPagedList
import android.arch.paging.PagedList
import android.support.v7.util.ListUpdateCallback
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class PagingAdapter<T : PagingItem, VH : BaseViewHolder> : BaseMultiTypeAdapter<T, VH>(), CoroutineScope {

    /**
     * The launch in the update callback runs on mainScope's main dispatcher through this getter.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    private val mainScope = MainScope()

    /**
     * Holds the submitted PagedList and serves every item lookup; it is lateinit because
     * initPaging assigns it from init.
     */
    private lateinit var differ: PagedListDiffer<T>
    private var pagingHolder: PagingStatusViewHolder? = null

    init {
        initPaging()
    }

    private fun initPaging() {
        // createAdapterListUpdateCallback is open and is called during construction, so any
        // override runs before subclass property initializers.
        differ = PagedListDiffer(createAdapterListUpdateCallback())
        pagingHolder = createPagingStatusViewHolder()
        // The status view is the footer, placed after the items, so it needs no offset; only a
        // header shifts item positions.
        setFooterView(pagingHolder as BaseViewHolder?)
    }

    open fun createAdapterListUpdateCallback(): ListUpdateCallback {
        return AdapterUpdateCallback()
    }


    open fun createPagingStatusViewHolder(): PagingStatusViewHolder? {
        return PagingStatusViewHolder(BaseApplication.get())
    }

    override fun addItem(model: T) {
        differ.addItem(model)
    }

    override fun removeItem(model: T) {
        differ.removeItem(model)
    }

    open fun submitList(pagedList: PagedList<T>?) {
        differ.submitList(pagedList)
    }

    open val currentList: PagedList<T>?
        get() = differ.currentList

    open fun isEmpty(position: Int): Boolean {
        return differ.itemCount == 0
    }

    override fun getItemPosition(model: T): Int {
        // The currentList!! below holds because getItemsCount returns 0 whenever the differ has no
        // list. A model that is not in the list also yields -1 from indexOf.
        if (getItemsCount() == 0) return -1
        val currentList = differ.currentList
        return currentList!!.indexOf(model)
    }

    override fun getItem(position: Int): T? {
        return differ.getItem(position)
    }

    override fun getItemsCount(): Int {
        return if (differ.currentList == null) 0 else differ.itemCount
    }

    open fun updatePagingStatusUI(status: PagingStatus) {
        pagingHolder?.apply {
            when (status.status) {
                0 -> {
                    onPagingLoadInit()
                }
                1 -> {
                    //滑动加载下一页时内容加载中view
                    onPagingLoadLoading()
                }
                2 -> {
                    //滑动加载下一页时内容加载完成view
                    onPagingLoadSuccess()
                }
                3 -> {
                    //滑动加载下一页内容失败
                    onPagingLoadFail(status.msg)
                    // The retry listener is set again on every failure and calls rePaging only
                    // when viewModel is a PagingDataRepository.
                    setOnErrorClickListener { v ->
                        val viewModel = viewModel
                        if (viewModel is PagingDataRepository) {
                            viewModel.rePaging()
                        }
                    }
                }
                4 -> {
                    onPagingLoadEnd()
                }
            }
        }
    }

    /**
     * Touching index 0 lets the PagedList schedule loading of items before its start; nothing
     * happens when no list has been submitted.
     */
    fun loadBefore() {
        (currentList as? PagedList<*>)?.loadAround(0)
    }

    fun loadAfter() {
        (currentList as? PagedList<*>)?.apply {
            // Throws ClassCastException for any PagedList that is not contiguous; PagingFragment
            // catches this.
            val pagePagedList = (this as ContiguousPagedList<*, *>)
            // Clears the flag ContiguousPagedList uses to skip scheduling an append while one is
            // running, so loadAround at the last index can schedule the next page again.
            pagePagedList.mAppendWorkerRunning = false
            loadAround(size - 1)
        }
    }

    open inner class AdapterUpdateCallback : ListUpdateCallback {
        final override fun onInserted(position: Int, count: Int) {
            // Without observers the adapter is not attached, so the notification is deferred by
            // 1000 ms on the main scope, keeping the same position and count.
            if (!hasObservers()) launch {
                delay(1000)
                onInsertedInner(position, count)
            }
            else onInsertedInner(position, count)
        }

        open fun onInsertedInner(position: Int, count: Int) {
            // Example: with a header, inserting 10 items at 5 notifies range 6..15; any non-empty
            // insert at 0 redraws everything instead.
            if (count > 0 && position == 0) {
                notifyDataSetChanged()
            } else if (hasHeader())
                notifyItemRangeInserted(position + 1, count)
            else
                notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            // Removals starting at position 0 redraw everything instead of a range.
            if (count > 0 && position == 0) {
                notifyDataSetChanged()
                return
            }
            notifyItemRangeRemoved(if (hasHeader()) position + 1 else position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            // Both ends shift together; for example, a move from 2 to 4 becomes 3 to 5 when a
            // header exists.
            val offset = if (hasHeader()) 1 else 0
            notifyItemMoved(fromPosition + offset, toPosition + offset)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(if (hasHeader()) position + 1 else position, count, payload)
        }
    }
}
