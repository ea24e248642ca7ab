/*
 * Exposes the full-screen video screen as an ARouter route. It hands the routed video URL and
 * image to one lazily created VideoFullScreenFragment, which shows the video.
 */
package com.syroria.lib_video.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import kotlin.jvm.JvmField

@Route(path = "/video/video_fullscreen")
class VideoFullScreenActivity : BaseActivity() {
    private var videoFragment: VideoFullScreenFragment? = null
    @JvmField @Autowired(name = "video_url") var videoUrl: String = ""
    @JvmField @Autowired(name = "video_img") var videoImg: String = ""

    /**
     * Reuses the same fragment on every call but copies the current field values each time, so
     * newly injected values still reach it.
     */
    override fun getMainFragment(): SupportFragment? {
        if (videoFragment == null) {
            videoFragment = VideoFullScreenFragment()
        }
        videoFragment?.videoUrl=videoUrl
        videoFragment?.videoImg=videoImg
        return videoFragment
    }
}
