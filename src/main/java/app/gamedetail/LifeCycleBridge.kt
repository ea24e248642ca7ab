package app.gamedetail

import android.util.Log
import android.webkit.JavascriptInterface
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_web.js.JsCallback
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy
import org.json.JSONObject

class LifeCycleBridge(private val jsContext: JsProxy?) : JsModule(jsContext!!) {

    @JavascriptInterface
    fun onHide(b: JsCallback<String>?) {
        jsContext?.getWebView()?.addCompletionHandlers(
            "lifeCycle_onHide",
            b
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "注册退到后台")
    }

    @JavascriptInterface
    fun offHide(b: JsCallback<String>?) {
        jsContext?.getWebView()?.removeCompletionHandlers(
            "lifeCycle_onHide",
            b
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "注销退到后台")
    }

    @JavascriptInterface
    fun onShow(b: JsCallback<String>?) {
        jsContext?.getWebView()?.addCompletionHandlers(
            "lifeCycle_onShow",
            b
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "注册回到前台")
    }

    @JavascriptInterface
    fun offShow(b: JsCallback<String>?) {
        jsContext?.getWebView()?.removeCompletionHandlers(
            "lifeCycle_onShow",
            b
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "注销回到前台")
    }

    @JavascriptInterface
    fun exitMiniProgram() {
        try {
            jsContext?.getWebActivity()?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun getLaunchOptionsSync(): JSONObject {
        val exF = jsContext?.getWebActivity()?.extraData
        val jo = JsonUtilsExt.parseJSONObjectFromString(exF)
        return jo
    }

    override fun onResume() {
        super.onResume()
        jsContext?.getWebView()?.responseToHandlers(
            "lifeCycle_onShow",
            "回到前台",
            false
        )

        Log.d(LifeCycleBridge::class.java.simpleName, "回到前台")
    }

    override fun onStop() {
        super.onStop()
        jsContext?.getWebView()?.responseToHandlers(
            "lifeCycle_onHide",
            "退到后台",
            false
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "退到后台")
    }

    override fun getNameSpace(): String? = "lifeCycle"
}
