/*
 * Drives the played-games card on the me page. The constructor wires the card tap, sets up a
 * horizontal game list and fills the empty hint, and each bind writes the total play time and
 * switches between the hint and the list. A tap switches to the index tab through HomeViewModel
 * when the hint is showing, and otherwise navigates to the recent-play route, so where a tap leads
 * depends on the last bind. GameAdapter and GameViewHolder render each InstalledApp as an icon
 * card.
 */
package com.syroria.module_home.business.me.playGame

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.TextView
import app.gamedetail.Router
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_virtualApp.database.entity.InstalledApp
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.clickstate.ClickStateCardView
import com.syroria.lib_widget.html.HtmlTagHandler
import com.syroria.lib_widget.html.HtmlUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.module_home.R
import com.syroria.module_home.business.HomeActivity
import com.syroria.module_home.business.HomeViewModel
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Not a RecyclerView holder: it keeps the card view itself and is bound by calling its own
 * onBindViewHolder with a PlayGameModel.
 */
class PlayGameViewHolder {

    lateinit var itemView: View

    constructor(itemView: View){
        this.itemView=itemView
        itemView.findViewById<ClickStateCardView>(R.id.playGameLayout).onClick {
            // The hint's visibility, as left by the last bind (or by the layout before any bind),
            // decides the destination.
            if (this@PlayGameViewHolder.itemView.findViewById<TextView>(R.id.emptyGameHintTv).visibility==View.VISIBLE){
                //跳到游戏列表界面
                val activity=ActivityUtils.getActivity(this@PlayGameViewHolder.itemView.context) as HomeActivity
                // The !! throws if mainFragment is unset; the view model is taken from that
                // fragment's scope, so tabNavigation acts on that fragment's instance.
                val fragment=activity.mainFragment!!
                val homeViewModel=ViewModelProviders.of(fragment).get(HomeViewModel::class.java)
                homeViewModel.tabNavigation("index")
            }else{
                Router.getInstance().build("/virtualApp/recentPlay").navigation()
            }
        }

        val layoutManager=LinearLayoutManager(itemView.context)
        layoutManager.orientation= LinearLayoutManager.HORIZONTAL
        itemView.findViewById<RecyclerView>(R.id.playGameRv).layoutManager=layoutManager
        itemView.findViewById<RecyclerView>(R.id.playGameRv).adapter= GameAdapter()
        // The string resource holds markup that Html.fromHtml turns into styled text.
        itemView.findViewById<TextView>(R.id.emptyGameHintTv).text=Html.fromHtml(itemView.context.getString(R.string.home_me_game_empty_game))
    }

    private val MINUTE_MILLIS = 60 * 1000L
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS

    fun onBindViewHolder(model: PlayGameModel){
        // Seconds are dropped. For example, 5,400,000 ms gives hours 1 and minutes 30 and uses the
        // hour format, while 59,999 ms gives 0 and 0 and shows the zero format with "--".
        val hours=model.totalTime/HOUR_MILLIS
        val minutes=model.totalTime%HOUR_MILLIS/MINUTE_MILLIS
        if (hours==0L&&minutes==0L){
            itemView.findViewById<TextView>(R.id.playTimeTv).text=HtmlUtils.buildSpannedText(itemView.context.getString(R.string.home_me_game_time_format_minute_zero,"--"),HtmlTagHandler())
        }else if (hours==0L){
            itemView.findViewById<TextView>(R.id.playTimeTv).text=HtmlUtils.buildSpannedText(itemView.context.getString(
                    R.string.home_me_game_time_format_minute,
                    minutes.toString()),HtmlTagHandler())
        }else{
            itemView.findViewById<TextView>(R.id.playTimeTv).text=HtmlUtils.buildSpannedText(itemView.context.getString(
                    R.string.home_me_game_time_format_hour,
                    hours.toString()
                    ,minutes.toString())
                    ,HtmlTagHandler())

        }
        // A null list leaves the hint and list visibility as the previous bind or the layout set
        // them; an empty list shows the hint instead of the list.
        if (model.games!=null){
            if (model.games!!.isEmpty()){
                itemView.findViewById<TextView>(R.id.emptyGameHintTv).visibility=View.VISIBLE
                itemView.findViewById<RecyclerView>(R.id.playGameRv).visibility=View.GONE
            }else{
                itemView.findViewById<TextView>(R.id.emptyGameHintTv).visibility=View.GONE
                itemView.findViewById<RecyclerView>(R.id.playGameRv).visibility=View.VISIBLE
                (itemView.findViewById<RecyclerView>(R.id.playGameRv).adapter as GameAdapter).replaceAll(model.games!!)
            }
        }
    }

    /**
     * Registers a single item type, 0, that inflates home_me_play_game_item and creates a
     * GameViewHolder for each InstalledApp.
     */
    class GameAdapter : DataListAdapter<InstalledApp,GameViewHolder>(){
        init {
            addItemType(BaseMultiTypeAdapter.ItemType(0,R.layout.home_me_play_game_item,
                    InstalledApp::class.java,object : BaseMultiTypeAdapter.ViewHolderCreator {
                override fun create(itemView: View): BaseViewHolder {
                    return GameViewHolder(itemView)
                }
            }))
        }
    }

    class GameViewHolder(itemView: View?):BaseViewHolder(itemView){
        override fun onBindViewHolder(model: Any?, position: Int) {
            val installApp=model as InstalledApp?
            (itemView as GameIconCardView).let {
                ImageLoader.getInstance().loadImage(installApp?.iconPathUrl,it.getImageView())
            }
        }
    }
}
