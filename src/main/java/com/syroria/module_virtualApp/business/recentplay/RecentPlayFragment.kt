/*
 * Shows the recently played games in a list topped by a header with the total play time. initView
 * sets up the list, header and click handling. onCreate subscribes to the view model's list and
 * play-time LiveData, and onResume asks for fresh data each time the page returns. Click handlers
 * look items up in the view model's current list by position, so that list and the adapter's rows
 * need to stay aligned.
 */
package com.syroria.module_virtualApp.business.recentplay

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import android.widget.TextView
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.syroria.lib_virtualApp.AppItem
import app.gamedetail.AppInfo2 as IAppModel
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.lib_widget.html.HtmlTagHandler
import com.syroria.lib_widget.html.HtmlUtils
import com.syroria.module_virtualApp.R
import com.framework.utils.UMengEventUtils
import app.gamedetail.AppManager2
import app.gamedetail.Router
import kotlinx.android.synthetic.main.va_recent_play_fragment.*

class RecentPlayFragment : BasePageFragment<RecentPlayViewModel>() {

    //游戏列表适配器
    private val recentPlayAdapter = RecentPlayAdapter(R.layout.va_recent_play_list_item)
    // Units used to split the total play time: 60,000 ms per minute and 3,600,000 ms per hour.
    private val minuteMillis = 1000L * 60L
    private val hourMillis = minuteMillis * 60L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        pageDataViewModel.dataLiveData.observe(this, Observer {
            // An empty list is ignored, so the previous rows stay on screen. A non-empty one is
            // copied into a fresh ArrayList, so the adapter holds its own list apart from the
            // LiveData value.
            if (!it!!.isEmpty()) {
                val newData = ArrayList<AppItem>()
                newData.addAll(it)
                recentPlayAdapter.setNewData(newData)
                recentPlayAdapter.notifyDataSetChanged()
            }
        })

        pageDataViewModel.gameTimeLiveData.observe(this, Observer {
            if (it != null) {
                // Example: 5,400,000 ms gives hour 1 and minutesLeft 30 (the remainder 1,800,000
                // divided by 60,000). Anything below 60,000 ms gives 0 and 0.
                val hour = it / hourMillis//小时数
                val minutesLeft = it % hourMillis / minuteMillis //分钟数
                // Under one minute the header shows "--". Under an hour it shows only minutes;
                // otherwise it shows hours and minutes, each built through the HTML tag handler.
                if (hour == 0L && minutesLeft == 0L) {
                    recentPlayAdapter.headerLayout.findViewById<TextView>(R.id.playTimeTv).text = HtmlUtils.buildSpannedText(ApplicationProvider.get().application.getString(R.string.va_recent_play_game_time_format_minute_zero, "--"), HtmlTagHandler())
                } else {
                    if (hour == 0L) {
                        recentPlayAdapter.headerLayout.findViewById<TextView>(R.id.playTimeTv).text = HtmlUtils.buildSpannedText(ApplicationProvider.get().application.getString(R.string.va_recent_play_game_time_format_minute, minutesLeft.toString()), HtmlTagHandler())
                    } else {
                        recentPlayAdapter.headerLayout.findViewById<TextView>(R.id.playTimeTv).text = HtmlUtils.buildSpannedText(ApplicationProvider.get().application.getString(R.string.va_recent_play_game_time_format_hour, hour.toString(), minutesLeft.toString()), HtmlTagHandler())
                    }
                }
            }
        })
    }

    override fun getLayoutID(): Int {
        return R.layout.va_recent_play_fragment
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page reloads both the game list and the
        // storage size.
        pageDataViewModel.initLoad() //最近游戏数据
        pageDataViewModel.refreshGameStorageSize() //清除数据大小
    }


    override fun initView() {
        val rvRecentPlayDecoration = RecentPlayItemDecoration()
        rvRecentPlayDecoration.setSpaceDpLeft(73f)
        rvRecentPlay.addItemDecoration(rvRecentPlayDecoration)

        val recentPlayManager: LinearLayoutManager = LinearLayoutManager(context)
        rvRecentPlay.layoutManager = recentPlayManager
        rvRecentPlay.adapter = recentPlayAdapter
        (rvRecentPlay.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The parent is passed only to give the header proper layout params. The header is not
        // attached here but handed to the adapter, and the play-time observer later writes into
        // it.
        val headView = layoutInflater.inflate(R.layout.va_recent_play_list_item_head, rvRecentPlay.parent as ViewGroup, false)
        recentPlayAdapter.addHeaderView(headView)
        recentPlayAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.bt_start_play -> {
                    // Stamps the source into the item's extraData before launching it through the
                    // service registered as "virtualApp".
                    var download = pageDataViewModel.dataLiveData.value?.get(position) as IAppModel
                    JsonUtilsExt.putObject("source", "我的游戏页", download.extraData)
                    var downloadApp = BaseApplication.getService("virtualApp") as AppManager2
                    downloadApp.launchApp(pageDataViewModel.dataLiveData.value?.get(position) as IAppModel)
                }

                R.id.csl_recent_play_item -> {
                    // The detail page gets a 1-based game_order, while the analytics event below
                    // reports the 0-based position.
                    Router.getInstance().build("/virtualApp/gameDetail")
                        .withInt("id", (pageDataViewModel.dataLiveData.value?.get(position) as IAppModel).appId)
                        .withString(
                            "source",
                            JsonUtilsExt.easyComposeJson(
                                "source", "我的游戏页",
                                "game_order", (position + 1).toString()
                            ).toString()
                        )
                        .navigation()

                    UMengEventUtils.onEvent(
                        "exposure_gamedetail",
                        "name", (pageDataViewModel.dataLiveData.value?.get(position) as IAppModel).appName,
                        "source", "homepage",
                        "list", "0",
                        "order", position.toString()
                    )
                }
                // Hands the item currently at this position in the view model's list to
                // VirtualAppManager for deletion.
                R.id.tv_delete ->
                    VirtualAppManager.getInstance().deleteAppItem(context!!, pageDataViewModel.dataLiveData.value?.get(position)!!)
            }
        }
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
