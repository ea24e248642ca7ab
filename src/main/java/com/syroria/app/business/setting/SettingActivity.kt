package com.syroria.app.business.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment

/**
 * Opened through the router at this path (the "me" tab's settings icon). The menu itself is
 * SettingFragment, created once for each activity instance and returned by getMainFragment.
 */
@Route(path = "/app/setting")
class SettingActivity : BaseActivity() {

    private val mainFragment = SettingFragment()

    override fun getMainFragment(): SupportFragment? {
        return mainFragment
    }

}
