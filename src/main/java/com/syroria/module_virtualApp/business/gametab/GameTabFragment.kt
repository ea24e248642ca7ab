/*
 * Shows a vertical pager of game category pages beside a vertical sidebar list of tabs, and keeps
 * the two in step. initView reads the tab list from the view model once, marks each tab's
 * selection state, and gives that same list to both the pager adapter and the sidebar adapter.
 * Later changes from the view model only replace the sidebar adapter's data. Turning a page
 * rewrites every tab's state and scrolls the sidebar to the current tab, and clicking a tab turns
 * the pager. With no tabs, a single tab built from tabId and tabName fills the pager and the
 * sidebar is hidden.
 */
package com.syroria.module_virtualApp.business.gametab

import android.animation.ObjectAnimator
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View

import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.paging.net.NetworkFirstPage
import com.syroria.lib_widget.fragement.VerticalViewPager
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.gametab.tabpagefragment.GameTabPagingFragment
import com.framework.utils.DensityUtils
import com.framework.utils.UMengEventUtils

import kotlinx.android.synthetic.main.va_gametab_fragment.*
import kotlinx.android.synthetic.main.va_gametab_toolbar.*

import app.gamedetail.DensityHelper
import app.gamedetail.SidebarItem

class GameTabFragment : BasePageFragment<GameTabViewModel>(), BaseMultiTypeAdapter.OnItemClickListener<SidebarItem, BaseViewHolder> {

