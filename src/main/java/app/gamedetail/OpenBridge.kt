/*
 * Exposes native actions under the "open" namespace: opening a chat with a given account number,
 * routing to a native page described by JSON, and checking for an app upgrade. Results go back
 * through the JS callback, and the upgrade check answers later through UpgradeCheckListener.
 */
package app.gamedetail

import android.webkit.JavascriptInterface
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_utils.utils.QqChatUtils
import com.syroria.lib_web.js.JsCallback
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy
import org.json.JSONObject

class OpenBridge(private var jsProxy: JsProxy) : JsModule(jsProxy) {
    /**
     * 唤醒QQ客户端
     */
    @JavascriptInterface
    fun wakeQQChat(qq: String): Boolean {
        return QqChatUtils.startChart(jsProxy.getWebActivity(), qq)
    }

    /**
     * 跳转至指定的页面
     */
    @JavascriptInterface
    fun navigation(obj: JSONObject, completionHandler: JsCallback<Any>) {
        // RouteNavigator decides from the JSON whether navigation happens; a false result fails
        // the callback with "check fail".
        if (RouteNavigator.navigation(obj)) {
            completionHandler.success(JSONObject.NULL)
        } else {
            completionHandler.fail("check fail")
        }
    }

    /**
     * 检测app是否有更新
     */
    @JavascriptInterface
    fun checkAppUpgrade(completionHandler: JsCallback<JSONObject>) {

        val service =
            BaseApplication.getService("appUpgrade") as AppUpgradeListener
        service.checkAppUpgrade(UpgradeCheckListener(completionHandler))
    }

    override fun getNameSpace(): String? {
        return "open"
    }

    class UpgradeCheckListener(private val completionHandler: JsCallback<JSONObject>) :
        UpgradeListener {
        override fun onCheckResult(upgradeKind: String?, isSuc: Boolean, hasNew: Boolean) {
            // Results for any kind other than "latest" are ignored, so the callback is answered
            // only for that kind, with {"hasNew": true or false} on success.
            if (upgradeKind == "latest") {
                if (isSuc) {
                    completionHandler.success(
                        JsonUtilsExt.easyComposeJson(
                            "hasNew",
                            hasNew
                        )
                    );
                } else {
                    completionHandler.fail("check fail");
                }
            }
        }

    }
}
