/*
 * Fills the routed extras "key" and "title" into an AlbumDetailActivity. It also looks up the
 * router's SerializationService and keeps it in a field.
 */
package com.syroria.lib_image.controller.album

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.gamedetail.Router

/**
 * Copies the router extras into the fields of [AlbumDetailActivity].
 */
class `AlbumDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The target must be an AlbumDetailActivity. A null target throws at the !! on the next
        // statement.
        val substitute = target as AlbumDetailActivity?

        substitute!!.key = substitute.intent.getStringExtra("key")
        substitute.title = substitute.intent.getStringExtra("title")
    }
}
