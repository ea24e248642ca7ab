/*
 * Starts the device-identifier SDK to obtain an OAID on API level 26 and above. doOaidConfig
 * returns early when setup already succeeded in this process or an OAID is already stored under
 * KEY_OAID; otherwise it runs SDK setup on a new thread. The value arrives through
 * OaidIdentifierListener, which writes it back to config so later calls return early.
 */
package com.syroria.lib_statistics

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.bun.miitmdid.core.JLibrary
import com.bun.miitmdid.core.MdidSdkHelper
import com.framework.config.Config
import com.framework.config.ConfigValueType
import rx.Observable
import rx.functions.Action1
import rx.schedulers.Schedulers

class IdsSdkManager {
    companion object {

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IdsSdkManager()
        }

        internal val instance by instanceLazy

        const val KEY_OAID = "key.oaid"

        const val TAG = "IdsSdkManager"

    }

    /**
     * Set only after both SDK setup calls return without throwing, so a failed attempt is tried
     * again on the next call.
     */
    var isOaidInit = false

    fun doOaidConfig(context: Context) {
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        val oaid = Config.getValue(ConfigValueType.String, KEY_OAID, "") as String
        if (isOaidInit || !TextUtils.isEmpty(oaid)) {
            return
        }
        Observable.just(null).observeOn(Schedulers.newThread())
            .subscribe(object : Action1<Any?> {
                override fun call(t: Any?) {
                    try {
                        JLibrary.InitEntry(context)
                        MdidSdkHelper.InitSdk(context, true, OaidIdentifierListener)
                        isOaidInit = true
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

            })
    }
}
