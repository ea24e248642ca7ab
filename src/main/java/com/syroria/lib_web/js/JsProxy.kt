/*
 * Gives bridge modules the hosting WebView and WebActivity; either may be null.
 */
package com.syroria.lib_web.js

import com.syroria.lib_web.WebActivity
import com.syroria.lib_web.WebViewBase

interface JsProxy {

    fun getWebView(): WebViewBase?
    fun getWebActivity(): WebActivity?

}
