/*
 * Connects a tab bar to a ViewPager: selecting a tab moves the pager, and reselecting a tab
 * scrolls that page to the top when the adapter is a ControllerPagerAdapter and the page is a
 * PagingView.
 */
package app.gamedetail

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.syroria.lib_support.controllers.PagingView
import com.flyco.tablayout.listener.OnTabSelectListener

class ViewPagerTabSelectListener(viewPager: ViewPager) : OnTabSelectListener {
    private val viewPager: ViewPager

    init {
        this.viewPager = viewPager
    }

    override fun onTabSelect(position: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(position, smoothScroll)
    }

    override fun onTabReselect(position: Int) {
        if (viewPager.adapter !is ControllerPagerAdapter) {
            return
        }
        val adapter: ControllerPagerAdapter = viewPager.adapter as ControllerPagerAdapter
        // getItem returns the fragment instance stored in the adapter's list rather than a new
        // one, so the scroll reaches the page already in use.
        val fragment: Fragment = adapter.getItem(position)
        if (fragment is PagingView<*>) {
            (fragment as PagingView<*>).scrollToTop()
        }

    }


}
