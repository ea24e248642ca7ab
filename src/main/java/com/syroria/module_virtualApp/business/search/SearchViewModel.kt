/*
 * Gives the search page one loader that reports success at once and never reports empty, so the
 * page shows its content without waiting on any request.
 */
package com.syroria.module_virtualApp.business.search

import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel

class SearchViewModel : PageViewModel() {
    private val pageLoader = object : PageLoader {
        override fun load() {
            onLoadSuccess()
        }

        override fun isEmpty(): Boolean {
            return false
        }
    }

    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {
        pageLoaders.add(pageLoader)
    }
}
