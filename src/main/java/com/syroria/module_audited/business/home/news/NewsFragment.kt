/*
 * Hosts the news screen: onCreate observes the tab-title array from NewsViewModel, and each
 * emission rebuilds the pager with one NewsListFragment per title. initView links tab selection to
 * the pager, and becoming visible calls initLoad on the view model and sets the dark status bar
 * style, which is turned off again when the screen is hidden.
 */
package com.syroria.module_audited.business.home.news

import android.arch.lifecycle.Observer
import android.os.Bundle
import com.syroria.lib_support.controllers.SupportFragment
import android.support.v7.widget.Toolbar
import android.widget.TextView
import app.gamedetail.ControllerPagerAdapter
import app.gamedetail.ViewPagerTabSelectListener
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.helper.StatusBarHelper
import com.syroria.module_audited.R
import kotlinx.android.synthetic.main.audited_home_news_fragment.*

class NewsFragment : BasePageFragment<NewsViewModel>() {

	private fun setupTabs(tabTitles: Array<String>) {
		val fragments: ArrayList<SupportFragment> = arrayListOf()
		// Post-increment gives tabs the types 1, 2, 3 and so on in title order, so the first title
		// (strategy in NewsTabProvider) matches NewsListFragment.TYPE_STRATEGY.
		var nextType = 1
		tabTitles.forEach { tabStr ->
			val fragment = NewsListFragment().apply {
				tabType = nextType++
				title = tabStr
			}
			fragments.add(fragment)
		}
		newsViewPager.adapter = ControllerPagerAdapter(childFragmentManager, fragments)
		newsViewPager.currentItem = 0
		// Keeps every tab page alive: with four titles the limit is 3; with one title the pager
		// raises 0 to its minimum of 1.
		newsViewPager.offscreenPageLimit = tabTitles.size - 1
		newsTabLayout.setViewPager(newsViewPager)
	}

	override fun initView() {
		newsTabLayout.setOnTabSelectListener(ViewPagerTabSelectListener(newsViewPager))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		title = getString(R.string.audited_home_news_title)
		val pageViewModel = pageDataViewModel
		val array = pageViewModel.pageLiveData
		array.observe(this, Observer<Array<String>> {
			it?.let { it1 -> setupTabs(it1) }
		})
	}

	override fun getLayoutID(): Int = R.layout.audited_home_news_fragment

	override fun isSupportToolBar(): Boolean = true


	override fun initToolBar(toolBar: Toolbar) {
		val tv = toolBar.findViewById<TextView>(R.id.toolbarMiddleTitle)
		tv.text = title
	}

	override fun onUserVisible(isVisibleToUser: Boolean) {
		super.onUserVisible(isVisibleToUser)
		if (isVisibleToUser) {
			pageDataViewModel.initLoad()
		}
		activity?.let {
			StatusBarHelper.setStatusBarDarkStyle(it, isVisibleToUser)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
