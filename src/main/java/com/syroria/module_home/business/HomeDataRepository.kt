package com.syroria.module_home.business

import com.syroria.lib_support.page.net.PageNetRepository
import com.syroria.module_home.business.config.ConfigKeys
import com.framework.config.Config

/**
 * The home tabs plus the read state of the two kinds of messages shown by the "new message" badge:
 * system messages and customer-service replies (feedback). true means read; both are kept in the
 * config, so the state outlives the process.
 */
class HomeDataRepository : PageNetRepository<HomePageData>() {

    override var pageNetDataProvider = HomePageData()

    var systemMsgRead: Boolean
        get() = Config.getValue<Boolean>(ConfigKeys.UNREAD_SYSTEM_MSG)
        set(value) = Config.setValue(ConfigKeys.UNREAD_SYSTEM_MSG, value)

    var feedbackRead: Boolean
        get() = Config.getValue<Boolean>(ConfigKeys.UNREAD_FEEDBACK)
        set(value) = Config.setValue(ConfigKeys.UNREAD_FEEDBACK, value)
}
