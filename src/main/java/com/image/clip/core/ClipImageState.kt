/*
 * Holds a frame, an optional winFrame and a rotation; the constructor copies both given
 * rectangles, so the caller's RectF objects stay independent of the state.
 */
package com.image.clip.core

import android.graphics.RectF

class ClipImageState @JvmOverloads constructor(frame: RectF, winFrame: RectF? = null) {

    var frame = RectF().apply { set(frame) }

    var winFrame: RectF? = null;

    var rotation = 0f

    init {
        winFrame?.let {
            this.winFrame = RectF().apply { set(it) }
        }
    }

    companion object {
        fun isRotate(a: ClipImageState, b: ClipImageState): Boolean =
            a.rotation.compareTo(b.rotation) != 0
    }

}
