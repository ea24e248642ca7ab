/*
 * Copies the "searchHint" intent extra into SearchActivity's etHint field, matching the name given
 * in its @Autowired annotation.
 */
package com.syroria.module_virtualApp.business.search

import app.gamedetail.Router
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

     /**
      * The target must be a SearchActivity or the cast throws. The hint is assigned only when the
      * extra is present, so otherwise the field keeps its empty default.
      */
     override fun inject(target: Any) {
         serializationService = Router.getInstance().navigation(SerializationService::class.java)
         val substitute = target as SearchActivity
         substitute.intent.getStringExtra("searchHint")?.let { substitute.etHint = it }
    }
}
