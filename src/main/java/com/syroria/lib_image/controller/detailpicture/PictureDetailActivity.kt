/*
 * Routed activity that reads the picture list from the "pictureJson" extra and the start index
 * from the "picturePosition" field. It hands both to a PictureDetailFragment that is created once
 * and reused.
 */
package com.syroria.lib_image.controller.detailpicture

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment

import kotlin.jvm.JvmField

@Route(path = "/image/picture")
class PictureDetailActivity : BaseActivity() {

    private var pictureFragment: PictureDetailFragment? = null
    /**
     * Marked for ARouter to fill from "picturePosition". It stays 0 unless that value is set.
     */
    @JvmField
    @Autowired(name = "picturePosition")
    var position = 0
    var json = arrayListOf<String>()

    override fun getMainFragment(): SupportFragment? {
        // Re-read from the intent every time the main fragment is requested.
        json = intent.getStringArrayListExtra("pictureJson")
        // Later calls reuse the same fragment and only pass it fresh parameters.
        if (pictureFragment == null) {
            pictureFragment = PictureDetailFragment()
        }
        // Copies the URLs, so the fragment gets its own list separate from json.
        val list = arrayListOf<String>()
        for (s in json) {
            list.add(s)
        }
        pictureFragment?.setParam(list,position)
        return pictureFragment
    }
}
