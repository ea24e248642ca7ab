/*
 * Fills WebActivity's route parameters: inject casts the target and copies the "url" intent extra
 * into url, using an empty string when the extra is absent.
 */
package com.syroria.app.business.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.gamedetail.Router

class `WebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebActivity
        substitute.url = substitute.intent.getStringExtra("url")?:""
    }
}
