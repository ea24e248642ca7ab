/*
 * Gives the empty-result screen a single page loader that never reports empty and succeeds at
 * once.
 */
package com.syroria.module_virtualApp.business.search.trancefragment.emptyresult

import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel

class SearchEmptyResultViewModel : PageViewModel() {
    /**
     * 空结果不需要判断是否为空
     */
    private val emptyPageLoader: PageLoader = object : PageLoader {
        override fun isEmpty(): Boolean {
            return false
        }

        override fun load() {
            // No request is made. Success is reported as soon as load is called.
            onLoadSuccess()
        }
    }

    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {
        pageLoaders.add(emptyPageLoader)
    }
}
