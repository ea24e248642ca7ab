/*
 * Binds ranked games into list rows for a paged list whose first three places are shown in a
 * separate header. The init block registers a single item type, NEW_GAME. It ties RankGameModel
 * items to the row layout and to RankGameViewHolder, which the creator builds for each new row.
 * Binding fills in the icon and name and writes a rank number derived from the adapter position.
 * It sizes that number by its digit count and lays out the game's tags in a one-line flow layout
 * that is hidden when there are none.
 */
package com.syroria.module_audited.business.home.rank

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.layout.FlowLayout
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_audited.R

class RankAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {

    class RankGameViewHolder (itemView: View?) : BaseViewHolder(itemView) {

        override fun onBindViewHolder(model: Any?, position: Int) {
            // The model is cast straight to RankGameModel, so binding any other model type throws
            // ClassCastException.
            val rankGame = model as RankGameModel

            ImageLoader.getInstance().loadImage(rankGame.gameLogo, itemView.findViewById<GameIconCardView>(R.id.gameIconIv).imageView)
            itemView.findViewById<BaseTextView>(R.id.gameNameTv)?.text = rankGame.gameName
            itemView.findViewById<BaseTextView>(R.id.gamePositionTv).visibility = View.VISIBLE
            //前三名显示在头部，列表从第4名开始
            itemView.findViewById<BaseTextView>(R.id.gamePositionTv).text = (position+4).toString()
            itemView.findViewById<ImageView>(R.id.gamePositionIv).visibility = View.GONE
            // The text size shrinks as the number grows: position 0 shows "4" (one character,
            // 16sp), position 6 shows "10" (15sp) and position 96 shows "100" (14sp). Four or more
            // digits match no branch, so whatever size this recycled view last had stays.
            when(itemView.findViewById<BaseTextView>(R.id.gamePositionTv).text.length){
                1-> {
                    itemView.findViewById<BaseTextView>(R.id.gamePositionTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                }
                2->{
                    itemView.findViewById<BaseTextView>(R.id.gamePositionTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F)
                }
                3->{
                    itemView.findViewById<BaseTextView>(R.id.gamePositionTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                }
            }
            val gameTagModels = rankGame.gameTagModels
            //如果游戏没有标签，则隐藏标签布局
            if (gameTagModels == null || gameTagModels.isEmpty()) {
                itemView.findViewById<FlowLayout>(R.id.gameFlagFl).visibility = View.GONE
            } else {
                itemView.findViewById<FlowLayout>(R.id.gameFlagFl).visibility = View.VISIBLE
            }
            itemView.findViewById<FlowLayout>(R.id.gameFlagFl).setTagPadding(1.33F, 3.0F)
            itemView.findViewById<FlowLayout>(R.id.gameFlagFl).setTagMargin(0.0F, 0.0F, 6F, 11F)
            itemView.findViewById<FlowLayout>(R.id.gameFlagFl).setMaxLines(1)
            // setUserTag is called even when the layout has just been hidden, with the same list,
            // which may be null or empty.
            itemView.findViewById<FlowLayout>(R.id.gameFlagFl).setUserTag(rankGame.gameTagModels, 12, 5, R.color.yw_a4a7ae, R.drawable.audited_home_rank_tag_bg)
        }
    }


    companion object {
        const val NEW_GAME = 1
    }


    init {
        addItemType(BaseMultiTypeAdapter.ItemType<RankGameModel>(NEW_GAME,
                R.layout.audited_home_rank_game_list_item, RankGameModel::class.java,
                object : BaseMultiTypeAdapter.ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return RankGameViewHolder(itemView)
                    }
                }))
    }

}
