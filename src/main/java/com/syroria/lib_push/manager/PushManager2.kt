/*
 * Binds or unbinds this device's push client id with the server through PushBindProvider and
 * PushUnbindProvider, using a lazily created singleton.
 */
package com.syroria.lib_push.manager

import android.text.TextUtils
import app.gamedetail.PushBindProvider
import app.gamedetail.PushUnbindProvider
import com.framework.config.Config
import com.framework.config.SysConfigKey

class PushManager2 {

    fun unBindPushId() {
        PushUnbindProvider().loadData(null)
    }

    fun bindPushId() {
        bindPushId(PUSH_TYPE_GETUI)
    }

    fun bindPushId(type: Int) {
        var provider: PushBindProvider = PushBindProvider()
        // For the Getui type, a missing or empty stored id returns before any request is made;
        // other types send a bind request with no client id attached.
        if (type == PUSH_TYPE_GETUI) {
            var pushId: String = Config.getValue(SysConfigKey.GETUI_PUSH_ID) as String
            if (TextUtils.isEmpty(pushId)) return
            provider.addClientId(1, pushId)
        }
        provider.loadData(null)
    }

    companion object {
        val instance: PushManager2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PushManager2() }

        const val PUSH_TYPE_GETUI: Int = 1
    }

}
