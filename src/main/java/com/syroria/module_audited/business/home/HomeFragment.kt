/*
 * Home tab host. It starts the view model's load on creation. In initView it builds the tab bar
 * and a ViewPager from the TabModel held by the repository's provider. Tab type strings in tabs
 * become child fragments in list order, so ViewPager pages line up with the tab bar because
 * TabModel fills tabs and tabList in the same order. Selecting a tab is the only way to change
 * pages.
 */
package com.syroria.module_audited.business.home

import android.os.Bundle
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_widget.SwipeableViewPager
import com.syroria.module_audited.R
import com.syroria.module_audited.business.home.index.HomeIndexFragment
import com.syroria.module_audited.business.home.news.NewsFragment
import com.syroria.module_audited.business.home.rank.RankListFragment
import com.syroria.module_audited.business.home.setting.SettingFragment
import com.flyco.tablayout.CommonTabLayout
import app.gamedetail.ControllerPagerAdapter
import app.gamedetail.ViewPagerTabSelectListener

open class HomeFragment : BasePageFragment<HomeViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads tabs and tabList from this provider's model, so they must be filled by
        // the time the view is built.
        pageDataViewModel.initLoad()
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun getLayoutID(): Int {
        return R.layout.audited_home_tab_fragment
    }

    override fun initView() {
        requireView().findViewById<CommonTabLayout>(R.id.commonTabLayout).setTabData(pageDataViewModel.dataRepository.pageNetDataProvider.model.tabList) //ViewPager绑定
        // Selecting a tab moves the ViewPager to that tab's page through
        // ViewPagerTabSelectListener.
        requireView().findViewById<CommonTabLayout>(R.id.commonTabLayout).setOnTabSelectListener(ViewPagerTabSelectListener(requireView().findViewById<SwipeableViewPager>(R.id.viewPager)))
        //add Fragment
        val controllers: ArrayList<SupportFragment> = arrayListOf()

        for (controller in pageDataViewModel.dataRepository.pageNetDataProvider.model.tabs) {
            // Only the four TabModel type strings produce a fragment, and any other string is
            // skipped.
            when (controller) {
                TabModel.TAB_TYPE_INDEX -> {
                    // The index fragment is also kept in indexFragment so it can be reached after
                    // setup.
                    indexFragment = HomeIndexFragment()
                    controllers.add(indexFragment)
                }

                TabModel.TAB_TYPE_NEWS -> controllers.add(NewsFragment())
                TabModel.TAB_TYPE_RANK -> controllers.add(RankListFragment())
                TabModel.TAB_TYPE_SETTING -> controllers.add(SettingFragment())
            }
        }
        requireView().findViewById<SwipeableViewPager>(R.id.viewPager).adapter = ControllerPagerAdapter(childFragmentManager, controllers)
        requireView().findViewById<SwipeableViewPager>(R.id.viewPager).currentItem = 0
        // With the four tabs this limit is 3, so every page stays alive once created.
        requireView().findViewById<SwipeableViewPager>(R.id.viewPager).offscreenPageLimit = pageDataViewModel.dataRepository.pageNetDataProvider.model.tabList.size - 1
        // Swiping is disabled, so pages change only through the tab bar.
        requireView().findViewById<SwipeableViewPager>(R.id.viewPager).setScrollable(false)
    }

    /**
     * Assigned only when tabs contains the index type. Reading it before that assignment throws,
     * because it is lateinit.
     */
    lateinit var indexFragment: HomeIndexFragment
}
