/*
 * Builds the address of QQ's web share page for the web container from the intent extras
 * targetUrl, title, imageUrl and summary, adding OS version, device name and SDK level. The routed
 * activity supplies a QQShareFragment as its main fragment, and that fragment's web view reports
 * the share result.
 */
package com.syroria.lib_share.activity

import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_web.WebActivity
import com.framework.config.Config
import com.framework.config.SysConfigKey
import java.net.URLEncoder

/**
 * 分享qq页面
 */
@Route(path = "/share/qqShare")
class QQShareActivity : WebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "QQ分享"
    }

    /**
     * Creates the fragment once and reuses it on later calls, so repeated lookups return the same
     * QQShareFragment.
     */
    override fun getMainFragment(): SupportFragment? {

        if (webFragment == null) {
            webFragment = QQShareFragment()
        }

        return webFragment

    }

    override fun getPageUrl(): String {

        var targetUrl = intent.getStringExtra("targetUrl")
        val title = intent.getStringExtra("title")
        var imageUrl: String? = intent.getStringExtra("imageUrl")
        val summary = intent.getStringExtra("summary")

        // Both encodes share one try, so if the first throws (for example on a missing targetUrl
        // extra) imageUrl is left unencoded as well and the error is only printed.
        try {
            targetUrl = URLEncoder.encode(targetUrl, "utf-8")
            imageUrl = URLEncoder.encode(imageUrl, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // title and summary are encoded when present. The device-name cast throws if that config value is
        // absent or not a String.
        return ("http://openmobile.qq.com/api/check?page=shareindex.html&style=9&action=shareToQQ&sdkv=2.2.1&sdkp=a" +
                "&appId=YOUR_QQ_APP_ID" +
                "&status_os=" + Build.VERSION.RELEASE +
                "&status_machine=" + Config.getValue(SysConfigKey.DEVICE_NAME) as String +
                "&status_version=" + Build.VERSION.SDK_INT +
                "&site=示例" +
                "&title=" + (title?.let { URLEncoder.encode(it, "utf-8") } ?: title) +
                "&summary=" + (summary?.let { URLEncoder.encode(it, "utf-8") } ?: summary) +
                "&targeturl=" + targetUrl +
                "&imageUrl=" + imageUrl +
                "&type=1")


    }
}
