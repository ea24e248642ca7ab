/*
 * Routed screen at "/image/album_viewpager" that hosts one AlbumFragment. It is given the injected
 * key and the starting page position.
 */
package com.syroria.lib_image.controller.album

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import kotlin.jvm.JvmField

@Route(path = "/image/album_viewpager")
class AlbumViewPagerActivity : BaseActivity() {
    @Autowired(name = "position")
    @JvmField
    var position: Int = 0
    @Autowired(name = "key")
    @JvmField
    var key: String = ""

    private val pagerFragment = AlbumFragment()

    /**
     * The fragment receives the field values as they are when the base class asks for it.
     */
    override fun getMainFragment(): SupportFragment? {
        pagerFragment.key = key
        pagerFragment.position = position
        return pagerFragment
    }
}
