/*
 * Builds a home screen made of a tab indicator above a view pager holding two VideoZoneFragment
 * pages, "current" with type "1" and "last" with type "2". onViewCreated calls initView, which
 * links the tabs and the pager in both directions and pushes the indicator below the status bar.
 * The fragment hides the support toolbar and switches the status bar to dark style while it is
 * visible to the user.
 */
package com.syroria.module_audited.business.home.index

import android.app.Activity
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_support.helper.StatusBarHelper
import com.syroria.module_audited.R
import app.gamedetail.ControllerPagerAdapter
import app.gamedetail.DensityHelper
import app.gamedetail.ViewPagerTabSelectListener
import kotlinx.android.synthetic.main.audited_home_index_fragment.*

class HomeIndexFragment : SupportFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.title = getString(R.string.audited_home_index_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView touches the synthetic views tabIndicator and videoZoneViewpager, so it can only
        // run once the layout view exists.
        initView()
    }

    override fun initView() {
        tabIndicator.setOnTabSelectListener(ViewPagerTabSelectListener(videoZoneViewpager))
        val params = tabIndicator.layoutParams as ConstraintLayout.LayoutParams
        // Each side gets 76dp, and the top margin equals the status bar height, so the indicator
        // clears the status bar now that no toolbar is shown.
        params.setMargins(DensityHelper.dip2px(activity, 76f), StatusBarHelper.getStatusBarHeight(activity), DensityHelper.dip2px(activity, 76f), 0)
        tabIndicator.setLayoutParams(params);
        val atyLists: ArrayList<SupportFragment> = arrayListOf()
        val currentFragment = VideoZoneFragment()
        currentFragment.type = "1"
        currentFragment.title = getString(R.string.audited_home_video_current)
        // The order of adds sets the page order: "current" is page 0 and "last" is page 1.
        atyLists.add(currentFragment)
        val lastFragment = VideoZoneFragment()
        lastFragment.type = "2"
        lastFragment.title = getString(R.string.audited_home_video_last)
        atyLists.add(lastFragment)
        val pagerAdapter = ControllerPagerAdapter(childFragmentManager, atyLists)
        videoZoneViewpager.adapter = pagerAdapter
        // With two pages this is 1, so both pages stay alive while the other is shown; adding
        // pages raises the limit with them.
        videoZoneViewpager.offscreenPageLimit = atyLists.size - 1
        // The pager's adapter must be set before this call so the indicator can read its pages.
        tabIndicator.setViewPager(videoZoneViewpager)
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (activity != null) {
            // The dark style is set when the page becomes visible and cleared when it is hidden;
            // the null check skips the call while detached.
            StatusBarHelper.setStatusBarDarkStyle(activity as Activity, isVisibleToUser)
        }
    }
    override fun getLayoutID(): Int {
        return R.layout.audited_home_index_fragment
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
