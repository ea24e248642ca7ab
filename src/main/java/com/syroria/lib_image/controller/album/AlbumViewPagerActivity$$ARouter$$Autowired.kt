/*
 * Fills an AlbumViewPagerActivity from the routed extras. "key" is written only when present, so
 * the activity keeps its empty default otherwise.
 */
package com.syroria.lib_image.controller.album

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.gamedetail.Router

/**
 * Copies the router extras into the fields of [AlbumViewPagerActivity].
 */
class `AlbumViewPagerActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AlbumViewPagerActivity?

        substitute!!.intent.getStringExtra("key")?.let { substitute.key = it }
        // A missing "position" extra gives 0.
        substitute.position = substitute.intent.getIntExtra("position", 0)
    }
}
