/*
 * Lets a paging screen show a PagingAdapter list on top of BasePageFragment, acting as the view
 * model's PagingView. After the base has created pageDataViewModel, onCreate hands the adapter the
 * view model and lifecycles, registers the fragment as the model's paging view, and observes
 * paging status and the header model. registerDataObserve feeds paged lists to submitList and list
 * actions to notifyDataSetChanged. Pull-to-refresh reloads through load(), and loadFinish stops
 * the refresh animation.
 */
package com.syroria.lib_support.controllers

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.syroria.lib_support.R
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingViewModel
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.utils.RecyclerUtils
import com.framework.utils.AppUtils
import com.scwang.smart.refresh.header.DefaultHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Deprecated("由PagingFragmentNew逐渐替代")
abstract class PagingFragment<T: PagingViewModel<PagingItem>> : BasePageFragment<T>(), PagingView<PagingItem> {
    /**
     * Subclasses must provide this by the time onCreate runs, because onCreate reads it straight
     * away.
     */
    abstract var adapter: PagingAdapter<PagingItem, BaseViewHolder>

    protected var recycleView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because the base assigns pageDataViewModel there.
        super.onCreate(savedInstanceState)
        adapter.viewModel = pageDataViewModel
        adapter.lifecycle = lifecycle
        adapter.customLifecycle = getCustomLifecycle()
        pageDataViewModel.paging = this
        pageDataViewModel.pagingStatusLiveData.observe(this) { status -> adapter.updatePagingStatusUI(status!!) }
        pageDataViewModel.headerModelLiveData.observe(this) { headerModel ->
            AppUtils.runOnUiThread(Runnable {
                if (headerModel != null) {
                    adapter.getHeaderViewHolder<BaseViewHolder>()?.onBindViewHolder(headerModel, 0)
                }
            })
        }
    }

    fun setRefreshListener(refreshLayout: SmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
        // A null layout only clears the stored reference, so loadFinish then does nothing.
        refreshLayout?.setRefreshHeader(DefaultHeader(refreshLayout.context))
        refreshLayout?.setOnRefreshListener { pageDataViewModel.load() }
    }

    fun setRefreshListenerWithBackground(refreshLayout: SmartRefreshLayout?, drawableId: Int) {
        this.refreshLayout = refreshLayout
        // Unlike setRefreshListener, this requires a non-null layout.
        val defaultHeader = DefaultHeader(refreshLayout!!.context)
        defaultHeader.setReFreshLayoutBackGround(drawableId)
        refreshLayout.setRefreshHeader(defaultHeader)
        refreshLayout.setOnRefreshListener { pageDataViewModel.load() }
    }

    @CallSuper
    override fun initView() {
        // Runs on the first success, from onSuccess. The inflated view must contain
        // R.id.recycleView, and overriding subclasses must call super.
        recycleView = view?.findViewById<View>(R.id.recycleView) as RecyclerView
    }

    override fun loadFinish() {
        refreshLayout?.finishRefresh()
    }

    override fun registerDataObserve(liveData: LiveData<PagedList<PagingItem>>) {
        // Whole pages arrive through submitList. Per-item changes from dataLiveData go through
        // notifyDataSetChanged with the action.
        liveData.observe(this) { pagedListResource -> adapter.submitList(pagedListResource) }
        pageDataViewModel.dataLiveData.observe(this) { listAction ->
            if (listAction != null) {
                adapter.notifyDataSetChanged(listAction)
            }
        }
    }

    @CallSuper
    override fun scrollToTop() {
        RecyclerUtils.scrollToTop(recycleView)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
