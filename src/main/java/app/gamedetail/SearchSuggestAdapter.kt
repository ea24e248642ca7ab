/*
 * Binds the mixed search-suggestion list. The adapter registers three view types, each pairing a
 * model class with a layout and a holder, so each item is routed by its model class. Name rows and
 * tag rows share one layout and differ only in text and icon. The full game row fills its card,
 * its tags and its download button. Its button click records search history, tags the launch
 * source with a one-based position and launches the app, while a click on the row opens the game
 * detail route.
 */
package app.gamedetail

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.layout.FlowLayout
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_framework.BaseApplication
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.manager.HistoryDataManager
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchHistoryModel

class SearchAssociateAdapter<T : PagingItem, VH : BaseViewHolder> : DataListAdapter<T, VH>(){
    init {
        // Items of class AssociateGameModel are shown by AssociateGameHolder, and the companion
        // constants key these registrations.
        addItemType(ItemType(GAME_NAME_JUST, R.layout.va_search_associate_list_item, AssociateGameModel::class.java,
                object : BaseMultiTypeAdapter.ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return AssociateGameHolder(itemView)
                    }
                }))
        addItemType(ItemType(GAME_TITLE_JUST, R.layout.va_search_associate_list_item, AssociateTagModel::class.java,
                object : BaseMultiTypeAdapter.ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return AssociateTagHolder(itemView)
                    }
                }))
        // Game cards use their own layout, unlike the two single-line suggestion types above.
        addItemType(ItemType(GAME_DETAIL, R.layout.va_custom_game_list_item, GameListModel::class.java,
                object : BaseMultiTypeAdapter.ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return GameListHolder(itemView)
                    }
                }))

    }
    class AssociateGameHolder (itemView : View) : BaseViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            val item = model as AssociateGameModel
            val tvGameName = itemView.findViewById<TextView>(R.id.tvGameName)
            tvGameName.text = item.gameName
            val ivItemFind = itemView.findViewById<ImageView>(R.id.ivItemFind)
            // The icon is set on every bind because holders are recycled and the same layout also
            // serves tag rows with a different icon.
            ivItemFind.setImageDrawable(context!!.resources.getDrawable(R.drawable.va_search_glass_icon))
        }
    }

    class AssociateTagHolder (itemView: View) : BaseViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            val item = model as AssociateTagModel
            val tvGameName = itemView.findViewById<TextView>(R.id.tvGameName)
            // The tag name is put into a formatted string resource rather than shown raw, which
            // sets these rows apart from plain name rows.
            tvGameName.text = context?.getString(R.string.va_search_sort_type,item.tagName)
            val ivItemFind = itemView.findViewById<ImageView>(R.id.ivItemFind)
            ivItemFind.setImageDrawable(context!!.resources.getDrawable(R.drawable.va_search_tag_icon))

        }

    }

    class GameListHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            val item = model as GameListModel
            // An empty model hides the whole card container. The visible branch sets visibility
            // again because a recycled view may have been hidden by an earlier empty item.
            if (!item.isEmpty()) {
                val clContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_container)
                clContainer.visibility = View.VISIBLE
                val appId = item.appId
                ImageLoader.getInstance().loadImage(item.iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.gameIconIv).imageView)
                // The tag row is hidden when the game has no tags; otherwise it is shown, with
                // padding, margins and a one-line limit set below.
                if (item.gameTags.isEmpty()) {
                    itemView.findViewById<FlowLayout>(R.id.flTag).visibility = View.GONE
                } else {
                    itemView.findViewById<FlowLayout>(R.id.flTag).visibility = View.VISIBLE
                }
                val gameNameTv = itemView.findViewById<BaseTextView>(R.id.gameNameTv)
                gameNameTv?.let {
                    gameNameTv.text = item.appName
                }
                itemView.findViewById<FlowLayout>(R.id.flTag).setTagPadding(3f, 3f)
                itemView.findViewById<FlowLayout>(R.id.flTag).setTagMargin(0f, 0f, 6f, 11f)

                itemView.findViewById<FlowLayout>(R.id.flTag).setMaxLines(1)
                itemView.findViewById<FlowLayout>(R.id.flTag).setUserTag(item.gameTags, 12,
                        5, R.color.yw_a4a7ae, R.drawable.va_search_game_tag_bg)
                // The button's style is set before the button is bound to this item's package name
                // and status.
                itemView.findViewById<DownloadButton>(R.id.startPlayBt).setStyle(2)
                        .bindDownload(item.packageName, item.status)
                val button = itemView.findViewById<DownloadButton>(R.id.startPlayBt)
                // A new listener is set on each bind and replaces any listener left from the item
                // this recycled view showed before.
                button.setOnClickListener(View.OnClickListener {
                    val model = SearchHistoryModel()
                    model?.mSearchTime = System.currentTimeMillis().toString()
                    model?.mSearchWord = item.gameName
                    // The game name is saved as a search history entry, stamped with the current
                    // time in milliseconds as a string, before the app launches.
                    HistoryDataManager.instance.addHistory(model)
                    val appManager = BaseApplication.getService("virtualApp") as AppManager2
                    appManager.setSource("搜索页-联想", item as AppModel)
                    // position is zero-based, so the first row is reported as game order "1".
                    var gameOrder = position
                    gameOrder++
                    appManager.appendSourceId("game_order", gameOrder.toString(), item as AppModel)
                    appManager.launchApp(item as AppModel)

                })

                // A tap elsewhere on the row opens the detail route with the app id and a JSON
                // source string holding the same label and one-based order as the launch path. For
                // example, position 2 gives game_order "3".
                itemView.setOnClickListener {
                    Router.getInstance().build("/virtualApp/gameDetail")
                            .withInt("id", appId)
                            .withString("source", JsonUtilsExt.easyComposeJson("source", "搜索页-联想", "game_order", (position + 1).toString()).toString())
                            .navigation()
                }
            } else {
                val clContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_container)
                clContainer.visibility = View.GONE
            }
        }

    }

    companion object {
        /**
         * These values only need to be distinct, because they key the view types registered in
         * init.
         */
        const val GAME_NAME_JUST = 1
        const val GAME_DETAIL = 2
        const val GAME_TITLE_JUST = 3
    }



}
