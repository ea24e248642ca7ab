/*
 * Open base holder for the album "more" row, with an empty bind for subclasses to build on.
 */
package com.syroria.lib_image.controller.album.viewholder

import android.view.View

import com.syroria.lib_widget.recycleView.BaseViewHolder

open class AlbumDetailMoreViewHolder(itemView: View?) :
    BaseViewHolder(itemView) {

    override fun onBindViewHolder(model: Any?, position: Int) {

    }
}
