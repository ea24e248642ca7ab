/*
 * Paging adapter for the rank list that registers one row type, binding RankGameModel items to
 * GameViewHolder. Binding fills the icon, name, a rank number, tags, play count and a download
 * button whose click launches the game through the virtualApp service.
 */
package com.syroria.module_home.business.rank

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import app.gamedetail.AppInfo2
import app.gamedetail.AppManager2
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.NumberUtils2
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.layout.FlowLayout
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class RankListAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {

    companion object {

        const val NEW_GAME = 1

    }
    init {
        // Ties view type NEW_GAME to the row layout and the RankGameModel class, so rows for that
        // class get a GameViewHolder.
        addItemType(ItemType(NEW_GAME, R.layout.home_rank_game_list_item, RankGameModel::class.java, object : BaseMultiTypeAdapter.ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                return GameViewHolder(itemView)
            }

        }))
    }

    class GameViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun onBindViewHolder(model: Any?, position: Int) {
            // Smart-cast; a model of any other type throws ClassCastException here.
            model as RankGameModel
            ImageLoader.getInstance().loadImage(model.iconPathUrl,itemView.findViewById<GameIconCardView>(R.id.gameIconIv).imageView)
            // gameNameTv and numPlayTv are null-checked, so layouts lacking them still bind.
            if (itemView.findViewById<BaseTextView>(R.id.gameNameTv)!=null) {
                itemView.findViewById<BaseTextView>(R.id.gameNameTv).text = model.appName
            }
            itemView.findViewById<BaseTextView>(R.id.gamePositionTv).visibility = View.VISIBLE
            // The shown rank is the adapter position plus 4, e.g. position 0 shows 4 and position
            // 96 shows 100, while the rank image stays hidden.
            itemView.findViewById<BaseTextView>(R.id.gamePositionTv).text = (position + 4).toString()
            itemView.findViewById<ImageView>(R.id.gamePositionIv).visibility = View.GONE
            // Text size shrinks with digit count: 16sp for one digit, 15sp for two, 14sp for
            // three; longer numbers keep whatever size the view already had.
            when (itemView.findViewById<BaseTextView>(R.id.gamePositionTv).text.length) {
                1 -> itemView.findViewById<BaseTextView>(R.id.gamePositionTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                2 -> itemView.findViewById<BaseTextView>(R.id.gamePositionTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                3 -> itemView.findViewById<BaseTextView>(R.id.gamePositionTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            //设置游戏标签
            if (model.theGameTags.isEmpty()) {
                itemView.findViewById<FlowLayout>(R.id.gameFlagFl).visibility = View.GONE
            } else {
                itemView.findViewById<FlowLayout>(R.id.gameFlagFl).visibility = View.VISIBLE

            }
            itemView.findViewById<FlowLayout>(R.id.gameFlagFl).setTagPadding(1.33f, 3f)
            itemView.findViewById<FlowLayout>(R.id.gameFlagFl).setTagMargin(0f, 0f, 6f, 11f)
            itemView.findViewById<FlowLayout>(R.id.gameFlagFl).setMaxLines(1)
            itemView.findViewById<FlowLayout>(R.id.gameFlagFl).setUserTag(model.theGameTags, 12, 5, R.color.yw_a4a7ae, R.drawable.home_rank_tag_bg)
            if (itemView.findViewById<BaseTextView>(R.id.numPlayTv) != null) {
                // The play count goes through tenThousandFormat before filling the
                // home_rank_play_num string.
                itemView.findViewById<BaseTextView>(R.id.numPlayTv).text = itemView.context?.getString(R.string.home_rank_play_num, NumberUtils2.tenThousandFormat(model.numPlay))
            }
            // Binds the button to this game's package name and status.
            itemView.findViewById<DownloadButton>(R.id.startPlayBt).setStyle(2).bindDownload(model.packageName, model.status)
            // A click looks up the virtualApp service and launches this model as an AppInfo2.
            itemView.findViewById<DownloadButton>(R.id.startPlayBt).onClick { (BaseApplication.getService("virtualApp") as AppManager2).launchApp(model as AppInfo2) }
        }
    }

}
