/*
 * Routed screen at "/image/album_list" that hosts an AlbumListFragment and reacts to results from
 * the screens it opens.
 */
package com.syroria.lib_image.controller.album

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import app.gamedetail.AlbumSelector

@Route(path = "/image/album_list")
class AlbumListActivity : BaseActivity() {

    private val listFragment = AlbumListFragment()

    override fun getMainFragment(): SupportFragment? = listFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK resets AlbumSelector and closes this screen. A result of 1001 is passed back
        // to the caller before closing, so the 1001 chain continues upward.
        if (resultCode == Activity.RESULT_OK) {
            AlbumSelector.init()
            finish()
        } else if (resultCode == 1001) {
            setResult(1001)
            finish()
        }
    }
}
