/*
 * Fragment base that wires a PagingAdapter to a PagingViewModelNew. In onCreate it gives the
 * adapter the view model and lifecycles, registers itself as the view model's paging view, and
 * forwards paging statuses and header models to the adapter. registerDataObserve feeds each
 * PagedList into the adapter. Pull-to-refresh reloads through the view model until loadFinish
 * stops the animation. The adapter property must already be set when onCreate runs.
 */
package com.syroria.lib_support.paging

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.syroria.lib_support.R
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.controllers.PagingView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.utils.RecyclerUtils
import com.framework.utils.AppUtils
import com.scwang.smart.refresh.header.DefaultHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class PagingFragment<T : PagingViewModelNew<*>> : BasePageFragment<T>(), PagingView<PagingItem> {

    abstract var adapter: PagingAdapter<PagingItem, BaseViewHolder>
    protected var recycleView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigning viewModel here is what lets the adapter's retry listeners reach the
        // repository.
        adapter.viewModel = pageDataViewModel
        adapter.lifecycle = lifecycle
        adapter.customLifecycle = getCustomLifecycle()
        pageDataViewModel.paging = this
        // A null status emitted here would throw at the !!.
        pageDataViewModel.pagingStatusLiveData.observe(this, { pagingStatus ->
            adapter.updatePagingStatusUI(pagingStatus!!)
        })
        pageDataViewModel.headerModelLiveData.observe(this, { tl ->
            AppUtils.runOnUiThread {
                if (tl == null) return@runOnUiThread
                adapter.getHeaderViewHolder<BaseViewHolder>()?.onBindViewHolder(tl, 0)
            }
        })
    }

    private var refreshLayout: SmartRefreshLayout? = null

    fun setRefreshListener(refreshLayout: SmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
        // Passing null leaves refresh unconfigured; otherwise each pull calls load, and loadFinish
        // ends the refresh.
        refreshLayout?.setRefreshHeader(DefaultHeader(refreshLayout.context))
        refreshLayout?.setOnRefreshListener {
            pageDataViewModel.load()
        }
    }

    @CallSuper
    override fun initView() {
        // Works only once the view is created; a null view or a missing recycleView id makes the
        // non-null cast throw.
        recycleView = view?.findViewById<View>(R.id.recycleView) as RecyclerView
    }

    override fun loadFinish() {
        refreshLayout?.finishRefresh()
    }

    override fun registerDataObserve(liveData: LiveData<PagedList<PagingItem>>) {
        // Each emitted PagedList, including null, goes to the differ through submitList.
        liveData.observe(this, { adapter.submitList(it) })
        pageDataViewModel.dataLiveData.observe(this, {
            if (it != null) {
                adapter.notifyDataSetChanged(it)
            }
        })
    }

    @CallSuper
    override fun scrollToTop() {
        RecyclerUtils.scrollToTop(recycleView)
    }

    /**
     * 向下滚动加载更多
     */
    override fun loadAfter() {
        // Any error from the adapter, such as the ContiguousPagedList cast, is printed instead of
        // being propagated.
        try {
            adapter.loadAfter()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 向上滚动加载更多
     */
    override fun loadBefore() {
        try {
            adapter.loadBefore()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
