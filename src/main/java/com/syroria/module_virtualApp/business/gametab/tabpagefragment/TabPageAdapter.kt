/*
 * Binds paged game entries to rows showing an icon, a game name and an optional tag badge. The
 * constructor's lineStyle picks one of two row layouts. Both layouts are registered under
 * GAME_TYPE for AppInfoModel and bound by the same TabPageViewHolder, so both must contain the
 * same view ids. The badge bitmap loads asynchronously, and the view holder stores the requested
 * URL on the badge view so that a late result can be matched against the row's current item.
 */
package com.syroria.module_virtualApp.business.gametab.tabpagefragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import kotlinx.android.synthetic.main.va_gametab_paging_list_item_three_line_style.view.*
import org.jetbrains.anko.imageBitmap
import app.gamedetail.AppInfoModel

class TabPageAdapter constructor(lineStyle:Int) : PagingAdapter<PagingItem, BaseViewHolder>() {

    companion object {
        const val GAME_TYPE: Int = 1
        const val THREE_LINE_STYLE: Int = 0
        const val FOUR_LINE_STYLE: Int = 1
    }


    /**
     * Only THREE_LINE_STYLE and FOUR_LINE_STYLE register an item type; any other lineStyle leaves
     * the adapter with no type for AppInfoModel rows.
     */
    init {
        if (lineStyle == THREE_LINE_STYLE) {
            this.addItemType(
                    BaseMultiTypeAdapter.ItemType(
                            GAME_TYPE,
                            R.layout.va_gametab_paging_list_item_three_line_style,
                            AppInfoModel::class.java,
                            object : BaseMultiTypeAdapter.ViewHolderCreator {
                                override fun create(itemView: View): BaseViewHolder {
                                    return TabPageViewHolder(itemView)
                                }
                            })
            )
        }else if (lineStyle == FOUR_LINE_STYLE) {
            this.addItemType(
                    BaseMultiTypeAdapter.ItemType(
                            GAME_TYPE,
                            R.layout.va_gametab_paging_list_item_four_line_style,
                            AppInfoModel::class.java,
                            object : BaseMultiTypeAdapter.ViewHolderCreator {
                                override fun create(itemView: View): BaseViewHolder {
                                    return TabPageViewHolder(itemView)
                                }
                            })
            )
        }
    }

    class TabPageViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun onBindViewHolder(model: Any?, position: Int) {
            val model = model as AppInfoModel
            ImageLoader.getInstance().loadImage(model.icoPath, itemView.gameIconIv?.imageView)

            if (!TextUtils.isEmpty(model.tagUrl)) {
                itemView.tagIv.visibility = View.VISIBLE
                // Records the URL this bind wants under the R.id.tagIv key; the load callback
                // compares against it because a recycled row may have been rebound before the
                // bitmap arrives.
                itemView.tagIv.setTag(R.id.tagIv, model.tagUrl)
                ImageLoader.getInstance().load(model.tagUrl, context, object : SimpleTarget<Bitmap>() {
                    // The callback holds the model from the bind that started it, so its tagUrl is
                    // the URL requested then, not the row's current one.
                    override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                        // Skip the result if the row has since been bound to another tag.
                        if (model.tagUrl != itemView?.tagIv?.getTag(R.id.tagIv)) {
                            return
                        }
                        if (resource == null) {
                            return
                        }
                        //缩放
                        val displayMetrics = BaseApplication.get().resources.displayMetrics
                        // Scales the bitmap so its height becomes 18dp. For example, at a density
                        // of 3 the target is 54px, and a 36px high bitmap gives a scale of 54 / 36
                        // = 1.5 on both axes, keeping its aspect ratio.
                        val tagIconHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, displayMetrics)
                        val scale = tagIconHeight / resource.height
                        val matrix = Matrix()
                        matrix.postScale(scale, scale)
                        itemView?.tagIv?.imageMatrix = matrix
                        itemView?.tagIv?.let { it.imageBitmap = resource }
                    }
                })
            } else {
                itemView.tagIv.visibility = View.GONE
                // Clearing the stored URL makes any load still pending for this row fail the check
                // in the callback, so an old badge cannot reappear on a row without a tag.
                itemView.tagIv.setTag(R.id.tagIv, null)
            }
            itemView.gameNameTv?.text = model.appname

        }
    }

}
