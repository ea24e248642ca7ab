/*
 * Lets web page scripts, under the "lifeCycle" namespace, subscribe to the host activity going to
 * the background and coming back to the foreground. Scripts can also close that activity and read
 * its launch extras. onHide and onShow register a script callback on the web view under a handler
 * key, and offHide and offShow remove it. The onStop and onResume overrides then fire every
 * callback stored under the matching key. Registering and firing use the same key strings, so
 * changing one side alone means the callbacks no longer receive those events.
 */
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
    fun onHide(completionHandler: JsCallback<String>?) {
        jsContext?.getWebView()?.addCompletionHandlers(
            "lifeCycle_onHide",
            completionHandler
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "注册退到后台")
    }

    @JavascriptInterface
    fun offHide(completionHandler: JsCallback<String>?) {
        jsContext?.getWebView()?.removeCompletionHandlers(
            "lifeCycle_onHide",
            completionHandler
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "注销退到后台")
    }

    @JavascriptInterface
    fun onShow(completionHandler: JsCallback<String>?) {
        jsContext?.getWebView()?.addCompletionHandlers(
            "lifeCycle_onShow",
            completionHandler
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "注册回到前台")
    }

    @JavascriptInterface
    fun offShow(completionHandler: JsCallback<String>?) {
        jsContext?.getWebView()?.removeCompletionHandlers(
            "lifeCycle_onShow",
            completionHandler
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "注销回到前台")
    }

    @JavascriptInterface
    fun exitMiniProgram() {
        try {
            // Closes the hosting web activity. Any exception is only printed.
            jsContext?.getWebActivity()?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun getLaunchOptionsSync(): JSONObject {
        // The activity's extraData string is read at call time and parsed into the JSON object
        // returned to the script.
        val exF = jsContext?.getWebActivity()?.extraData
        val jo = JsonUtilsExt.parseJSONObjectFromString(exF)
        return jo
    }

    override fun onResume() {
        super.onResume()
        // Each time the activity resumes, the fixed foreground message is sent to every callback
        // registered through onShow.
        jsContext?.getWebView()?.responseToHandlers(
            "lifeCycle_onShow",
            "回到前台",
            false
        )

        Log.d(LifeCycleBridge::class.java.simpleName, "回到前台")
    }

    override fun onStop() {
        super.onStop()
        // Each time the activity stops, the fixed background message is sent to every callback
        // registered through onHide.
        jsContext?.getWebView()?.responseToHandlers(
            "lifeCycle_onHide",
            "退到后台",
            false
        )
        Log.d(LifeCycleBridge::class.java.simpleName, "退到后台")
    }

    override fun getNameSpace(): String? = "lifeCycle"
}
