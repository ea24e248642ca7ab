/*
 * A WebView configured in its init block with JavaScript, storage, cache-free loading, a custom
 * user agent, and a client that reports page start, finish and errors to the attached
 * PageViewModel. WebPageViewModel.addPageLoader attaches the model through pageViewModel, and load
 * then reads the url from it. The view also observes the host activity's lifecycle, so the
 * annotated lifecycle methods run along with it.
 */
package com.syroria.lib_web

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.app.FragmentActivity
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_support.page.PageViewModelHolder
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_utils.utils.AppInfoUtils
import com.syroria.lib_utils.utils.ChannelUtil
import com.syroria.lib_web.js.MyWebView
import com.framework.config.Config
import com.framework.config.SysConfigKey
import com.framework.manager.network.NetworkStatusManager
import com.framework.utils.DeviceUtils
import java.nio.charset.StandardCharsets

/**
 * 封装的WebView,侧重于业务的处理
 */
open class WebViewBase(context: Context) : MyWebView(context), LifecycleObserver, PageViewModelHolder {

    init {

        //如果访问的页面中有Javascript，则Webview必须设置支持JavaScript
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        //设置缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //缩放操作
        settings.useWideViewPort = true//是下面那个的前提。
        settings.loadWithOverviewMode = true// 缩放至屏幕的大小
        //跨域通信
        settings.setAllowUniversalAccessFromFileURLs(false)
        //其他细节操作
        //开启 DOM storage API 功能
        settings.domStorageEnabled = true
        //开启数据库
        settings.databaseEnabled = true
        val cacheDirPath = BaseApplication.get().cacheDir.absolutePath
        // Web缓存
        settings.setAppCachePath(cacheDirPath)
        settings.allowFileAccess = true       // 允许访问文件
        settings.setAppCacheEnabled(true)      //是否使用缓存
        settings.setAllowFileAccessFromFileURLs(false) // 文件流的访问权限
        settings.defaultTextEncodingName = "utf-8"
        settings.setNeedInitialFocus(false)    //不请求初始焦点
        settings.saveFormData = true // save the form data on the page

        settings.setSupportMultipleWindows(true)
        // The third-party cookie and mixed content settings exist only from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许第三方cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        initUserAgent()

        webViewClient = object : WebViewClient() {
            // Delegates to the open method below, so subclasses can change how urls are handled.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return this@WebViewBase.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
                pageViewModel?.onLoadSuccessWithLoading()
            }

            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                pageViewModel?.onLoadBefore()
            }

            override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // Skips reporting once the view's activity is destroyed.
                if (webView == null || ActivityUtils.isDestroy(webView.context)) {
                    return
                }
                // For example, errorCode -2 with description d is reported as -2:d.
                pageViewModel?.onLoadFail(errorCode.toString() + ":" + description)
            }
        }
        val activity = ActivityUtils.getActivity(context) as FragmentActivity?
        if (activity != null) {
            val lifecycle = activity.lifecycle
            if (lifecycle != null) {
                // Registers so the annotated lifecycle methods below follow the activity; no
                // observer is added when there is no activity.
                lifecycle.addObserver(this)
            }
        }
    }

    /**
     * Its null initializer runs after the init block; the client callbacks read it only later,
     * once addPageLoader has set it.
     */
    override var pageViewModel: PageViewModel? = null

    /**
     * Loads every url in this same view and returns true, so navigation never leaves it.
     */
    open fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        view.loadUrl(url)
        return true
    }

    private fun initUserAgent() {
        val version = AppInfoUtils.getAppVersionName(context)
        val deviceName = Config.getValue(SysConfigKey.DEVICE_NAME) as String?
        val androidVersion = Build.VERSION.RELEASE
        // Width, then height, in pixels, such as 1080x1920.
        val resolution = DeviceUtils.getDeviceWidthPixels(context).toString() + "x" + DeviceUtils.getDeviceHeightPixels(context)

        var userAgent = "YiWan"

        // Appends the version, platform, device name, OS release, resolution, network type,
        // version code and channel, separated by semicolons inside parentheses; a missing device
        // name appears as the text null.
        userAgent += "/" + version + "(" + "android" + ";" + deviceName + ";" + androidVersion + ";" + resolution +

                ";" + NetworkStatusManager.getCurrentNetwork().networkTypeName + ";" + AppInfoUtils.getAppVersionCode(context) + ";" +
        ChannelUtil.getChannel(context)

        userAgent += ")"
        try {
            String(userAgent.toByteArray(), StandardCharsets.ISO_8859_1)
        } catch (e: Exception) {
        }
        settings.userAgentString = userAgent
    }

    /**
     * 加载
     */
    override fun load() {
        // Signals the start of loading before loadUrl; onPageStarted signals it again once the
        // page begins.
        pageViewModel?.onLoadBefore()
        // Requires pageViewModel to be a WebPageViewModel, as addPageLoader sets it.
        loadUrl((pageViewModel as WebPageViewModel).url)
    }


    /**
     * Each annotated method only calls super, so host lifecycle events reach MyWebView's handlers.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        super.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Always reports false.
     */
    override fun isEmpty() = false
}
