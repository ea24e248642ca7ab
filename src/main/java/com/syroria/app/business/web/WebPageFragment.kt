/*
 * Shows a web page in the base page's content area. onViewCreated builds a full-size WebViewBase
 * in code, adds it to subContentView, then gives the url and that view to the view model and
 * starts loading. Set url before the view is created, because it is copied only there.
 */
package com.syroria.app.business.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.syroria.app.R
import com.syroria.lib_support.controllers.BasePageFragment

class WebPageFragment : BasePageFragment<WebPageViewModel>()  {
    private lateinit var webView: WebViewBase
    var url: String = ""
    override fun initView() {
        // Reads the lateinit webView, so this must run after onViewCreated has assigned it.
        title = webView.title
    }

    override fun getLayoutID(): Int {
        return R.layout.app_web_fragment
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = WebViewBase(view.context)
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        subContentView?.addView(webView);

        pageDataViewModel.url = url;
        pageDataViewModel.webPageLoader = webView;
        pageDataViewModel.addPageLoader(pageDataViewModel.pageLoaders)
        pageDataViewModel.initLoad();
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
