package com.syroria.lib_video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.gamedetail.Router

/**
 * Copies the router extras into the fields of [VideoFullScreenActivity].
 */
class `VideoFullScreenActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoFullScreenActivity?

        substitute!!.videoUrl = substitute.intent.getStringExtra("video_url") ?: substitute.videoUrl
        substitute.videoImg = substitute.intent.getStringExtra("video_img") ?: substitute.videoImg
    }
}
