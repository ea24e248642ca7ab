/*
 * Builds a paged search-result list with two row kinds: game rows bound from GameListModel and tag
 * header rows bound from GameTagGroup. Each kind is registered in init with its layout, model
 * class and holder creator. Game rows show the icon, the name, a one-line tag strip and a download
 * button that launches the game with the search source and its one-based position. Header rows
 * show up to six games in a six-column grid, with a "more" link to the tag's tab page.
 */
package app.gamedetail

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.layout.FlowLayout
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import com.framework.utils.UMengEventUtils
import app.gamedetail.AppInfo2 as AppInfo
import app.gamedetail.AppManager2 as AppManager

class SearchResultAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {

    companion object {
        const val GAME_DOWNLOAD = 1
        const val GAME_TAG = 2
    }

    /**
     * Each holder casts the model to the class registered beside it here, so the pairing of class
     * and holder must stay in step.
     */
    init {
        addItemType(ItemType(GAME_DOWNLOAD, R.layout.va_custom_game_list_item, GameListModel::class.java,
                object : ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return GameViewHolder(itemView)
                    }
                }
        ))
        addItemType(ItemType(GAME_TAG, R.layout.va_search_result_header, GameTagGroup::class.java,
                object : ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return TagHeaderViewHolder(itemView)

                    }
                }
        ))
    }

    class GameViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            val gameModel = model as GameListModel
            ImageLoader.getInstance().loadImage(gameModel.iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.gameIconIv).imageView
            )


            val nameTv = itemView.findViewById<BaseTextView>(R.id.gameNameTv)
            nameTv?.text = gameModel.appName




            // The strip is hidden when there are no tags, but the tag settings below still run on
            // it.
            if (gameModel.gameTags.isEmpty()) {
                itemView.findViewById<FlowLayout>(R.id.flTag).visibility = View.GONE
            } else {
                itemView.findViewById<FlowLayout>(R.id.flTag).visibility = View.VISIBLE
            }

            itemView.findViewById<FlowLayout>(R.id.flTag).setTagPadding(3f, 3f)
            itemView.findViewById<FlowLayout>(R.id.flTag).setTagMargin(0f, 0f, 6f, 11f)
            itemView.findViewById<FlowLayout>(R.id.flTag).setMaxLines(1)

            itemView.findViewById<FlowLayout>(R.id.flTag).setUserTag(gameModel.gameTags,
                    12, 5, R.color.yw_a4a7ae, R.drawable.va_search_game_tag_bg)


            // setStyle returns the button, which is then bound to this game's package name and
            // status.
            val downloadButton = itemView.findViewById<DownloadButton>(R.id.startPlayBt).setStyle(2)
            downloadButton.bindDownload(gameModel.packageName, gameModel.status)
            itemView.findViewById<DownloadButton>(R.id.startPlayBt).setOnClickListener {
                // The model is cast to AppInfo, so GameListModel must also be an AppInfo. The
                // source label and the one-based position (position 0 gives "1") are recorded
                // before launchApp.
                val appManager = BaseApplication.getService("virtualApp") as AppManager
                appManager.setSource("搜索页-结果", model as AppInfo)
                appManager.appendSourceId("game_order", (position + 1).toString(), model as AppInfo)
                appManager.launchApp(model as AppInfo)
            }
        }

    }

    class TagHeaderViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        /**
         * One tag adapter is kept per holder and reused across binds, with replaceAll swapping its
         * content each time.
         */
        private val tagAdapter = SearchResultHeadAdapter()
        override fun onBindViewHolder(model: Any?, position: Int) {
            val tagGroup = model as GameTagGroup
            // The layout manager and adapter are set again on every bind. The six columns match
            // the six-game cap below.
            itemView.findViewById<RecyclerView>(R.id.rvTag).layoutManager = GridLayoutManager(itemView.context, 6)
            itemView.findViewById<RecyclerView>(R.id.rvTag).adapter = tagAdapter
            itemView.findViewById<BaseTextView>(R.id.tvResultTagName).text = tagGroup.tagName
            // The link shows from six games up, so exactly six still shows it although all six
            // fit. Below six it is INVISIBLE, which keeps its space.
            if (tagGroup.appArray.size >= 6) {
                itemView.findViewById<BaseTextView>(R.id.tvMore).visibility = View.VISIBLE
                itemView.findViewById<BaseTextView>(R.id.tvMore).setOnClickListener {
                    UMengEventUtils.onEvent("category_exposure",
                            "category_name",
                            tagGroup.tagName,
                            "source",
                            "搜索页-结果")
                    // After the event is logged, the game tab page opens with this tag's id and
                    // name.
                    Router.getInstance().build("/virtualApp/gameTab")
                            .withInt("gameTabId", tagGroup.tagId)
                            .withString("gameTabName", tagGroup.tagName).navigation()
                }
            } else {
                itemView.findViewById<BaseTextView>(R.id.tvMore).visibility = View.INVISIBLE
            }
            // Tapping a grid game opens its detail page by that game's id. The listener is set
            // again on each bind.
            tagAdapter.setOnItemClickListener(object : com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.OnItemClickListener<HeadGameModel, BaseViewHolder> { override fun onItemClick(viewHolder: BaseViewHolder, data: HeadGameModel, position: Int) {
                Router.getInstance().build("/virtualApp/gameDetail")
                        .withInt("id", data.id)
                        .navigation()
            } })



            // Show at most six games in the header grid
            if (tagGroup.appArray.size > 6) {
                // Ten games show the first six. subList is a view backed by appArray, not a
                // separate list.
                tagAdapter.replaceAll(tagGroup.appArray.subList(0, 6))
            } else {
                tagAdapter.replaceAll(tagGroup.appArray)
            }
        }

    }
}
