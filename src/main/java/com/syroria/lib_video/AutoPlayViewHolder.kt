/*
 * Ties an item's attach and detach to its page's current player, which is looked up by the adapter
 * lifecycle's hash code as a string.
 */
package com.syroria.lib_video

import android.view.View
import com.syroria.lib_widget.recycleView.ControllerViewHolder

abstract class AutoPlayViewHolder(itemView: View?) : ControllerViewHolder(itemView) {

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // If customLifecycle is null, the key becomes the string "null", so every such holder
        // shares that one lookup.
        var player = VideoPlayerManager.getInstance().getPageCurrentPlayer(adapter.customLifecycle?.hashCode().toString())
        player?.setInScreen(true)
        player?.autoPlay()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        var player = VideoPlayerManager.getInstance().getPageCurrentPlayer(adapter.customLifecycle?.hashCode().toString())
        player?.autoPause()
        player?.setInScreen(false)
    }
}
