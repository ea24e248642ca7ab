/*
 * Declares a hook that decides whether a WebView intercepts loading a url.
 */
package com.syroria.lib_web

import android.webkit.WebView

//重写加载网页的url
interface UrlOverrideListener {
    fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean
}
