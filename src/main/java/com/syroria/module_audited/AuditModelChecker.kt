/*
 * Decides whether the normal model should be used. It reads the channel's extra map on the IO
 * dispatcher, and only when its action is "audited" does it load AuditPage synchronously to ask
 * the server for the audit flag.
 */
package com.syroria.module_audited

import app.gamedetail.loadDataSync
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ChannelUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object AuditModelChecker {

    /**
     * 判断当前环境是否是审核状态
     * true： 非审核状态， false ： 审核状态
     * 如果返回true， 请走普通逻辑
     */
    suspend fun isUseNormalModel() : Boolean {
        // A null extra map means no channel extras, so after a short pause the normal model is
        // chosen.
        val map = withContext(Dispatchers.IO) { ChannelUtil.getExtMap(BaseApplication.get()) } ?: run {
            delay(100);
            return true
        }

        if ("audited" != map["action"]) {
            delay(100);
            return true
        }

        val page = AuditPage()
        val loaded = page.loadDataSync()

        // A failed load returns false, the same as an audit response, so the normal model needs
        // both a successful load and isAudit false.
        return loaded && !page.isAudit
    }
}
