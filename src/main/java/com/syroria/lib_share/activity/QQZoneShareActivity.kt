/*
 * Builds the address of QQ's Qzone web share page for the web container from the intent extras. It
 * supplies a QQZoneShareFragment whose web view reports the share result.
 */
package com.syroria.lib_share.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_web.WebActivity
import java.net.URLEncoder

/**
 * 分享qq空间页面
 */
@Route(path = "/share/qqZone")
class QQZoneShareActivity : WebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "QQ空间分享"
    }

    override fun getMainFragment(): SupportFragment? {
        if (webFragment == null) {
            webFragment = QQZoneShareFragment()
        }

        return webFragment
    }


    override fun getPageUrl(): String {

        var targetUrl = intent.getStringExtra("targetUrl")
        val title = intent.getStringExtra("title")
        val summary = intent.getStringExtra("summary")

        // Only the first entry of the imageUrl string array is shared; a missing or empty array
        // gives an empty image address.
        val array = intent.getStringArrayExtra("imageUrl")
        var imageUrl = ""
        if (array != null && array.isNotEmpty()) {
            imageUrl = array[0]
        }

        // A failure encoding targetUrl, such as on a missing extra, skips the imageUrl encode too;
        // the exception is only printed.
        try {
            targetUrl = URLEncoder.encode(targetUrl, "utf-8")
            imageUrl = URLEncoder.encode(imageUrl, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing title or summary becomes an empty string before encoding, so it appears as an
        // empty parameter.
        return ("http://openmobile.qq.com/oauth2.0/m_jump?page=qzshare.html&loginpage=loginindex.html&logintype=qzone" +
                "&site=示例" +
                "&appName=示例" +
                "&summary=" + URLEncoder.encode(summary ?: "", "utf-8") +
                "&title=" + URLEncoder.encode(title ?: "", "utf-8") +
                "&appid=YOUR_QQ_APP_ID" + "&action=shareToQQ" +
                "&targetUrl=" + targetUrl +
                "&imageUrl=" + imageUrl

                )


    }
}
