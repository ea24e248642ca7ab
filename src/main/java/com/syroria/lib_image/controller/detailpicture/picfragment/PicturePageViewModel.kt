/*
 * Supplies a single page loader that reports success as soon as load is called and never reports
 * empty, so the picture page has no real data step.
 */
package com.syroria.lib_image.controller.detailpicture.picfragment

import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel

class PicturePageViewModel : PageViewModel() {

    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {

        pageLoaders.add(pageLoader)
    }

    private val pageLoader = object : PageLoader {
        override fun load() {
            onLoadSuccess()
        }

        override fun isEmpty(): Boolean {
            return false
        }
    }
}
