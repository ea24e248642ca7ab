package com.syroria.lib_web.js

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * WebView with the script bridge: modules (JsModule) are added by namespace, and the page calls
 * their @JavascriptInterface methods through one object, window._jsBridge:
 *
 *   _jsBridge.call("namespace.method", '{"data": ..., "callbackId": "id"}')
 *
 * A method may take the call's data (JSONObject, String or a number) and a JsCallback last; the
 * callback's results reach the page as window._jsBridgeCallback(id, {"code", "data"|"message"}, done).
 * What a method returns comes back from call() as {"code": 0, "data": value}. Callbacks that a
 * module keeps under a name (addCompletionHandlers) are answered later through responseToHandlers.
 * The page's lifecycle and activity results are handed on to every module.
 */
open class MyWebView(context: Context) : WebView(context) {

    private val modules = LinkedHashMap<String, JsModule>()
    private val completionHandlers = HashMap<String, MutableList<JsCallback<*>>>()

    init {
        addJavascriptInterface(Bridge(), BRIDGE_NAME)
    }

    fun addJavascriptObject(module: JsModule) {
        modules[module.getNameSpace() ?: ""] = module
    }

    fun addCompletionHandlers(name: String, handler: JsCallback<*>?) {
        if (handler == null) {
            return
        }
        synchronized(completionHandlers) {
            completionHandlers.getOrPut(name) { ArrayList() }.add(handler)
        }
    }

    fun removeCompletionHandlers(name: String, handler: JsCallback<*>?) {
        synchronized(completionHandlers) {
            if (handler == null) completionHandlers.remove(name) else completionHandlers[name]?.remove(handler)
        }
    }

    /**
     * Answers every callback kept under the name: a complete answer ends them (and they are
     * dropped), otherwise they get the value as progress and stay.
     */
    @Suppress("UNCHECKED_CAST")
    fun responseToHandlers(name: String, value: Any?, complete: Boolean) {
        val handlers = synchronized(completionHandlers) {
            val list = if (complete) completionHandlers.remove(name) else completionHandlers[name]
            list?.toList() ?: emptyList()
        }
        for (handler in handlers) {
            if (complete) (handler as JsCallback<Any?>).complete(value) else (handler as JsCallback<Any?>).setProgressData(value)
        }
    }

    open fun onStart() {
        modules.values.forEach { it.onStart() }
    }

    override fun onResume() {
        super.onResume()
        modules.values.forEach { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        modules.values.forEach { it.onPause() }
    }

    open fun onStop() {
        modules.values.forEach { it.onStop() }
    }

    open fun onDestroy() {
        modules.values.forEach { it.onDestroy() }
        synchronized(completionHandlers) { completionHandlers.clear() }
        removeJavascriptInterface(BRIDGE_NAME)
        destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        modules.values.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        modules.values.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    private fun sendToPage(callbackId: String, result: JSONObject, done: Boolean) {
        val script = "window.$CALLBACK_NAME&&window.$CALLBACK_NAME(" + JSONObject.quote(callbackId) + "," + result + "," + done + ")"
        post { evaluateJavascript(script, null) }
    }

    private inner class PageCallback(private val callbackId: String?) : JsCallback<Any?> {
        override fun complete() = answer(JSONObject().put("code", 0), true)
        override fun complete(retValue: Any?) = success(retValue)
        override fun success(retValue: Any?) = answer(JSONObject().put("code", 0).put("data", retValue ?: JSONObject.NULL), true)
        override fun fail(failString: String) = answer(JSONObject().put("code", -1).put("message", failString), true)
        override fun setProgressData(value: Any?) = answer(JSONObject().put("code", 0).put("data", value ?: JSONObject.NULL), false)

        private fun answer(result: JSONObject, done: Boolean) {
            if (callbackId != null) {
                sendToPage(callbackId, result, done)
            }
        }
    }

    private inner class Bridge {

        @JavascriptInterface
        fun call(method: String, args: String?): String {
            val dot = method.lastIndexOf('.')
            val module = modules[if (dot < 0) "" else method.substring(0, dot)]
            val name = method.substring(dot + 1)
            val target = module?.javaClass?.methods?.firstOrNull {
                it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java)
            } ?: return error("method not found: $method").toString()
            val json = if (args.isNullOrEmpty()) JSONObject() else JSONObject(args)
            return try {
                val ret = target.invoke(module, *arguments(target, json.opt("data"), json.optString("callbackId", null)))
                JSONObject().put("code", 0).put("data", ret ?: JSONObject.NULL).toString()
            } catch (e: InvocationTargetException) {
                error(e.targetException.toString()).toString()
            } catch (e: Exception) {
                error(e.toString()).toString()
            }
        }

        private fun arguments(method: Method, data: Any?, callbackId: String?): Array<Any?> {
            return method.parameterTypes.map { type ->
                when {
                    JsCallback::class.java.isAssignableFrom(type) -> PageCallback(callbackId)
                    type == JSONObject::class.java -> data as? JSONObject ?: JSONObject()
                    type == String::class.java -> if (data == null || data == JSONObject.NULL) null else data.toString()
                    type == Int::class.javaPrimitiveType -> (data as? Number)?.toInt() ?: 0
                    type == Long::class.javaPrimitiveType -> (data as? Number)?.toLong() ?: 0L
                    type == Boolean::class.javaPrimitiveType -> data == true
                    else -> data
                }
            }.toTypedArray()
        }

        private fun error(message: String) = JSONObject().put("code", -1).put("message", message)
    }

    companion object {
        const val BRIDGE_NAME = "_jsBridge"
        const val CALLBACK_NAME = "_jsBridgeCallback"
    }
}
