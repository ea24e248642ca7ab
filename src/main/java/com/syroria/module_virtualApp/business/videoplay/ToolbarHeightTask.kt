/*
 * Runnable that copies the fragment's toolbar height into the ScrollAutoPlayer's topHeight; it is
 * posted to the toolbar so it reads the height after layout.
 */
package com.syroria.module_virtualApp.business.videoplay

import com.syroria.lib_video.ScrollAutoPlayer

import kotlinx.android.synthetic.main.va_video_topic_fragment.*

internal class ToolbarHeightTask(private val scrollAutoPlayer: ScrollAutoPlayer,
                                 private val fragment: VideoTopicFragment) : Runnable {

    override fun run() {
        val toolbar = fragment.toolbar
        scrollAutoPlayer.topHeight = toolbar.height
    }
}
