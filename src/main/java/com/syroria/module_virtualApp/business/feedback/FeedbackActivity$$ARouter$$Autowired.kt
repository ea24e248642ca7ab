package com.syroria.module_virtualApp.business.feedback

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter's injector for FeedbackActivity's @Autowired field (no annotation processor writes injectors in this
// build); ARouter locates it by its class name.
class `FeedbackActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as FeedbackActivity
        // A missing "package_name" extra keeps the field's default "".
        substitute.gamePackageName = substitute.intent.getStringExtra("package_name") ?: substitute.gamePackageName
    }
}
