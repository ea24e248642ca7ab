/*
 * Routed screen at "/image/album_detail". It hosts one AlbumDetailFragment and hands it the
 * injected key and title. A 1001 result from a screen it opened is passed back to its own caller.
 */
package com.syroria.lib_image.controller.album

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.R
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import kotlin.jvm.JvmField

@Route(path = "/image/album_detail")
class AlbumDetailActivity : BaseActivity() {
    private val detailFragment = AlbumDetailFragment()
    @Autowired(name = "key")
    @JvmField
    var key: String = ""
    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.yw_f7f9fb))
    }

    /**
     * key and title are copied into the fragment when the base class asks for it. Later changes to
     * these fields do not reach the fragment.
     */
    override fun getMainFragment(): SupportFragment? {
        detailFragment.key = key
        detailFragment.title = title
        return detailFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a child result of 1001, this screen returns 1001 to its caller and closes.
        // AlbumListActivity does the same, so a stack of album screens closes one after another.
        if (resultCode == 1001) {
            setResult(1001)
            finish()
        }
    }
}
