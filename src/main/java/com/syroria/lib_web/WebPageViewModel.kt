/*
 * Holds the url to load and the web view that acts as its loader.
 */
package com.syroria.lib_web

import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_support.page.PageViewModelHolder

/**
 * 用于网页的页面ViewModel
 */
class WebPageViewModel : PageViewModel() {

    //网页的加载器
    var webPageLoader: PageViewModelHolder? = null
    //网页的地址
    var url: String = ""

    /**
     * Does nothing if webPageLoader is unset; otherwise links the loader back to this model and
     * adds it to the list.
     */
    override fun addPageLoader(pageLoaders: java.util.ArrayList<PageLoader>) {
        if (webPageLoader != null) {
            webPageLoader!!.pageViewModel = this
            pageLoaders.add(webPageLoader!!)
        }
    }
}
