/*
 * A bridge module under the interaction namespace whose showToast is callable from page
 * JavaScript. Such calls arrive on a WebView background thread, so the toast is reposted to the UI
 * thread and shown with the proxy's activity.
 */
package com.syroria.lib_web.js.interfaces

import android.support.annotation.Keep
import android.webkit.JavascriptInterface

import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_web.js.JsConstants
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy
import com.framework.utils.AppUtils

/**
 * 交互
 * 对本地UI进行操作，如Toast显示
 */
class Interaction(jsProxy: JsProxy?) : JsModule(jsProxy!!) {

    /**
     * The base class keeps no copy of the proxy, so it is stored here for the toast.
     */
    private var jsProxy: JsProxy? = null;

    init {
        this.jsProxy = jsProxy
    }

    @JavascriptInterface
    @Keep
    fun showToast(content: String) {
        AppUtils.runOnUiThread(object: Runnable {
            override fun run() {
                ToastUtils.showToast(content, jsProxy?.getWebActivity())
            }
        })
    }

    override fun getNameSpace(): String? {
        return JsConstants.NAMESPACE_INTERACTION
    }

}
