/*
 * Hosts the Qzone web share page in a web view that matches each navigation against the page's
 * result URLs. It reports the outcome to the Qzone behavior from ShareManager and finishes the
 * activity on cancel, completion or a download redirect.
 */
package com.syroria.lib_share.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.syroria.lib_service.share.ShareKind
import com.syroria.lib_share.ShareManager
import com.syroria.lib_web.WebFragment
import com.syroria.lib_web.WebPageViewModel
import com.syroria.lib_web.WebViewBase

/** 承载QQ空间网页分享的页面 */
class QQZoneShareFragment : WebFragment<WebPageViewModel>() {

    override fun createWebView(activity: Activity): WebViewBase {
        return InnerWebView(activity)
    }

    @SuppressLint("ViewConstructor")
    class InnerWebView(var activity: Activity) : WebViewBase(activity) {

        // 根据分享页跳转的地址回调分享结果
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

            url ?: return false

            var handle = false
            val behavior = ShareManager.createBehavior(ShareKind.QZone)

            // The branches are exclusive: only the first matching URL pattern is acted on.
            if (url.contains("tauth.qq.com/?#action=shareToQQ&result=cancel")) {
                activity.finish()
                behavior.onShareCancel()
            } else if (url.contains("http://m.qzone.com/infocenter")) {
                behavior.onShareSuccess()
            } else if (url.contains("tauth.qq.com/?#action=shareToQzone&result=complete&response={\"ret\":0}")) {
                activity.finish()
                behavior.onShareSuccess()

            } else if (url.contains("http://www.myapp.com/down/")) {
                val intent = Intent("android.intent.action.VIEW")
                val uri = Uri.parse(url)
                intent.data = uri
                activity.startActivity(intent)
                activity.finish()
                behavior.onShareError("app down")
                // Only the download branch sets handle; every other case, including cancel and
                // success, falls to the ptlogin check below.
                handle = true
            }

            if (!handle) {
                handle = url.contains("wtloginmqq://ptlogin/qlogin?")
            }

            return handle
        }
    }
}
