/*
 * Inflates the "more" row layout against the given RecyclerView and lazily wraps it in an
 * anonymous holder. Tapping the row finishes the activity resolved from the holder's context.
 */
package com.syroria.lib_image.controller.album.viewholder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.syroria.lib_image.R
import com.syroria.lib_utils.utils.ActivityUtils

class AlbumDetailMoreItem(recycleView: RecyclerView) {
    /**
     * Inflated with attachToRoot false, so the RecyclerView can add the view itself when the
     * holder is used.
     */
    val itemView: View =
            LayoutInflater.from(recycleView.context).inflate(
                R.layout.image_item_album_detail_more,
                recycleView,
                false
            )

    /**
     * Built on first access, so every read of viewHolder returns the same holder around this
     * itemView.
     */
    val viewHolder: AlbumDetailMoreViewHolder by lazy {
        object : AlbumDetailMoreViewHolder(itemView) {
            override fun initView(itemView: View?) {
                super.initView(itemView)
                itemView?.setOnClickListener {
                    onViewClick()
                }
            }

            // Tapping the item closes the hosting activity
            override fun onViewClick() {
                val activity = ActivityUtils.getActivity(context)
                activity?.finish()
            }

            /**
             * Binds nothing because the row shows fixed content.
             */
            override fun onBindViewHolder(model: Any?, position: Int) {

            }
        }
    }
}
