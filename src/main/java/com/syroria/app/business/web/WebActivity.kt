/*
 * Hosts a web page fragment under the route "/app/web"; onCreate copies the injected url onto the
 * fragment, and getMainFragment hands that same fragment instance to the base activity.
 */
package com.syroria.app.business.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment

@Route(path = "/app/web")
class WebActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "url")
    var url = ""

    private var webFragment = WebPageFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webFragment.url = url
    }

    override fun getMainFragment(): SupportFragment? {
        return webFragment
    }

}
