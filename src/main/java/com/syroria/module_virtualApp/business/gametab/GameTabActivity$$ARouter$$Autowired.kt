/*
 * Fills a GameTabActivity's tabId, tabName and hideBar from the intent extras gameTabId,
 * gameTabName and gameTabHideBar, as an ARouter ISyringe. It must run before getMainFragment reads
 * them.
 */
package com.syroria.module_virtualApp.business.gametab

import app.gamedetail.Router
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `GameTabActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val activity: GameTabActivity = target as GameTabActivity
        activity.tabId = activity.intent.getIntExtra("gameTabId", 0)
        // Unlike the integers, which default to 0, tabName stays null when the extra is absent.
        // The activity turns null into an empty string.
        activity.tabName = activity.intent.getStringExtra("gameTabName")
        activity.hideBar = activity.intent.getIntExtra("gameTabHideBar", 0)
    }
}
