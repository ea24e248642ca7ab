/*
 * Shows recently played apps in a list, with one row layout for every item. The init block
 * registers a single item type whose factory builds a RecentPlayHolder for the recent-play layout.
 * Each holder sets up its download button in initView. On every bind it then fills the icon, a
 * shortened name, a start-play marker and the button's download state from the AppItem.
 */
package app.gamedetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_virtualApp.AppItem
import com.syroria.lib_virtualApp.database.entity.InstalledApp
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ItemType
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.ViewHolderCreator
import com.syroria.module_home.R

class RecentPlayAdapter : DataListAdapter<AppItem, RecentPlayAdapter.RecentPlayHolder>() {


    init {
        val itemType = ItemType(GAME_TYPE, R.layout.home_index_header_recent_play_item, InstalledApp::class.java, object : ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                return RecentPlayHolder(itemView)
            }
        })
        addItemType(itemType)
    }

    companion object {

        /**
         * GAME_TYPE 0 is the only view type registered.
         */
        const val GAME_TYPE = 0
    }

    class RecentPlayHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun initView(itemView: View?) {

            // The style and progress height are set here rather than in onBindViewHolder, so a
            // bind does not set them again.
            itemView?.findViewById<DownloadButton>(R.id.listItemRecentGamePlayTv)?.setStyle(3)
            itemView?.findViewById<DownloadButton>(R.id.listItemRecentGamePlayTv)?.setButtonProcessHeight(6)
        }

        override fun onBindViewHolder(model: Any?, position: Int) {
            // A model that is null or not an AppItem throws here, so only such items may
            // be added.
            val appModel = model as AppItem
            ImageLoader.getInstance().loadImage(appModel.iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.listItemRecentGameIvMore)?.imageView)
            // A name of up to five characters is shown whole; a six-character name such as
            // "Abcdef" is shown as "Abcd…".
            if (appModel.appName.length > 5) {
                // long names are cut to four characters plus an ellipsis
                val substring = appModel.appName.substring(0, 4)
                itemView.findViewById<TextView>(R.id.listItemRecentGameNameTv)?.text = substring + "…"
            } else {
                itemView.findViewById<TextView>(R.id.listItemRecentGameNameTv)?.text = appModel.appName
            }

            // The marker appears only for an app with status 4 that has not been played. Any other
            // case hides it explicitly, so a reused row does not keep the marker from an earlier
            // item.
            if (!appModel.hasPlay && appModel.status == 4) {
                itemView.findViewById<ImageView>(R.id.ivStartPlayIcon).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.ivStartPlayIcon).visibility = View.GONE
            }
            // The button gets this item's package name and status on every bind, so its label and
            // progress follow the current item.
            itemView.findViewById<DownloadButton>(R.id.listItemRecentGamePlayTv).bindDownload(appModel.packageName, appModel.status)

        }
    }
}
