/*
 * Binds a VideoHeaderModel into the header row. It sets the intro text, loads the banner, then
 * paints the bottom mask with a top-to-bottom gradient from the transparent mask colour to the
 * solid colour.
 */
package com.syroria.module_virtualApp.business.videoplay

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import org.jetbrains.anko.backgroundDrawable

class VideoHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun onBindViewHolder(model: Any?, position: Int) {
        itemView.findViewById<TextView>(R.id.introduceTv).text = (model as VideoHeaderModel).introduce
        ImageLoader.getInstance().loadImage(model.bannerImg, itemView.findViewById<ImageView?>(R.id.bannerIv))
        // Color.parseColor throws on a malformed colour string. The catch swallows it, so binding
        // still finishes and the mask keeps its previous background.
        try {
            // 定义渐变对象
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(model.bgMaskColor), Color.parseColor(model.bgColor))
            )
            val v: View = itemView.findViewById<View?>(R.id.vBottomMask)
            v.backgroundDrawable = drawable
        } catch (e: Throwable) {
        }
    }
}
