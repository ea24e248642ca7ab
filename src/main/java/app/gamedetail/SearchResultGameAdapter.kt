/*
 * Binds GameListModel rows on the search result screen with the same layout and binding steps as
 * SearchGameListAdapter; only the source label passed to AppManager2 differs. Each row shows an
 * icon, a name, at most one line of tags and a download button bound to the game's package name
 * and status. A button click gets the "virtualApp" service, sets the source, adds the row's
 * 1-based position as "game_order" and launches the game.
 */
package app.gamedetail

import android.view.View
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.layout.FlowLayout
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.module_virtualApp.R

//搜索-结果
class SearchResultGameAdapter : DataListAdapter<GameListModel, BaseViewHolder>() {

    init {
        // GAME_DOWNLOAD is the only type registered, so all rows use va_custom_game_list_item.
        addItemType(ItemType<GameListModel>(GAME_DOWNLOAD, R.layout.va_custom_game_list_item
                , GameListModel::class.java, object : ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                return SearchResultGameViewHolder(itemView)
            }
        }))
    }

    class SearchResultGameViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun onBindViewHolder(model: Any?, position: Int) {
            val bean = model as GameListModel
            ImageLoader.getInstance().loadImage(bean.iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.gameIconIv).imageView)
            itemView.findViewById<BaseTextView>(R.id.gameNameTv)?.text = bean.appName
            itemView.findViewById<FlowLayout>(R.id.flTag).apply {
                visibility = if (bean.gameTags.isEmpty()) View.GONE else View.VISIBLE
                setTagPadding(3f, 3f)
                setTagMargin(0f, 0f, 6f, 11f)
                setMaxLines(1)
                setUserTag(bean.gameTags, 12, 5, R.color.yw_a4a7ae, R.drawable.va_search_game_tag_bg)
            }

            itemView.findViewById<DownloadButton>(R.id.startPlayBt).setStyle(2).bindDownload(bean.packageName, bean.status)
            itemView.findViewById<DownloadButton>(R.id.startPlayBt).setOnClickListener {
                (BaseApplication.getService("virtualApp") as AppManager2).let {

                    // The cast requires the bound model to also be an AppInfo2; otherwise the
                    // click throws ClassCastException.
                    it.setSource("搜索页-结果空", model as AppInfo2)
                    // For the third row, position 2 gives game_order "3".
                    it.appendSourceId("game_order", (position + 1).toString(), model)
                    it.launchApp(model)
                }
            }

        }
    }

    companion object {
        const val GAME_DOWNLOAD = 1
    }
}
