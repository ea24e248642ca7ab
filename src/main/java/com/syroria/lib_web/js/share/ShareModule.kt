/*
 * A bridge module under the share namespace that lets the page start a share and receive its
 * outcome. share moves to the UI thread, builds a ShareModel from the JSON and reads shareKind. It
 * then registers a listener on the "share" service and starts the share with the web activity. The
 * listener maps Success to success(JSONObject.NULL), Error to fail with the message or "error",
 * and Cancel to fail("cancel"). onActivityResult forwards activity results to the same service so
 * it can finish shares that return through an activity.
 */
package com.syroria.lib_web.js.share

import android.content.Intent
import android.webkit.JavascriptInterface

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_service.share.ShareKind
import com.syroria.lib_service.share.ShareListener
import com.syroria.lib_service.share.ShareProvider
import com.syroria.lib_service.share.ShareResult
import com.syroria.lib_utils.utils.ThreadUtils
import com.syroria.lib_web.js.JsCallback
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy
import com.framework.utils.JSONUtils

import org.json.JSONObject

/**
 * 分享
 * 分享结果通过completionHandler回调给js
 */
class ShareModule(jsProxy: JsProxy) : JsModule(jsProxy) {

    private var jsProxy: JsProxy

    init {
        this.jsProxy = jsProxy
    }

    @JavascriptInterface
    fun share(data: JSONObject, completionHandler: JsCallback<Any?>) {
        ThreadUtils.runOnUiThread(object : Runnable {
            override fun run() {
                val shareParams = ShareModel()
                shareParams.parse(data)
                val shareKind = JSONUtils.getString("shareKind", data)
                // The service is looked up by the name "share". The lookup throws if it is not
                // a ShareProvider.
                val shareLib = BaseApplication.getService<ShareProvider>("share")
                // The listener is registered before shareLib.share starts, so a result reported
                // during that call still reaches completionHandler.
                shareLib.addShareListener(
                        object : ShareListener {
                            override fun onShareResult(shareResult: ShareResult, shareKind: ShareKind?, errorMsg: String?) {
                                when(shareResult) {
                                    ShareResult.Success -> { completionHandler.success(JSONObject.NULL) }
                                    ShareResult.Error -> errorMsg?.let { completionHandler.fail(errorMsg) } ?: completionHandler.fail("error")
                                    ShareResult.Cancel -> { completionHandler.fail("cancel") }
                                    else -> {}
                                }
                            }
                        })
                shareLib.share(jsProxy.getWebActivity(), shareParams, shareKind, null, null)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The service is looked up again here rather than cached, so the same lookup and cast
        // rules apply.
        val shareLib = BaseApplication.getService<ShareProvider>("share")
        shareLib.onShareResult(requestCode, resultCode, data)
    }

    override fun getNameSpace(): String? {
        // This literal equals JsConstants.NAMESPACE_SHARE and must stay in step with it.
        return "share"
    }
}
