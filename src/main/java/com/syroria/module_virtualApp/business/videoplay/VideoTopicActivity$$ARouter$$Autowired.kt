/*
 * Injects VideoTopicActivity's route parameter. inject looks up the SerializationService through
 * Router, then copies the launching intent's int extra "id" into the activity, defaulting to 0
 * when absent.
 */
package com.syroria.module_virtualApp.business.videoplay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.gamedetail.Router

// ARouter locates this injector by its class name
class `VideoTopicActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)

        val substitute = target as VideoTopicActivity
        substitute.id = substitute.intent.getIntExtra("id", 0)
    }
}
