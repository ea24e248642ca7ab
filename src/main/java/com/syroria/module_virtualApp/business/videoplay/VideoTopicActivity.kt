/*
 * Screen for the /special/detail route. It hosts one VideoTopicFragment and hands it the injected
 * topic id as a string.
 */
package com.syroria.module_virtualApp.business.videoplay

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment

@Route(path = "/special/detail")
class VideoTopicActivity : BaseActivity() {
    @Autowired(name = "id")
    @JvmField
    var id = 0
    private val topicFragment = VideoTopicFragment()
    override fun getMainFragment(): SupportFragment? {
        // id must be injected before this runs; otherwise the fragment receives "0".
        topicFragment.id = id.toString()
        return topicFragment
    }
}
