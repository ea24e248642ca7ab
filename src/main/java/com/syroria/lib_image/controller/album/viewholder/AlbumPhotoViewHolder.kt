/*
 * Grid cell for one photo. Binding loads the thumbnail, shows or hides the GIF badge, and draws
 * the selection mark from AlbumSelector.selectedData. Tapping the check area passes the last bound
 * model to AlbumSelector.checkChange. setCheck is public, so the mark can be redrawn without a
 * full rebind.
 */
package com.syroria.lib_image.controller.album.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_widget.recycleView.BaseViewHolder

import app.gamedetail.AlbumSelector

class AlbumPhotoViewHolder(itemView: View?) : BaseViewHolder(itemView) {
    /**
     * Last bound model, read by the check click listener. It is null before the first bind, and a
     * click then does nothing.
     */
    private var mModel: PhotoFileModel? = null

    override fun initView(itemView: View?) {
        super.initView(itemView)
        itemView?.findViewById<FrameLayout>(R.id.checkFl)?.setOnClickListener {
            mModel?.let {
                AlbumSelector.checkChange(it)
            }
        }
    }

    override fun onBindViewHolder(model: Any?, position: Int) {
        // A null model returns early, so the views and mModel keep their previous values.
        model?:return
        model as PhotoFileModel
        mModel = model
        val itemView = this.itemView
        // The path is lowercased first, so "x.GIF" counts as a GIF. A null path gives false.
        val isGif = model.filePath?.toLowerCase()?.run { endsWith(".gif") }?:false
        ImageLoader.getInstance()
            .loadImage(model.filePath, itemView.findViewById<ImageView>(R.id.picIv))
        // Both branches set visibility, because a recycled cell may still show the badge from an
        // earlier bind.
        if (isGif) {
            itemView.findViewById<ImageView>(R.id.gifFlagIv).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.gifFlagIv).visibility = View.GONE
        }

        setCheck(model)
    }

    // Shows the 1-based selection order when the model is selected
    fun setCheck(model: Any) {
        val itemView = this.itemView
        val checkTv = itemView.findViewById<TextView>(R.id.checkTv)
        if (AlbumSelector.selectedData.contains(model)) {
            checkTv.setBackgroundResource(R.mipmap.image_album_checked_text)
            // indexOf is 0-based. A model at index 0 of selectedData shows "1", and one at index 2
            // shows "3".
            checkTv.text = (AlbumSelector.selectedData.indexOf(model) + 1).toString()
        } else {
            checkTv.setBackgroundResource(R.mipmap.image_album_uncheck)
            checkTv.text = ""
        }
    }
}
