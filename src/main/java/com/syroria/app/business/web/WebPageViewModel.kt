/*
 * View model for a web page: addPageLoader registers the holder in webPageLoader, pointing it back
 * at this model, and registers nothing while it is null; url is the address the holder loads.
 */
package com.syroria.app.business.web

import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_support.page.PageViewModelHolder

class WebPageViewModel() : PageViewModel() {

    var webPageLoader: PageViewModelHolder? = null
    var url: String = ""

    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {
        webPageLoader?.let { loader ->
            loader.pageViewModel = this
            pageLoaders.add(loader)
        }
    }
}
