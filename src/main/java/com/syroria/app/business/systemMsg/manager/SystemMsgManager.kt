/*
 * Ties system message loading to login and push events. init must run first, because it registers
 * this object with the login and push services. It then starts a load that keeps the stored last
 * id. A login loads with changeUser set, a logout unbinds the push id, and a push of type 1 starts
 * a new data request on the main scope.
 */
package com.syroria.app.business.systemMsg.manager

import app.gamedetail.LoginListener
import app.gamedetail.LoginService
import app.gamedetail.PushListener
import app.gamedetail.PushService
import app.gamedetail.UserInfo
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_push.manager.PushManager2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object SystemMsgManager : CoroutineScope, LoginListener, PushListener {
    private const val SYSTEM_MSG_PUSH_TYPE = 1
    private val scope = MainScope()
    fun init() {
        // Both casts throw if the services are missing or not of the expected types.
        val loginService = BaseApplication.getService("login") as LoginService
        loginService.addLoginListener(this)
        val pushService = BaseApplication.getService("push") as PushService
        pushService.addPushListener(this)
        SystemMessageLoader.getData(false)
    }

    override fun onLoginCancel() {
    }

    override fun onLoginStatusChange(loginIn: Boolean, userInfo: UserInfo?) {
        if (loginIn) {
            SystemMessageLoader.getData(true)
        } else {
            PushManager2.instance.unBindPushId()
        }
    }

    override fun parse(type: Int, json: JSONObject) {
        if (type == SYSTEM_MSG_PUSH_TYPE) {
            launch {
                // This request is made without calling setLastId, unlike the one in
                // SystemMessageLoader.
                SystemMessageDataProvider().request()
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
