/*
 * Shows one tab's news list: the tab number given by NewsFragment is passed to the data provider
 * in onCreate, the list loads when the tab becomes visible, and tapping a row opens its detail URL
 * through the web detail route.
 */
package com.syroria.module_audited.business.home.news

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import app.gamedetail.Router
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.ClickUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_audited.R

class NewsListFragment : PagingFragment<NewsListViewModel>(),
	BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder> {

	/**
	 * Must be set before onCreate runs, as NewsFragment does right after construction; otherwise
	 * the default 1 is requested.
	 */
	var tabType: Int = TYPE_STRATEGY
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		pageDataViewModel.dataRepository.dataProvider.newsTabType = tabType
	}

	override fun initView() {
		super.initView()
		adapter.setOnItemClickListener(this)
		recycleView?.layoutManager = LinearLayoutManager(context)
		recycleView?.adapter = adapter
	}

	override fun getLayoutID(): Int = R.layout.audited_home_news_list_fragment

	override fun onUserVisible(isVisibleToUser: Boolean) {
		super.onUserVisible(isVisibleToUser)
		if (isVisibleToUser) {
			pageDataViewModel.initLoad()
		}
	}

	override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = NewsAdapter()

	override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
		// The later cast holds because NewsAdapter registers only NewsItem rows; a tap that
		// isFastClick reports is ignored.
		if (ClickUtils.isFastClick()) return

		Router.getInstance().build("/web/detail")
			.withString("url", (data as NewsItem).newsDetailUrl).navigation()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun isSupportToolBar(): Boolean = false

	companion object {
		const val TYPE_STRATEGY = 1
	}
}
