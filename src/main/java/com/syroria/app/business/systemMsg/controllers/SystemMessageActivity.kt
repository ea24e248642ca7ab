/*
 * Hosts the system message screen under its route path, paints the window's decor view a light
 * colour, shows SystemMessageFragment as the main content and takes its title from string
 * resources.
 */
package com.syroria.app.business.systemMsg.controllers

import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.app.R
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment

@Route(path = "/app/system_message")
class SystemMessageActivity : BaseActivity() {

    /**
     * One fragment instance is made per activity and returned on every getMainFragment call.
     */
    private val mainFragment = SystemMessageFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.yw_f7f9fb))
    }

    override fun getMainFragment(): SupportFragment? {
        return mainFragment
    }

    override fun configTitle(): CharSequence {
        return getString(R.string.app_system_message_title)
    }

}