    /**
     * Index of the page that reuses the first page of data the view model already loaded; it stays
     * 0 unless tabId matches a tab in initView.
     */
    var selectFirstPostion = 0
    /**
     * Passed to setLoadTag together with tabId and tabName in onCreate, so all three must be
     * assigned before the fragment is created.
     */
    var hideBar = 0
    /**
     * The same list the pager adapter indexes by position; its isSelected values are changed in
     * place and read by the sidebar scroll listener.
     */
    lateinit var tabs: ArrayList<SidebarItem>
    var tabId = 0
    var tabName = ""
    val adapter = GameTabAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageDataViewModel.setLoadTag(tabId, tabName, hideBar)
    }

    override fun initToolBar(toolBar: Toolbar) {
        // Zero insets let the toolbar layout inflated below span the full toolbar width.
        toolBar.setContentInsetsAbsolute(
                DensityUtils.dip2px(activity, 0f), DensityUtils.dip2px(activity, 0f))
        toolbarMiddleLayout?.setVisibility(View.GONE)
        LayoutInflater.from(context).inflate(R.layout.va_gametab_toolbar, toolBar)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the load and the back-button listener are set up again each
        // time the fragment returns.
        pageDataViewModel.initLoad()
        ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun initView() {
        // The !! throws if the view model holds no tab list by the time the view is built.
        tabs = pageDataViewModel.tabsViewModel.value!!
        if (tabs.isEmpty()) {
            rvTab.setVisibility(View.GONE)
            // With the sidebar gone, the container's margins are cleared so it fills the space
            // rvTab used.
            val alphaParams = llContainer.layoutParams
            (alphaParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
            llContainer.layoutParams = alphaParams
            tvTitle.setText(pageDataViewModel.dataRepository.getTitle())
        }
        // tab states: 0 current, 1 above current, 2 below current, 3 other, 5 single tab without bar
        if (tabs.isNotEmpty()) {
            tabs[0].isSelected = 0
        } else {
            val item = SidebarItem()
            item.id = tabId
            item.name = tabName
            item.isSelected = 5
            // tabs is the object held by the view model's LiveData, so this placeholder is added
            // to that list itself.
            tabs.add(item)
        }
        // Example: with three tabs the states become 0 and 2, and the third keeps whatever value
        // it already held.
        if (tabs.size > 1) {
            tabs[1].isSelected = 2
        }
        setupPager(tabs)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvTab.setLayoutManager(layoutManager)
        adapter.replaceAll(tabs)
        rvTab.setAdapter(adapter)
        adapter.setOnItemClickListener(this)
        pageDataViewModel.tabsViewModel.observe(this, object : Observer<ArrayList<SidebarItem>> {
            override fun onChanged(tabsModels: ArrayList<SidebarItem>?) {
                updateTabs(tabsModels)
            }

            private fun updateTabs(tabsModels: ArrayList<SidebarItem>?) {
                adapter.replaceAll(tabsModels)
            }

        })
        // A tabId of 0 means no preselection; otherwise the first tab with that id becomes the
        // current page without animation, and its index is stored in selectFirstPostion.
        if (tabId != 0) {
            for (i in 0 until tabs.size) {
                val model = tabs[i]
                if (model.id == tabId) {
                    tabViewpager.setCurrentItem(i, false)
                    selectFirstPostion = i
                    break
                }
            }
        }
        // Fades a circle in when the current tab (state 0, not the first row) is the first fully
        // visible row and its top is within 20dp of the list top. It fades the circle out once
        // that top moves below 20dp. isVisible keeps each fade from replaying on every scroll
        // event.
        rvTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isVisible = false
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager: LinearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
                val firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (rvTab.findViewHolderForAdapterPosition(firstPosition)!!.itemView.getTop() < DensityHelper.dip2px(context, 20f)
                        && tabs[firstPosition].isSelected == 0 && firstPosition != 0) {
                    viewCircle.setVisibility(View.VISIBLE)
                    if (!isVisible) {
                        val objectAnimator = ObjectAnimator.ofFloat(viewCircle, "alpha", 0f, 1f)
                        objectAnimator.duration = 200
                        objectAnimator.start()
                        isVisible = true
                    }

                } else if (rvTab.findViewHolderForAdapterPosition(firstPosition)!!.itemView.getTop() > DensityHelper.dip2px(context, 20f) &&
                        tabs[firstPosition].isSelected == 0 && firstPosition != 0 && isVisible) {
                    viewCircle.setVisibility(View.VISIBLE)
                    val objectAnimator = ObjectAnimator.ofFloat(viewCircle, "alpha", 1f, 0f)
                    objectAnimator.duration = 200
                    objectAnimator.start()
                    isVisible = false
                }
            }
        })
    }

    private
    fun setupPager(tabList: ArrayList<SidebarItem>): VerticalViewPager {
        tabViewpager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence? {
                return tabList[position].name
            }

            // A new GameTabPagingFragment is built each time the adapter needs a page. Only the
            // page at selectFirstPostion gets a NetworkFirstPage made from the repository's loaded
            // list, start key and more-pages flag.
            override fun getItem(position: Int): Fragment {
                val fragment: GameTabPagingFragment = GameTabPagingFragment()
                fragment.setTabModel(tabList[position])
                if (position == selectFirstPostion && fragment.fistPageModel == null) {
                    val pageNetData = pageDataViewModel.dataRepository.pageNetDataProvider
                    fragment.fistPageModel = NetworkFirstPage(pageNetData.firstList, pageNetData.startKey, pageNetData.haveMore())
                }
                // Only the placeholder tab from initView has state 5, so a lone placeholder page
                // gets a white background and its bar hidden.
                if (tabList.size == 1 && tabList[0].isSelected == 5) {
                    tabViewpager.background = context!!.resources.getDrawable(R.color.yw_ffffff)
                    fragment.setHideBar(true)

                }
                return fragment
            }

            override fun getCount(): Int {
                return tabList.size
            }
        }
        tabViewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Every tab is reset to 3, the "other" state, before updateTabSelection marks the new
            // page and its neighbours.
            override fun onPageSelected(position: Int) {
                for (tabModel in tabList) {
                    tabModel.isSelected = 3
                }
                updateTabSelection(position)
            }
        })
        return tabViewpager
    }

    /**
     * Example: selecting position 2 of 5 tabs leaves the states 3, 1, 0, 2, 3. The circle's alpha
     * is 0 when there is a tab above, or 1 for the first tab.
     */
    private fun updateTabSelection(position: Int) {
        tabs[position].isSelected = 0
        if (position >= 1) {
            tabs[position - 1].isSelected = 1
            viewCircle.alpha = 0f
        } else {
            viewCircle.alpha = 1f
        }
        if (position != tabs.size - 1) {
            tabs[position + 1].isSelected = 2
        }
        val linearLayoutManager: LinearLayoutManager = rvTab?.layoutManager as LinearLayoutManager
        val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // Scrolls the sidebar when the current tab is at or above the first visible row, or past
        // the last fully visible one. post runs the scroll later from the view's message queue.
        if (firstPosition >= position || position > lastPosition) {
            if (firstPosition >= position) {
                viewCircle.visibility = View.VISIBLE
                viewCircle.alpha = 1f
            }
            rvTab.post { rvTab.scrollToPosition(position) }
        }
        // A full refresh is used because any row's state may have changed.
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutID(): Int {
        return R.layout.va_gametab_fragment
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: SidebarItem, pos: Int) {
        // Logs a category exposure event with the tab's name and a fixed source label.
        UMengEventUtils.onEvent("category_exposure", "category_name", data.name, "source", "标签详情页-热门标签")
        // The clicked row's position is used as the page index, which relies on sidebar rows and
        // pages sharing one order.
        tabViewpager.setCurrentItem(pos, false)
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
