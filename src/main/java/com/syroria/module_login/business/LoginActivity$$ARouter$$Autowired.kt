/*
 * Copies the two login extras from the launching intent into LoginActivity's fields, defaulting
 * each to an empty string when the extra is absent, before the activity uses them.
 */
package com.syroria.module_login.business

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.gamedetail.Router

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Inject the target
     *
     * @param target Where to inject
     */
    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // A null target, or any target that is not a LoginActivity, makes this cast throw.
        val substitute = target as LoginActivity

        val parameter = substitute.intent
        substitute.source = parameter.getStringExtra("login_source") ?: ""
        substitute.appName = parameter.getStringExtra("login_from_game_name") ?: ""
    }

}
