package com.syroria.app

import com.syroria.app.business.feedback.FeedbackApplication
import com.syroria.app.business.systemMsg.SystemMsgApplication
import com.syroria.app.config.ConfigKeys
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_multiProcess.MultiProcessApplication
import com.syroria.lib_network.core.NetworkAppLifecycle
import com.syroria.lib_push.PushApplication
import com.syroria.lib_qr.QRApplication
import com.syroria.lib_share.core.ShareApplication
import com.syroria.lib_statistics.core.StatAppLifecycle
import com.syroria.lib_support.SupportApplication
import com.syroria.lib_upgrade.AppUpgradeApplication
import com.syroria.lib_utils.utils.AppConfig
import com.syroria.lib_utils.utils.core.UtilsAppLifecycle
import com.syroria.module_login.LoginApplication
import com.framework.config.Config
import com.framework.service.ServiceRegistry
import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.syroria.lib_video.VideoCacheProxy
import com.syroria.app.im.helper.BCIMHelper
import com.syroria.app.im.helper.ImCore.IMHelper222Ver

open class Application : BaseApplication() {

    // Held here for the process's life: the login service keeps its listeners only weakly.
    private val statLifecycle = StatAppLifecycle()

    /** The application context and the video cache proxy, for the older screens (which named this class DPApplication). */
    companion object {
        @JvmField
        var context: Context? = null

        @JvmStatic
        fun getProxy(): HttpProxyCacheServer = VideoCacheProxy.getProxy()
    }

    override fun onCreate() {
        super.onCreate()
        context = this

        // Modules start only once the user has agreed to the protocol. Until then, none of the
        // modules below are set up in this process.
        if (Config.getValue(ConfigKeys.APP_PROTOCOL_AGREE) as Boolean) {//只有在用户已经同意的情况下
            init()
        }
    }

    //初始化全局的模块
    open fun init(){
        UtilsAppLifecycle().lazyInit(this)
        statLifecycle.onCreate(this)
        // Modules in this block start only in the main process. Other processes get just utils,
        // stats and multi-process setup.
        if (AppConfig.isRunInMainProcess()) {
            NetworkAppLifecycle().onCreate(this)
            LoginApplication().onCreate(this)
            // Called only after LoginApplication has been created, so the stats login listener
            // attaches to an initialised login module.
            statLifecycle.addLoginListener()
            AppUpgradeApplication().onCreate(this)
            ShareApplication().onCreate(this)

            QRApplication().onCreate(this)
            PushApplication().onCreate(this)
            SystemMsgApplication().onCreate(this)
            FeedbackApplication().onCreate(this)
            SupportApplication().onCreate(this)
            // the older screens' IM engine: its store opens now, a signed-in user logs in to it
            IMHelper222Ver.getHelper().init()
            // and the chat SDK behind the older conversation list and chats (a signed-in user logs in to it)
            BCIMHelper.initYWSDK(this)
            ServiceRegistry.register("search", SearchServiceFetcher)
        }

        // Runs in every process, after any main-process modules.
        MultiProcessApplication().onCreate(this)
    }
}
