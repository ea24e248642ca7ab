/*
 * Network provider for the audit endpoint that stores in isAudit whether the response's audit
 * field is 1.
 */
package com.syroria.module_audited

import app.gamedetail.DefaultNetworkProvider
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.net.ILoadPageEventListener
import com.framework.providers.IPageDataProvider
import org.json.JSONObject

class AuditPage : DefaultNetworkProvider(), IPageDataProvider {
    /**
     * Each parse overwrites the flag, and any value other than 1 clears it.
     */
    override fun parseResponseData(content: JSONObject?) {
        //服务端返回1时为审核状态
        isAudit = JsonUtilsExt.getInt("audit", content) == 1
    }

    /**
     * Stays false until a response has been parsed.
     */
    var isAudit = false

    override fun loadData(listener: ILoadPageEventListener) {
        super.loadData("android/general/v1.0/software-audit.html", 1, listener)
    }
}
