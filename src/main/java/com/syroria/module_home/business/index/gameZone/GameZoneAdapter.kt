/*
 * Shows game zone cards, each with a title, a game count, a background picture sized from the
 * screen width, and a horizontal strip of up to four game icons fed by a nested GameIconAdapter.
 * Each bind that is not skipped records an exposure event with the zone title and its position
 * before filling the views. GameZoneViewHolder fills this adapter with a GameZoneModel's zone
 * list.
 */
package com.syroria.module_home.business.index.gameZone

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_image.ImageRequestBuilder
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.lib_widget.recycleView.NoEventRecyclerView
import com.syroria.module_home.R
import com.framework.utils.UMengEventUtils
import app.gamedetail.DensityHelper
import org.jetbrains.anko.find
import org.jetbrains.anko.windowManager

open class GameZoneAdapter : DataListAdapter<GameZoneGameModel, GameZoneAdapter.GameZoneGameViewHolder>() {
    companion object {
        const val GAME_ZONE_GAME = 1
    }


    init {


        addItemType(BaseMultiTypeAdapter.ItemType(GAME_ZONE_GAME,
            R.layout.home_index_list_item_game_zone_game,
            GameZoneGameModel::class.java, object : BaseMultiTypeAdapter.ViewHolderCreator {


            override fun create(itemView: View): BaseViewHolder {
                return GameZoneGameViewHolder(itemView)
            }

        }))

    }



    /**
     * Binds one zone card.
     */
    class GameZoneGameViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Each holder owns one icon adapter and reuses it across binds.
         */
        private val iconAdapter = GameIconAdapter()

        override fun onBindViewHolder(model: Any?, position: Int) {

            val zoneModel = model as GameZoneGameModel

            // When the incoming model equals the data already held, the bind returns early, so no
            // exposure event is logged and the views stay unchanged.
            if (zoneModel == data) {
                return
            }

            run {
                val eventValueMap = HashMap<String, String>()
                // gameZoneNotice must be non-null here or the !! throws; topic_order comes from
                // position, which parse never sets.
                eventValueMap["topic_name"] = zoneModel.gameZoneNotice!!
                eventValueMap["topic_order"] = zoneModel.position.toString()
                UMengEventUtils.onEvent("homepage_game_topic_exposure",
                    eventValueMap)
            }


            itemView.find<BaseTextView>(R.id.tvGameNum).text = zoneModel.gameNum.toString()
            itemView.find<BaseTextView>(R.id.ivGameZoneTitle).text = zoneModel.gameZoneNotice



            // topicPic must also be non-null because of the !!.
            ImageRequestBuilder().with(itemView.context)
                    .load(zoneModel.topicPic!!)
                    .into(itemView.find<ImageView>(R.id.ivZoneBg))


            itemView.find<ImageView>(R.id.ivZoneBg).apply {

                val mLayoutParams = layoutParams
                val defaultDisplay = itemView.context.windowManager.defaultDisplay
                // Width is the display width minus the 32 dip converted to pixels, and height is
                // 55% of that width; for a 1080 px display and a 96 px offset, width is 984 and
                // height is (984 * 0.55).toInt() = 541.
                mLayoutParams.width = defaultDisplay.width - DensityHelper.dip2px(itemView.context, 32f)
                mLayoutParams.height = (mLayoutParams.width * 0.55).toInt()

                // Assigning layoutParams again makes the view apply the new size, since only the
                // fields were changed above.
                itemView.find<ImageView>(R.id.ivZoneBg).apply {
                    layoutParams = mLayoutParams
                }
            }
            itemView.find<NoEventRecyclerView>(R.id.rvGameIcon).apply {
                adapter = iconAdapter
                // A new horizontal layout manager is built on every bind.
                var mLayoutManager = LinearLayoutManager(itemView.context)
                mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                layoutManager = mLayoutManager

                // Caps the strip at four icons; 7 games show indices 0 to 3, while 3 games show
                // all 3.
                if (zoneModel.gamePicList.size > 4) {
                    iconAdapter.replaceAll(zoneModel.gamePicList.subList(0, 4))
                } else {
                    iconAdapter.replaceAll(zoneModel.gamePicList)
                }

            }


            // Freezing the strip stops it from scrolling or laying out again after it is filled.
            itemView.find<NoEventRecyclerView>(R.id.rvGameIcon).isLayoutFrozen = true

        }

    }
}
