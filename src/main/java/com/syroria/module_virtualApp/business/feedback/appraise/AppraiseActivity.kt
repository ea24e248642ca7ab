/*
 * Routed dialog screen that hosts one AppraiseFragment and passes it the package_name route
 * parameter.
 */
package com.syroria.module_virtualApp.business.feedback.appraise

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_support.dialog.DialogActivity
import kotlin.jvm.JvmField

@Route(path = "/virtualApp/appraise")
class AppraiseActivity : DialogActivity() {

    // 包名
    @Autowired(name = "package_name")
    @JvmField
    var gamePackageName: String? = ""

    private var appraiseFragment = AppraiseFragment()


    /**
     * The fragment is created once with the activity, so each call returns the same instance with
     * the current gamePackageName copied in.
     */
    override fun getMainFragment(): SupportFragment? {
        appraiseFragment.gamePackageName = gamePackageName
        return appraiseFragment
    }
}
