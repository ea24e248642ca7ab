/*
 * Adds surface setup, rotation and video-size handling to the player rendering contract.
 */
package com.syroria.lib_video

import android.view.ViewGroup

interface VideoPlayerDisplay : VideoPlayerControl {

    fun addTextureView(viewGroup: ViewGroup, landMarginTop: Int)

    fun setDisplay()

    fun setRotation(rotation: Int)

    fun onVideoSizeChanged()
}
