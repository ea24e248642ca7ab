/*
 * Builds a WebViewBase when its view is created, registers the JavaScript bridge objects on it and
 * adds it to the page content area. It then hands the view and the url to a WebPageViewModel,
 * which starts loading. The url must be set before onViewCreated, because it is copied into the
 * view model only once, there. Activity results and permission results are forwarded to the web
 * view.
 */
package com.syroria.lib_web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.gamedetail.DeviceBridge
import app.gamedetail.GameBridge
import app.gamedetail.ImageBridge
import app.gamedetail.LifeCycleBridge
import app.gamedetail.LoginBridge
import app.gamedetail.OpenBridge
import app.gamedetail.UserInfoBridge
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_web.js.JsProxy
import com.syroria.lib_web.js.interfaces.Interaction
import com.syroria.lib_web.js.share.ShareModule

/**
 * 内置网页加载Fragment
 */
open class WebFragment<T : PageViewModel> : BasePageFragment<WebPageViewModel>(), JsProxy {

    /**
     * Assigned in onViewCreated; every method here that reads it needs that to have run first.
     */
    private lateinit var webView: WebViewBase

    /**
     * Read only in onViewCreated, so changes made after that never reach the view model.
     */
    var url: String = ""

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //创建webView
        webView = createWebView(ActivityUtils.getActivity(view.context)!!)
        //添加拥有JS能力的模块(需要JsModule接口)
        webView.addJavascriptObject(DeviceBridge(this))
        webView.addJavascriptObject(Interaction(this))
        webView.addJavascriptObject(LifeCycleBridge(this))
        webView.addJavascriptObject(LoginBridge(this))
        webView.addJavascriptObject(OpenBridge(this))
        webView.addJavascriptObject(GameBridge(this))
        webView.addJavascriptObject(ImageBridge(this))
        webView.addJavascriptObject(ShareModule(this))
        webView.addJavascriptObject(UserInfoBridge(this))
        //设置webView的布局
        webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        //添加进入页面中
        val contentView = subContentView
        // When there is no sub content view, the web view is never shown, although loading still
        // starts below.
        contentView?.addView(webView)
        //将webView作为PageViewModel支持的的View
        //设置了webView
        pageDataViewModel.url = url
        pageDataViewModel.webPageLoader = webView

        // Passes the model's own loader list, so the web view is registered there and pointed back
        // at the model, which load later needs.
        pageDataViewModel.addPageLoader(pageDataViewModel.pageLoaders)

        pageDataViewModel.initLoad()
    }

    /**
     * Subclasses override this to supply a customized WebViewBase.
     */
    open fun createWebView(activity: Activity): WebViewBase {
        return WebViewBase(activity)
    }

    override fun initView() {
        // Uses whatever title the web view holds at this moment.
        title = webView.title
    }

    override fun getLayoutID() = R.layout.web_web_fragment

    /**
     * Null when the host is not a WebActivity.
     */
    override fun getWebActivity(): WebActivity? = getActivity() as? WebActivity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        webView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getWebView(): WebViewBase? = webView

    override fun isSupportToolBar() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
