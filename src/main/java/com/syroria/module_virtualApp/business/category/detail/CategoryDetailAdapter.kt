/*
 * Paging adapter that renders game rows: one item type maps GameItemModel items to a cell layout
 * and a GameViewHolder. Binding loads the icon, sets the name, and shows an optional tag image
 * that loads asynchronously and is scaled to 18dp high. The tag view stores the URL it currently
 * wants, so a late image result can be dropped when the row has been rebound to other data.
 */
package com.syroria.module_virtualApp.business.category.detail

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.ItemType
import com.syroria.lib_widget.recycleView.ViewHolderCreator
import com.syroria.module_virtualApp.R

class CategoryDetailAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {

    companion object {
        const val GAME_TYPE: Int = 0
    }

    init {
        // Registers type 0, tying GameItemModel data to the game cell layout and to
        // GameViewHolder.
        addItemType(ItemType(GAME_TYPE, R.layout.va_category_detail_game_cell, GameItemModel::class.java, object : ViewHolderCreator {
            override fun create(view: View): BaseViewHolder {
                return GameViewHolder(view)
            }
        }))
    }

    class GameViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun onBindViewHolder(itemData: Any?, position: Int) {
            // The cast throws for data that is not a GameItemModel.
            val item = itemData as GameItemModel
            ImageLoader.getInstance().loadImage(item.icoPath, itemView.findViewById<GameIconCardView>(R.id.gameIconIv)?.imageView)
            if (!TextUtils.isEmpty(item.tagUrl)) {
                itemView.findViewById<ImageView>(R.id.tagIv).visibility = View.VISIBLE
                // Stores the wanted URL on the view itself, keyed by its own id, so the load
                // callback can tell whether the row still wants this image.
                itemView.findViewById<ImageView>(R.id.tagIv).setTag(R.id.tagIv, item.tagUrl)
                ImageLoader.getInstance().load(item.tagUrl, context, object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                        // Skip the result if the row has since been bound to another tag.
                        if (item.tagUrl != itemView?.findViewById<ImageView>(R.id.tagIv)?.getTag(R.id.tagIv)) return
                        resource?.let {
                            // scale the tag image to a height of 18dp
                            val size = 18f
                            val metrics = BaseApplication.get().resources.displayMetrics
                            val display = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics)

                            // Uniform factor from the bitmap height; for example 18dp on a 3.0
                            // density screen is 54px, so a 108px tall bitmap scales by 0.5.
                            val scale = display / it.height
                            val matrix = Matrix()
                            matrix.postScale(scale, scale)
                            itemView?.findViewById<ImageView>(R.id.tagIv)?.imageMatrix = matrix
                            itemView?.findViewById<ImageView>(R.id.tagIv)?.setImageBitmap(it)
                        }
                    }
                })
            } else {
                itemView.findViewById<ImageView>(R.id.tagIv).visibility = View.GONE
                // With the tag cleared, any pending load for an older URL fails the check in the
                // callback and is ignored.
                itemView.findViewById<ImageView>(R.id.tagIv).setTag(R.id.tagIv, null)
            }
            itemView.findViewById<TextView>(R.id.gameNameTv)?.text = item.appname
        }
    }

}
