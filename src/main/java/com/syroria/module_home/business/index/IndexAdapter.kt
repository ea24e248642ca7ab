/*
 * Registers the home index list's six row kinds with a paging multi-type adapter. Each
 * registration ties an integer view type to a layout, the model class that stands for that row and
 * a factory that wraps the inflated view in a holder. All registration happens in init, so every
 * row kind is known as soon as the adapter is built. The type and holder parameters are passed
 * straight through to PagingAdapter, which does the paging and binding.
 */
package com.syroria.module_home.business.index

import app.gamedetail.DailyTweetHolder
import app.gamedetail.DailyTweetModel
import app.gamedetail.FestivalModel
import app.gamedetail.FestivalViewHolder
import app.gamedetail.IndexGameViewHolder
import app.gamedetail.IndexTitleHolder
import app.gamedetail.IndexTitleModel
import app.gamedetail.RecentGameModel
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import com.syroria.module_home.business.index.gameZone.GameZoneAdapter
import com.syroria.module_home.business.index.gameZone.GameZoneModel
import com.syroria.module_home.business.index.gameZone.GameZoneGameModel
import com.syroria.module_home.business.index.gameZone.GameZoneViewHolder

class IndexAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {
    /**
     * View type ids, one for each ItemType registered in init; they are the distinct integers 0 to
     * 5, and a new row kind needs its own unused id.
     */
    companion object {
        const val TITLE_TYPE = 0
        const val GAME_TYPE = 1
        const val FESTIVAL_TYPE = 2
        const val DAILY_TWEET = 3
        const val GAME_ZONE = 4
        const val GAME_ZONE_SINGLE = 5
    }

    private var hasLoaded = false

    init {
        // Title rows: IndexTitleModel items are shown with the title layout through
        // IndexTitleHolder.
        this.addItemType(
            BaseMultiTypeAdapter.ItemType(
                TITLE_TYPE,
                R.layout.home_index_list_item_title,
                IndexTitleModel::class.java,
                BaseMultiTypeAdapter.ViewHolderCreator {
                    IndexTitleHolder(it)
                }))
        // Recently played game rows, built from RecentGameModel.
        this.addItemType(
            BaseMultiTypeAdapter.ItemType(
            GAME_TYPE,
            R.layout.home_index_list_item_game,
            RecentGameModel::class.java,
            BaseMultiTypeAdapter.ViewHolderCreator{
                IndexGameViewHolder(it)
            })
        )
        this.addItemType(
            BaseMultiTypeAdapter.ItemType(
                FESTIVAL_TYPE,
                R.layout.home_index_list_item_festival,
                FestivalModel::class.java,
                BaseMultiTypeAdapter.ViewHolderCreator {
                    FestivalViewHolder(it)
                })
        )
        // Daily tweet rows, built from DailyTweetModel.
        this.addItemType(
            BaseMultiTypeAdapter.ItemType(
                DAILY_TWEET,
                R.layout.home_index_list_item_daily_tweet,
                DailyTweetModel::class.java,
                BaseMultiTypeAdapter.ViewHolderCreator {
                    DailyTweetHolder(it)
                })
        )
        // The game zone row as a whole, built from GameZoneModel.
        this.addItemType(
            BaseMultiTypeAdapter.ItemType(
                GAME_ZONE,
                R.layout.home_index_list_item_game_zone,
                GameZoneModel::class.java,
                BaseMultiTypeAdapter.ViewHolderCreator {
                    GameZoneViewHolder(it)
                })
        )
        // Single game rows in a zone reuse the holder class nested in GameZoneAdapter, not a
        // holder from app.gamedetail, paired with the zone game item layout.
        this.addItemType(
            BaseMultiTypeAdapter.ItemType(
                GAME_ZONE_SINGLE,
                R.layout.home_index_list_item_game_zone_game,
                GameZoneGameModel::class.java,
                BaseMultiTypeAdapter.ViewHolderCreator {
                    GameZoneAdapter.GameZoneGameViewHolder(it)
                })
        )
    }

}
