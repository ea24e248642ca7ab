package com.syroria.module_virtualApp.business.category.detail

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter's injector for ListActivity's @Autowired field (no annotation processor writes injectors in this
// build); ARouter locates it by its class name.
class `ListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ListActivity
        // A missing "categoryId" extra keeps the field's default "".
        substitute.id = substitute.intent.getStringExtra("categoryId") ?: substitute.id
    }
}
