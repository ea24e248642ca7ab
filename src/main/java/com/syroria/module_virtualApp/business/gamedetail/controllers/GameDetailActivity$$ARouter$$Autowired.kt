/*
 * Fills a GameDetailActivity's id, videoProgress and source fields from its launching intent
 * extras, as an ARouter ISyringe. inject must run before the activity reads those fields.
 */
package com.syroria.module_virtualApp.business.gamedetail.controllers

import app.gamedetail.Router
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `GameDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val activity: GameDetailActivity = target as GameDetailActivity
        activity.id = activity.intent.getIntExtra("id", 0)
        activity.videoProgress = activity.intent.getIntExtra("videoProgress", 0)
        // A missing source extra becomes an empty string, while a missing id or videoProgress
        // becomes 0.
        activity.source = activity.intent.getStringExtra("source") ?: ""
    }
}
