package com.syroria.lib_image.controller.detailpicture

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.gamedetail.Router

/**
 * Copies the router extras into the fields of [PictureDetailActivity].
 */
class `PictureDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PictureDetailActivity?

        substitute!!.position = substitute.intent.getIntExtra("picturePosition", substitute.position)
    }
}
