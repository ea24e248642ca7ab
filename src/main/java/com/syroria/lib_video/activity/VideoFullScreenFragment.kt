/*
 * Shows one CoverVideoView in full-screen mode without a toolbar, bound to videoUrl and videoImg,
 * which the caller must set before the view is created.
 */
package com.syroria.lib_video.activity

import android.os.Bundle
import android.view.View
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_video.CoverVideoView
import com.syroria.lib_video.R

class VideoFullScreenFragment : SupportFragment() {
    var videoUrl: String = ""
    var videoImg: String = ""

    override fun getLayoutID(): Int {
        return R.layout.video_fullscreen_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Runs from onViewCreated, so the view already exists; if the layout has no R.id.videoView,
     * the safe calls skip binding without any error.
     */
    override fun initView() {
        view?.findViewById<CoverVideoView>(R.id.videoView)?.bindView(videoUrl, videoImg, CoverVideoView.TYPE_FULL_SCREEN, 0, false)
    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
