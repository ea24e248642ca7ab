/*
 * A WebView set up for JavaScript, DOM storage and app caching with a custom user agent, which
 * reports page progress to the attached PageViewModel: page start calls onLoadBefore, finish calls
 * onLoadSuccess, and an error calls onLoadFail with "code:description". load reads the url from
 * the model, so pageViewModel must be a WebPageViewModel before load runs, or the cast fails. The
 * view also adds itself as a lifecycle observer of the hosting FragmentActivity when one is found.
 */
package com.syroria.app.business.web

import android.arch.lifecycle.LifecycleObserver
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.app.FragmentActivity
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_support.page.PageViewModelHolder
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_utils.utils.AppInfoUtils
import com.syroria.lib_widget.TopDivisionWebView
import com.framework.utils.DeviceUtils

class WebViewBase(context: Context) : TopDivisionWebView(context), LifecycleObserver, PageViewModelHolder {


    /**
     * Set by WebPageViewModel.addPageLoader; every progress callback is skipped while it is null.
     */
    override var pageViewModel: PageViewModel? = null

    init {
        val settings = getSettings() //设置WebView属性，能够执行JavaScript脚本
        settings.javaScriptEnabled = true
        //支持通过JS打开新窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Pages are fetched from the network each time, not from the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //将图片调整到适合WebView的大小
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Together with the file access settings below, file pages may be loaded but may not read
        // other file URLs or other origins.
        settings.allowUniversalAccessFromFileURLs = false

        //其他细节操作
        settings.domStorageEnabled = true //开启 DOM storage API 功能
        settings.databaseEnabled = true //开启 database storage API 功能
        val cacheDirPath = BaseApplication.get().cacheDir.absolutePath
        settings.setAppCachePath(cacheDirPath) //设置  Application Caches 缓存目录
        settings.setAllowFileAccess(true) //设置可以访问文件
        settings.setAppCacheEnabled(true) //开启 Application Caches 功能
        settings.setAllowFileAccessFromFileURLs(false)
        setupUserAgent()
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
                pageViewModel?.onLoadSuccess()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url)
                return true // 返回true
            }

            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                pageViewModel?.onLoadBefore()
            }

            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // The error is dropped once the host activity is destroyed, so the model is not
                // updated after teardown.
                if (webView != null && !ActivityUtils.isDestroy(webView.context)) {
                    pageViewModel?.onLoadFail("$errorCode:$description")
                }
            }
        }
        (ActivityUtils.getActivity(context) as FragmentActivity?)?.lifecycle.let {
            it?.addObserver(this)
        }
    }

    private fun setupUserAgent() {
        val appVersionName = AppInfoUtils.getAppVersionName(context)
        val osVersion = Build.VERSION.RELEASE
        val resolution =
            DeviceUtils.getDeviceWidthPixels(context).toString() + "x" + DeviceUtils.getDeviceHeightPixels(
                context
            )
        // For version name 2.1.0, Android 9, a 1080x1920 screen and version code 210 this gives
        // "ExampleApp/2.1.0(android;;9;1080x1920;;210;)".
        val ua = "ExampleApp/$appVersionName(android;;$osVersion;$resolution;;" + (AppInfoUtils.getAppVersionCode(
            context
        )).toString() + ";)"
        try {
            val isoString =
                String(ua.toByteArray(charset("UTF-8")), charset("ISO-8859-1"))
        } catch (e: Exception) {
        }

        getSettings().setUserAgentString(ua)
    }

    /**
     * The cast throws if pageViewModel is null or of another type.
     */
    override fun load() {
        loadUrl((pageViewModel as WebPageViewModel).url)
    }


    /**
     * Always reports non-empty, whatever the page shows.
     */
    override fun isEmpty(): Boolean  = false

}
