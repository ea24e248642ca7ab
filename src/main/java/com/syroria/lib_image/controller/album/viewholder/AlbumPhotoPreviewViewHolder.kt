/*
 * Page holder for a full-size preview. It loads the bound PhotoFileModel's filePath into picIv
 * through the shared ImageLoader.
 */
package com.syroria.lib_image.controller.album.viewholder

import android.view.View
import android.widget.ImageView

import com.syroria.lib_image.R
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_widget.recycleView.BaseViewHolder

class AlbumPhotoPreviewViewHolder(itemView: View?) : BaseViewHolder(itemView) {
    override fun onBindViewHolder(model: Any?, position: Int) {
        // Any model that is not a PhotoFileModel makes this cast throw.
        model as PhotoFileModel
        val itemView = this.itemView
        ImageLoader.getInstance()
            .loadImage(model.filePath, itemView.findViewById<ImageView>(R.id.picIv))
    }
}
