/*
 * Home screen activity reached through the router path /audited/home. It hosts one lazily created
 * HomeFragment and turns the back key into a double-press exit.
 */
package com.syroria.module_audited.business.home

import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.module_audited.R

@Route(path = "/audited/home")
class HomeActivity : BaseActivity(){

    private var mainFragment: HomeFragment? = null

    /**
     * The fragment is created on the first call, and later calls return the same instance.
     */
    override fun getMainFragment(): SupportFragment? {
        if (null == mainFragment) {
            mainFragment = HomeFragment()
        }
        return mainFragment
    }

    /**
     * Starts at zero, so the first back press is always more than 4000 ms after it and only shows
     * the toast.
     */
    private var lastBackPressTime: Long = 0

    override fun configStatusBarDarkStyle(): Boolean {
        return false
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            //连续点击两次back退出
            if ((System.currentTimeMillis() - lastBackPressTime) > 4000) {
                ToastUtils.showToast(getString(R.string.audited_home_tab_back_exit), this)
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // The back key is consumed in both branches, so the base class never receives it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
