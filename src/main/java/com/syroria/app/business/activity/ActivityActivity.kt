/*
 * Shows an activity page in the shared web screen, reached by route with an "id" extra that
 * becomes the page id.
 */
package com.syroria.app.business.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_web.WebActivityInner
import common.property

@Route(path = "/activity/detail")
class ActivityActivity:WebActivityInner(){
    @JvmField
    @Autowired(name = "id")
    var routeId: Int = 0

    override val type: String
        get() = "活动页"

    override val id: Int
        get() = routeId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getMainFragment may return null, in which case the fragment gets no id property;
        // otherwise it receives the id as a string.
        getMainFragment()?.apply {
            property(this,"id",this@ActivityActivity.id.toString())
        }
    }
}
