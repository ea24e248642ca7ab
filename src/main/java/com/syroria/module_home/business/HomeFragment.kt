/*
 * Hosts the home screen's tab pages in a ViewPager kept in step with a tab layout, building one
 * page per tab name from the view model's model. onCreate starts loading and observes
 * tab-navigation requests, which new intents can trigger. initView builds the pages, the tab
 * callbacks and a floating new-message badge driven by hasNewMsgLiveData. Download-success calls
 * are passed on to the current page. Scroll-to-top events from the index page swap the current tab
 * icon for a back-to-top icon and restore it later.
 */
package com.syroria.module_home.business

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View
import app.gamedetail.Router
import app.gamedetail.ControllerPagerAdapter
import app.gamedetail.ScrollListener
import app.gamedetail.ScrollTopDetector
import app.gamedetail.ViewPagerTabSelectListener
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_virtualApp.DownloadCallback
import com.syroria.module_home.R
import com.syroria.module_home.business.index.IndexFragment
import com.syroria.module_home.business.me.MeFragment
import com.syroria.module_home.business.rank.RankListFragment
import com.framework.utils.UMengEventUtils
import kotlinx.android.synthetic.main.home_tab_fragment.*
import org.jetbrains.anko.support.v4.onPageChangeListener

class HomeFragment : BasePageFragment<HomeViewModel>(), DownloadCallback, ScrollListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageDataViewModel.initLoad()
        // The emitted tab name is mapped to a position through tabIndicators. A null value or an
        // unknown name leaves the current tab unchanged.
        pageDataViewModel.tabIndicatorLiveData.observe(this, Observer {
            it?.apply {
                pageDataViewModel.dataRepository.pageNetDataProvider.model.tabIndicators[it]?.apply {
                    commonTabLayout.setCurrentTab(this, true)
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing "tab_indicator" extra passes null to tabNavigation.
        pageDataViewModel.tabNavigation(intent?.getStringExtra("tab_indicator"))
    }

    override fun initView() {
        val tabEntityList = pageDataViewModel.dataRepository.pageNetDataProvider.model.tabList

        commonTabLayout.apply {
            setTabData(tabEntityList)
            setOnTabSelectListener(ViewPagerTabSelectListener(viewPager))
        }

        // Only the names "index", "rank" and "me" add a page, so page order follows the order of
        // tabs and any other name adds nothing.
        val fragments = arrayListOf<SupportFragment>().apply {
            pageDataViewModel.dataRepository.pageNetDataProvider.model.tabs.forEach {
                when (it) {
                    "index" -> {
                        add(IndexFragment().apply {
                            // The index page reports its scroll position back to this fragment
                            // through onScrollToTop.
                            scrollTopListener = ScrollTopDetector(this@HomeFragment)
                        })
                    }
                    "rank" -> add(RankListFragment())
                    "me" -> add(MeFragment())
                }
            }
        }

        viewPager.adapter = ControllerPagerAdapter(childFragmentManager, fragments)
        viewPager.currentItem = 0
        // A limit of one less than the tab count keeps every page in memory, e.g. 3 tabs gives a
        // limit of 2.
        viewPager.offscreenPageLimit = pageDataViewModel.dataRepository.pageNetDataProvider.model.tabList.size - 1
        // With swiping turned off, pages change only through the tab layout's listener or code
        // that sets currentItem.
        viewPager.setScrollable(false)
        viewPager.onPageChangeListener {
            onPageSelected {
                // Landing on the "me" tab hides the new-message state, which the hasNewMsgLiveData
                // observer below reacts to.
                pageDataViewModel.dataRepository.pageNetDataProvider.model.tabIndicators["me"]?.apply {
                    if (it == this) {
                        pageDataViewModel.hiddenNewMsg()
                    }
                }
            }
        }
        newMessageLayout.setOnClickListener {
            it.visibility = View.GONE
            val feedbackRead = pageDataViewModel.dataRepository.feedbackRead
            val systemMsgRead = pageDataViewModel.dataRepository.systemMsgRead
            // Both unread: switch to the "me" tab; otherwise open the unread page directly
            if (!feedbackRead && !systemMsgRead) {
                // If there is no "me" indicator, this falls back to the first page.
                viewPager.currentItem =
                        pageDataViewModel.dataRepository.pageNetDataProvider.model.tabIndicators["me"] ?: 0
            } else {
                if (!systemMsgRead) Router.getInstance().build("/app/system_message").navigation()
                else if (!feedbackRead) {
                    Router.getInstance().build("/app/feedback").navigation()
                    UMengEventUtils.onEvent("feedback_default_exposure",
                            "source", "悬浮按钮", "new_message", "有客服新回复消息")
                }
            }
        }

        // The badge shows only when there are new messages and the current page is not the "me"
        // tab. Otherwise both read flags are set to true and the badge is hidden, and a null value
        // does nothing.
        pageDataViewModel.hasNewMsgLiveData.observe(this, Observer {
            if (it != null) {
                if (it && viewPager.currentItem !=
                        pageDataViewModel.dataRepository.pageNetDataProvider.model.tabIndicators["me"]) {
                    UMengEventUtils.onEvent("homepage_personal_notice_tips_exposure")
                    newMessageLayout?.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    pageDataViewModel.systemMsgRead = true
                    pageDataViewModel.feedbackRead = true
                    newMessageLayout?.apply {
                        visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun getLayoutID(): Int = R.layout.home_tab_fragment

    /**
     * If the current page does not implement DownloadCallback, this returns "showSnackBar" instead
     * of the page's own result.
     */
    override fun onGameDownloadSuc(packageName: String): String? =
            (viewPager.adapter as FragmentStatePagerAdapter).getItem(viewPager.currentItem).let {
                if (it is DownloadCallback) it.onGameDownloadSuc(packageName) else "showSnackBar"
            }

    /**
     * When the page is scrolled away from the top (isOnTop false), the current tab shows the
     * back-to-top icon. When it is back at the top, the tab's selected icon from tabList is
     * restored for the same index.
     */
    override fun onScrollToTop(isOnTop: Boolean) {
        viewPager?.apply {
            val currentItem = currentItem
            commonTabLayout.getIconView(currentItem).apply {
                if (!isOnTop) {
                    setImageResource(R.mipmap.home_back_to_top)
                } else {
                    with(pageDataViewModel.dataRepository.pageNetDataProvider.model.tabList[currentItem]) {
                        setImageResource(this.tabSelectedIcon)
                    }
                }
            }

        }
    }

    /**
     * This page shows no toolbar from the base class.
     */
    override fun isSupportToolBar(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
