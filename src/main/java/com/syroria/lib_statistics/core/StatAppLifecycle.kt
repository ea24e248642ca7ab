/*
 * Starts the statistics libraries when the application is created and keeps the analytics uid in
 * line with login state. Umeng, AnalyticsUtils and OAID setup run only in the main process, with
 * Umeng skipped in debug mode. addLoginListener must be called on its own to seed the uid and
 * subscribe to login changes.
 */
package com.syroria.lib_statistics.core

import android.app.Application
import app.gamedetail.LoginListener
import app.gamedetail.LoginService
import app.gamedetail.UserInfo
import com.syroria.lib_statistics.AnalyticsUtils
import com.syroria.lib_statistics.IdsSdkManager
import com.syroria.lib_statistics.StatisticsInitializer
import com.syroria.lib_statistics.UmengUtil
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.core.AppLifecycle
import com.syroria.lib_utils.utils.core.ApplicationProvider

class StatAppLifecycle :AppLifecycle,LoginListener{

    override fun onCreate(app: Application) {

        if(AppConfig.isRunInMainProcess){
            if (!AppConfig.isDebugMode){
                UmengUtil.instance.init(app)
            }
            AnalyticsUtils.init(app)
            IdsSdkManager.instance.doOaidConfig(app)
        }
        // Outside the main-process check, so it runs in every process the app starts.
        StatisticsInitializer.init(app)
    }

    fun addLoginListener(){
        val loginService = ApplicationProvider.get().getService<LoginService>("login")

        // An existing session sets the uid right away. The listener is registered either way, so a
        // later logout or account change reaches the uid too.
        if(loginService.isLogin()) {
            loginService.getCurrentUserInfo()?.let {
                AnalyticsUtils.setUid(it.uid)
            }
        }
        loginService.addLoginListener(this)

    }

    /**
     * A login with null user info leaves the current uid as it is; a logout clears it to null.
     */
    override fun onLoginStatusChange(isLogin: Boolean, userInfo: UserInfo?) {

        if(isLogin){
            userInfo?.let {
                AnalyticsUtils.setUid(it.uid)
            }
        }else{
            AnalyticsUtils.setUid(null)
        }
    }

    override fun onLoginCancel() {

    }
}
