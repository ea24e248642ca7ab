package com.syroria.app.business.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.gamedetail.Router

// ARouter locates this injector by its class name
class `ActivityActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivityActivity
        substitute.routeId = substitute.intent.getIntExtra("id", substitute.routeId)
    }
}
