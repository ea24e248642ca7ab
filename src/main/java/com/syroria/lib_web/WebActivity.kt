/*
 * Hosts a WebFragment as its main fragment and passes it the url taken from the launching intent.
 * It also keeps the extraData extra and a keyboard listener, which onDestroy releases.
 */
package com.syroria.lib_web

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment

/**
 * 网页空白Activity
 */

@Route(path = "/web/detail")
open class WebActivity : BaseActivity() {

    protected var webFragment: WebFragment<WebPageViewModel>? = null
    private lateinit var keyBoardListener: KeyBoardListener
    var extraData: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyBoardListener = KeyBoardListener(this)
        // Sets the url only if getMainFragment has already created the fragment; otherwise the
        // fragment keeps its empty default.
        webFragment?.let {
            it.url = getPageUrl()
        }
        // Becomes null when the intent lacks extraData, which replaces the empty default.
        extraData = intent?.getStringExtra("extraData")
    }

    fun keyBoardReset(){
        keyBoardListener.reset()
    }

    /**
     * Returns the url extra, or an empty string when the intent or the extra is missing;
     * subclasses can override it.
     */
    protected open fun getPageUrl(): String {
        return if (intent != null) {
            val url = intent.getStringExtra("url")
            if (url == null) {
                ""
            } else {
                url
            }
        } else ""
    }

    override fun onDestroy() {
        super.onDestroy()
        keyBoardListener.onDestroy()
    }

    override fun getMainFragment(): SupportFragment? {
        if (webFragment == null) {
            webFragment = WebFragment()
        }

        return webFragment
    }

    /**
     * Forwards results to the fragment, which passes them on to its WebViewBase.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
