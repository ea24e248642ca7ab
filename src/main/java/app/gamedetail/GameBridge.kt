/*
 * Exposes app-management calls to page script under the "game" namespace, each forwarded to the
 * "virtualApp" service. launchApp builds an app model from the page's JSON, records where the
 * request came from and launches the app on the UI thread. queryGameStatusSync returns the model's
 * status, or 0 when no model exists for the package. Each call to monitorGameStatusChange
 * registers one more listener that pushes status changes back through the JS callback.
 */
package app.gamedetail

import android.webkit.JavascriptInterface
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_utils.utils.ThreadUtils
import com.syroria.lib_web.WebActivityInner
import com.syroria.lib_web.js.JsCallback
import com.syroria.lib_web.js.JsModule
import com.syroria.lib_web.js.JsProxy
import org.json.JSONObject

class GameBridge(private var jsProxy: JsProxy) : JsModule(jsProxy) {
    private val virtualAppService = BaseApplication.getService("virtualApp") as AppManager2

    private var statusListeners = ArrayList<AppStatusListener>()
    override fun getNameSpace(): String? {
        return "game"
    }

    @JavascriptInterface
    fun launchApp(data: JSONObject, completionHandler: JsCallback<Any>) {
        ThreadUtils.runOnUiThread {
            val appInfo = virtualAppService.createAppModel(data)
            // Pages hosted in WebActivityInner carry a type and id, which become the launch source
            // and a "sourceId" entry; any other host gets one fixed generic source label.
            if (jsProxy.getWebActivity() is WebActivityInner) {
                val origin = (jsProxy.getWebActivity() as WebActivityInner)
                virtualAppService.setSource(origin.type, appInfo)
                virtualAppService.appendSourceId("sourceId", origin.id, appInfo)
            } else {
                virtualAppService.setSource("通用网页", appInfo)
            }

            virtualAppService.launchApp(appInfo)
            // Success, with a JSON null payload, is reported as soon as launchApp has been called,
            // not when the app has finished starting.
            completionHandler.success(JSONObject.NULL)
        }
    }

    @JavascriptInterface
    fun queryGameStatusSync(packageName: String): Int {
        var appInfo = virtualAppService.getAppModel(packageName)
        return if (appInfo != null) appInfo.status else 0
    }

    @JavascriptInterface
    fun monitorGameStatusChange(data: JSONObject, completionHandler: JsCallback<JSONObject>) {
        val appInfo = virtualAppService.createAppModel(data)
        val listener: AppStatusListener = GameStatusListener(completionHandler)
        statusListeners.add(listener)
        virtualAppService.addAppStatusListener(listener, appInfo.packageName, appInfo.status)
    }

    /**
     * 查询历史搜索
     */
    @JavascriptInterface
    fun queryGameSearchHistorySync(): String? {
        val historyProvider: GameHistoryProvider =
            BaseApplication.getService("search") as GameHistoryProvider
        return historyProvider.getGameHistoryData()
    }

    override fun onDestroy() {
        super.onDestroy()
        statusListeners.clear()
    }

    class GameStatusListener(private val completionHandler: JsCallback<JSONObject>) : AppStatusListener {
        override fun onStatusChange(packageName: String, status: Int, progress: Int) {
            // Each change goes out through setProgressData rather than success, as a JSON object
            // with packageName, status and progress.
            completionHandler.setProgressData(
                JsonUtilsExt.easyComposeJson(
                    "packageName", packageName,
                    "status", status,
                    "progress", progress
                )
            )
        }
    }
}
