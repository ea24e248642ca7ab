/*
 * Base for push channels: subclasses name their type through getPushType and pass decoded payload
 * text to parsePayloadData, which logs it and hands it to ParseManager. Both onReceivePush
 * overloads only store the Context, which the public context property then exposes.
 */
package app.gamedetail

import android.content.Context
import android.content.Intent
import android.support.annotation.CallSuper
import com.syroria.lib_push.manager.ParseManager
import com.syroria.lib_utils.utils.LogUtils

/**
 *
 * 接收PUSH消息基类
 * 可通过onReceivePush接收消息
 */
open class PushProcessor {
    companion object {
        const val TAG = "RemotePushProcessor"
    }

    var context: Context? = null
        private set

    protected open fun getPushType() : String? {
        return ""
    }

    @CallSuper
    fun onReceivePush(context: Context?, intent: Intent?) {
        this.context = context
    }

    @CallSuper
    fun onReceivePush(context: Context?, payloadMessage: String?) {
        this.context = context
    }

    protected fun parsePayloadData(payload: String?) {
        LogUtils.v(TAG, "push data : " + payload)
        ParseManager.instance.parse(payload)
    }

}
