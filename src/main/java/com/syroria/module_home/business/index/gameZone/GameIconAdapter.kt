/*
 * Shows a list of GameDownloadModel items as icon cards. A single item type maps the icon layout
 * and the model class to GameIconViewHolder. Binding loads each model's iconPathUrl into the image
 * view inside that card.
 */
package com.syroria.module_home.business.index.gameZone

import android.view.View
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_image.ImageRequestBuilder
import com.syroria.lib_virtualApp.GameDownloadModel
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.module_home.R
import org.jetbrains.anko.find

class GameIconAdapter : DataListAdapter<GameDownloadModel, BaseViewHolder>() {
    companion object {
        const val GAME_ICON = 0
    }


    init {
        addItemType(BaseMultiTypeAdapter.ItemType(GAME_ICON,
            R.layout.home_index_game_zone_icon_item,
            GameDownloadModel::class.java, object : BaseMultiTypeAdapter.ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                return GameIconViewHolder(itemView)
            }

        }))
    }


    /**
     * Binds one game icon.
     */
    class GameIconViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {

            // The cast throws ClassCastException for any other model; the only registered type
            // maps GameDownloadModel.
            val zoneGameModel = model as GameDownloadModel

            // The !! throws if the view has no context; the image goes into the card's inner
            // imageView, not the card itself.
            ImageRequestBuilder().with(itemView.context!!)
                .load(zoneGameModel.iconPathUrl)
                .into(itemView.find<GameIconCardView>(R.id.gameIcon).imageView)
        }

    }

}
