/*
 * Hosts the game category tab page at route /virtualApp/gameTab. It passes the autowired tab id,
 * name and hide-bar flag into one GameTabFragment and titles the page with the va_category_tab
 * string.
 */
package com.syroria.module_virtualApp.business.gametab

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.module_virtualApp.R
import kotlin.jvm.JvmField

@Route(path = "/virtualApp/gameTab")
class GameTabActivity : BaseActivity() {
    @Autowired(name = "gameTabId")
    @JvmField
    var tabId = 0

    @Autowired(name = "gameTabName")
    @JvmField
    var tabName: String? = null

    @Autowired(name = "gameTabHideBar")
    @JvmField
    var hideBar = 0
    /**
     * Created together with the activity, so every getMainFragment call reconfigures and returns
     * the same fragment.
     */
    private var tabFragment = GameTabFragment()
    override fun getMainFragment(): SupportFragment? {
        tabFragment.tabId = tabId
        tabFragment.tabName = tabName.orEmpty()
        tabFragment.hideBar = hideBar
        return tabFragment
    }

    override fun configTitle(): CharSequence? {
        return getString(R.string.va_category_tab)
    }
}
