/*
 * Binds a PhotoFileDirModel into an album folder row. It loads the cover picture, sets the folder
 * name, and shows a picture count looked up by directory path in AlbumSelector's shared data
 * provider.
 */
package com.syroria.lib_image.controller.album.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.syroria.lib_image.R
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_image.controller.album.model.PhotoFileDirModel
import com.syroria.lib_utils.utils.MediaFileUtils
import com.syroria.lib_widget.recycleView.BaseViewHolder

import app.gamedetail.AlbumSelector

class AlbumDirViewHolder(itemView: View?) : BaseViewHolder(itemView) {
    override fun onBindViewHolder(model: Any?, position: Int) {
        // A model of any other type makes this cast throw.
        model as PhotoFileDirModel
        val itemView = this.itemView
        val picPath = model.picPath
        // When picPath is null, no image load is started for this row.
        picPath?.let {
            // Paths without a known image extension are loaded as a Uri
            if (picPath.endsWith("png") || picPath.endsWith("gif") || picPath.endsWith("jpg") || picPath.endsWith("jpeg")) {
                ImageLoader.getInstance()
                    .loadImage(picPath, itemView.findViewById<ImageView>(R.id.iconIv))
            } else {
                ImageLoader.getInstance()
                    .loadImage(MediaFileUtils.convertToUri(picPath), itemView.findViewById<ImageView>(R.id.iconIv))
            }
        }
        itemView.findViewById<TextView>(R.id.nameTv).text = model.dirName
        // When picMaps has no entry for dirPath, the count argument passed to the format string is
        // null.
        itemView.findViewById<TextView>(R.id.numTv).text =
                String.format(
                    itemView.context.getString(R.string.image_album_dir_pic_count),
                    AlbumSelector.dataProvider.picMaps[model.dirPath]?.size
                )
    }
}
