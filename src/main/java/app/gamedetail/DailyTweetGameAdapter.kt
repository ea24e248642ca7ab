/*
 * Registers a single item type that maps DailyTweetGameModel entries to the daily tweet card
 * layout, built through an anonymous creator that returns a DailyTweetGameViewHolder. Each holder
 * gets a download button style, a placeholder binding and a click listener once in init. On every
 * bind it logs an exposure event, fills the texts, rebinds the button to the real package and
 * status, loads the icon twice (icon card and background), and replaces the click listener.
 */
package app.gamedetail

import android.widget.ImageView
import android.view.View
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageRequestBuilder
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.module_home.R
import com.framework.utils.UMengEventUtils

class DailyTweetGameAdapter : DataListAdapter<DailyTweetGameModel, DailyTweetGameAdapter.DailyTweetGameViewHolder>() {
    inner class DailyTweetGameViewHolder(view: View?) : BaseViewHolder(view) {
        override fun onBindViewHolder(model: Any?, position: Int) {
            val viewModel: DailyTweetGameModel = model as DailyTweetGameModel
            val itemView = itemView
            val statProperties = HashMap<String, String>()
            // gameName must be non-null when a row is bound, because the !! throws a
            // NullPointerException otherwise; topic_order is the 1-based position set by
            // DailyTweetModel.parse, so the third game reports "3".
            statProperties["game_name"] = viewModel.gameName!!
            statProperties["topic_order"] = viewModel.position.toString()
            UMengEventUtils.onEvent("homepage_game_recommend_game_exposure", statProperties)

            itemView.findViewById<BaseTextView>(R.id.tvGameReason).text = viewModel.tweetReason
            // Style and binding are applied again on each bind so that a recycled holder shows the
            // current package's state, not the placeholder from init or a previous row.
            itemView.findViewById<DownloadButton>(R.id.btDownload).setStyle(2)
            itemView.findViewById<DownloadButton>(R.id.btDownload).bindDownload(viewModel.packageName, viewModel.status)
            itemView.findViewById<BaseTextView>(R.id.tvGameName).text = viewModel.appName
            ImageRequestBuilder().load(viewModel.iconPathUrl).into(itemView.findViewById<GameIconCardView>(R.id.ivGameIconCard).imageView)
            // This listener replaces the one set in init and casts the bound model directly
            // instead of reading data.
            itemView.findViewById<DownloadButton>(R.id.btDownload).setOnClickListener {
                (BaseApplication.getService("virtualApp") as AppManager2).launchApp(model as AppInfo2)
            }
            // The same icon URL is loaded a second time as the card background, this time through
            // a builder tied to the item view's context.
            ImageRequestBuilder().with(itemView.context).load(viewModel.iconPathUrl).into(itemView.findViewById<ImageView>(R.id.ivCardBg))
        }


        /**
         * Runs once when a holder is created, before any bind, so the button is configured even
         * for a row that has not yet been bound.
         */
        init {
            view?.findViewById<DownloadButton>(R.id.btDownload)?.setStyle(2)
            // rebound to the real package in onBindViewHolder
            view?.findViewById<DownloadButton>(R.id.btDownload)?.bindDownload("model.getPackageName()", 0)
            view?.findViewById<DownloadButton>(R.id.btDownload)?.setOnClickListener {
                val model = data as DailyTweetGameModel
                (BaseApplication.getService("virtualApp") as AppManager2).launchApp(model as AppInfo2)
            }
        }
    }

    companion object {
        const val DAILY_TWEET_GAME: Int = 1
    }

    /**
     * Registering in init ensures the type exists before any data arrives, so items of type
     * DAILY_TWEET_GAME inflate home_index_list_item_daily_tweet_game.
     */
    init {
        addItemType(BaseMultiTypeAdapter.ItemType(DAILY_TWEET_GAME, R.layout.home_index_list_item_daily_tweet_game,
                DailyTweetGameModel::class.java,
                object : BaseMultiTypeAdapter.ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return DailyTweetGameViewHolder(itemView)
                    }
                }))
    }
}
