/*
 * Screen that hosts a RecentPlayFragment, is reachable through its route path and is tagged with
 * AppStateMarker; the base activity takes its title, window colour and main fragment from the
 * overrides below.
 */
package com.syroria.module_virtualApp.business.recentplay

import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_virtualApp.AppStateMarker
import com.syroria.module_virtualApp.R

@Route(path = "/virtualApp/recentPlay")
class RecentPlayActivity : BaseActivity(), AppStateMarker {
    private var mainFragment: RecentPlayFragment? = null

    override fun configTitle(): CharSequence? {
        return getString(R.string.va_my_game)
    }
    override fun configWindowColor(): Int {
        return R.color.yw_f7f9fb
    }

    /**
     * Creates the fragment on the first call and returns that same instance on every later call.
     */
    override fun getMainFragment(): SupportFragment? {
        if (mainFragment == null) {
            mainFragment = RecentPlayFragment()
        }
        return mainFragment
    }
}
