/*
 * Page view model with one loader that never reports empty and signals success as soon as it
 * loads, so the page goes straight to its content.
 */
package com.syroria.lib_image.controller.detailpicture

import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel

import java.util.ArrayList

class PicViewModel : PageViewModel() {
    private val pageLoader = object : PageLoader {
        override fun isEmpty(): Boolean {
            return false
        }

        override fun load() {
            onLoadSuccess()
        }
    }

    /**
     * Registers the single loader that initLoad will run.
     */
    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {
        pageLoaders.add(pageLoader)
    }
}
