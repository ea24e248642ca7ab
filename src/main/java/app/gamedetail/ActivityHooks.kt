/*
 * Installs two process-wide hooks for compatibility. The first watches activity-result messages on
 * the main-thread handler and, for request code 520 or 0, puts the current udid into the result
 * Intent. The second watches bind calls whose Intent action is CHANNEL_ACTION and answers them by
 * handing the caller's connection a local TaskBinder that serves the udid. Both hooks are
 * registered only through compat(). The API level picks the message code and the bind method that
 * is hooked.
 */
package app.gamedetail

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import com.framework.manager.udid.UdidManager
import com.framework.utils.RefInvoker
import com.pm.api.AppManagerHelper
import com.pm.api.intercept.Interceptor
import java.lang.reflect.Method

/**
 * 版本兼容
 */
internal object ActivityHooks {
    private const val CHANNEL_ACTION = "com.m4399.gamecenter.aidl.channel.service"

    fun compat() {
        registerBindInterceptor()
        registerHandlerCallback2()
    }

    private fun registerHandlerCallback2() {
        val handlerCallback: Handler.Callback
        val messageCode: Int
        // From API 28, activity results arrive inside a transaction message; on older versions
        // they come in a separate SEND_RESULT message. Both codes are read by reflection from
        // ActivityThread$H through the extension properties.
        if (Build.VERSION.SDK_INT >= 28) {
            handlerCallback = ExecuteTransactionCallback.instance
            messageCode = EXECUTE_TRANSACTION
        } else {
            handlerCallback = SendResultCallback.instance
            messageCode = SEND_RESULT
        }

        AppManagerHelper.INSTANCE.registerHandlerCallback(messageCode, handlerCallback)
    }

    private class SendResultCallback : Handler.Callback {
        companion object {
            val instance: Handler.Callback = SendResultCallback()
        }

        override fun handleMessage(msg: Message): Boolean {
            // Only the first result in the message is handled, so any later results in the same
            // message keep their Intents unchanged.
            val results: List<*>? = msg.obj?.results
            if (results == null || results.isEmpty()) {
                return false
            }
            addUdidToIntent(results.get(0))

            // Returning false leaves the message unclaimed, so the hook only changes the Intent
            // and doesn't take over delivery.
            return false
        }
    }

    private class ExecuteTransactionCallback : Handler.Callback {
        companion object {
            val instance: Handler.Callback = ExecuteTransactionCallback()
        }

        override fun handleMessage(msg: Message): Boolean {
            val mActivityCallbacks: List<*>? = msg.obj?.mActivityCallbacks
            if (mActivityCallbacks == null || mActivityCallbacks.isEmpty()) {
                return false
            }
            // Only the first callback item of the transaction, and the first result entry in it,
            // are inspected.
            val resultInfoList: List<*>? = mActivityCallbacks.get(0)?.mResultInfoList
            if (resultInfoList == null || resultInfoList.isEmpty()) {
                return false
            }
            addUdidToIntent(resultInfoList.get(0))

            return false
        }
    }

    // 在返回结果的 Intent 中附加 udid
    private fun addUdidToIntent(resultInfo: Any?) {
        if (resultInfo == null) {
            return
        }
        // mRequestCode falls back to -1 when the field reads null, so such results never match and
        // are skipped.
        val code: Int = resultInfo.mRequestCode
        if (code == 520 || code == 0) {
            val data: Intent? = resultInfo.mData
            if (data != null) {
                val instance: UdidManager = UdidManager.getInstance()
                val udid = instance.getUdid()
                data.putExtra("udid", udid)
            }
        }
    }

    private fun registerBindInterceptor() {
        val interceptor: Interceptor = BindServiceInterceptor()
        if (Build.VERSION.SDK_INT < 29) {
            AppManagerHelper.INSTANCE.registerServiceIH("activity", "bindService", interceptor)
        } else {
            AppManagerHelper.INSTANCE.registerServiceIH("activity", "bindIsolatedService", interceptor)
        }
    }

    private class BindServiceInterceptor : Interceptor {
        override fun before(target: Any, method: Method, vararg args: Any): Boolean {
            for (arg in args) {
                // Only a bind whose Intent action equals CHANNEL_ACTION is selected; every other
                // bind returns false.
                if (arg is Intent && CHANNEL_ACTION == arg.getAction()) {
                    return true
                }
            }
            return false
        }

        override fun invoke(target: Any, method: Method, vararg args: Any): Any? {
            var connectionProxy: Any? = null
            for (arg in args) {
                // The connection argument is recognised by its toString text containing
                // InnerConnection; if several arguments match, the last one wins.
                if (arg != null && arg.toString().contains("InnerConnection")) {
                    connectionProxy = arg
                }
            }
            // From API 26 the connection's connected method takes a third boolean argument, so the
            // reflective signature depends on the level. Both branches pass an empty ComponentName
            // and a new TaskBinder, so each matched bind gets its own binder and its own callback
            // list.
            if (Build.VERSION.SDK_INT >= 26) {
                RefInvoker.invoke(connectionProxy, "connected",
                        arrayOf<Class<*>?>(ComponentName::class.java, IBinder::class.java, Boolean::class.javaPrimitiveType),
                        arrayOf<Any?>(ComponentName("", ""), TaskBinder(), false))
            } else {
                RefInvoker.invoke(connectionProxy, "connected",
                        arrayOf<Class<*>?>(ComponentName::class.java, IBinder::class.java),
                        arrayOf<Any?>(ComponentName("", ""), TaskBinder()))
            }

            // The intercepted call reports 0 as its return value.
            return 0
        }
    }
}
