/*
 * Item contract that ScrollAutoPlayer measures through getItemView and starts through videoPlay.
 */
package com.syroria.lib_video

import android.view.View

interface VideoViewHolder {

    fun getItemView(): View?

    fun videoPlay()
}
