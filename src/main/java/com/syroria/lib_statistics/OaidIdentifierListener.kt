/*
 * Receives the identifier SDK's callback and stores a non-empty OAID under IdsSdkManager.KEY_OAID,
 * where doOaidConfig checks it to avoid starting the SDK again.
 */
package com.syroria.lib_statistics

import android.text.TextUtils
import com.bun.supplier.IIdentifierListener
import com.bun.supplier.IdSupplier
import com.syroria.lib_utils.utils.LogUtils
import com.framework.config.Config
import com.framework.config.ConfigValueType

internal object OaidIdentifierListener :
    IIdentifierListener {
    override fun OnSupport(supported: Boolean, oaidSupplier: IdSupplier?) {
        // The supported parameter is not read; only the supplier's own flag counts, and the OAID
        // is logged even when empty.
        if (oaidSupplier != null && oaidSupplier.isSupported) {
            val oaid = oaidSupplier.oaid
            if (!TextUtils.isEmpty(oaid)) {
                Config.setValue(ConfigValueType.String, IdsSdkManager.KEY_OAID, oaid)
            }
            LogUtils.d(IdsSdkManager.TAG, oaid);
        }
    }
}
