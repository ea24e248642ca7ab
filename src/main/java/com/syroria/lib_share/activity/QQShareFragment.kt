/*
 * Hosts QQ's web share page in a web view that checks each navigation against the page's result
 * URLs. It reports cancel, success or a download-page error to the QQ behavior from ShareManager
 * and closes the activity.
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

/** 承载QQ网页分享的页面 */
class QQShareFragment : WebFragment<WebPageViewModel>() {

    override fun createWebView(activity: Activity): WebViewBase {
        return InnerWebView(activity)
    }

    @SuppressLint("ViewConstructor")
    class InnerWebView(var activity: Activity) : WebViewBase(activity) {

        // 根据分享页跳转的地址回调分享结果
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

            if (url == null) {
                return false
            }

            // A fresh behavior is requested on every navigation, including ones that match no
            // result.
            val behavior = ShareManager.createBehavior(ShareKind.QQ)

            if (url.contains("tauth.qq.com/?#action=shareToQQ&result=cancel")) {
                activity.finish()
                behavior.onShareCancel()
            }

            // The cancel and success branches do not return, so these URLs still reach the final
            // check and yield false.
            if (url.contains("tauth.qq.com/?#action=shareToQQ&result=complete&response={\"ret\":0}")) {
                activity.finish()
                behavior.onShareSuccess()
            }

            // The download page is opened outside the app through a VIEW intent and reported as an
            // error.
            if (url.contains("http://www.myapp.com/down/")) {
                val intent = Intent("android.intent.action.VIEW")
                val uri = Uri.parse(url)
                intent.data = uri
                activity.startActivity(intent)
                activity.finish()
                behavior.onShareError("app down")
                return true
            }

            return url.contains("wtloginmqq://ptlogin/qlogin?")
        }
    }

}
