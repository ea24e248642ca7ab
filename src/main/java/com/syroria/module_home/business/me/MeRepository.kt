package com.syroria.module_home.business.me

import app.gamedetail.PlayTimeManager
import app.gamedetail.UnreadCallback
import app.gamedetail.UnreadService
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingRepository
import com.syroria.lib_upgrade.AppUpgradeController
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.lib_virtualApp.database.entity.InstalledApp
import com.syroria.lib_widget.recycleView.ListAction
import com.syroria.module_home.R
import com.syroria.module_home.business.config.ConfigKeys
import com.framework.config.Config
import com.framework.net.ILoadPageEventListener
import org.json.JSONObject

/**
 * Data of the "me" page: the menu (built locally), the settings red dot (a newer app version), the
 * played-games card and the red dots of the system message and feedback rows.
 */
class MeRepository : NetworkPagingRepository<PagingItem>() {

    private val menuProvider = MeMenuProvider()

    override fun getNetworkPagingDataProvider(): NetworkPagingProvider<PagingItem> = menuProvider

    private val meViewModel: MeViewModel
        get() = viewModel as MeViewModel

    /**
     * Shows the settings red dot when the stable upgrade check found a newer version, now or when
     * it answers later.
     */
    fun initSettingRed() {
        val controller = AppUpgradeController.getInstance()
        if (controller.hasNewVersion) {
            setSettingRed(true)
        }
        controller.setAppUpgradeListener(upgradeListener)
    }

    private val upgradeListener = object : AppUpgradeController.UpgradeResultListener {
        override fun onCheckResult(upgradeKind: String?, success: Boolean, thereNewVersion: Boolean) {
            if (success) {
                setSettingRed(thereNewVersion)
            }
        }
    }

    private fun setSettingRed(red: Boolean) {
        meViewModel.isSettingRed = red
        meViewModel.settingRedLiveData.postValue(red)
    }

    /**
     * The played games (newest first) and the total play time.
     */
    fun initPlayGameData() {
        val model = meViewModel.playGameModel
        model.games = VirtualAppManager.getInstance().getAppListExceptWithDraw(Long.MAX_VALUE)
                .filter { it.hasPlay && it is InstalledApp }
                .map { it as InstalledApp }
        val playTimeManager = BaseApplication.getService("playGame") as PlayTimeManager?
        model.totalTime = playTimeManager?.totalPlayGameTime ?: 0L
        meViewModel.playGameLiveData.postValue(model)
    }

    private var systemMessageCallback: UnreadCallback? = null

    fun initSystemMessage() {
        updateMenuRed(MeMenuAdapter.MENU_SYSTEM_MESSAGE,
                !Config.getValue<Boolean>(ConfigKeys.UNREAD_ME_TAB_ITEM_SYSTEM_MESSAGE_UNREAD))
        if (systemMessageCallback == null) {
            systemMessageCallback = object : UnreadCallback {
                override fun change(isRead: Boolean) {
                    Config.setValue(ConfigKeys.UNREAD_ME_TAB_ITEM_SYSTEM_MESSAGE_UNREAD, isRead)
                    updateMenuRed(MeMenuAdapter.MENU_SYSTEM_MESSAGE, !isRead)
                }

                override fun tag(): String = "me"
            }
            (BaseApplication.getService("systemMessage") as? UnreadService)?.addUnreadListener(systemMessageCallback!!)
        }
    }

    /**
     * Feedback callbacks are followed until removeFeedback.
     */
    private var feedbackFollowed = false
    private var feedbackCallback: UnreadCallback? = null

    fun initFeedback() {
        feedbackFollowed = true
        updateMenuRed(MeMenuAdapter.MENU_FEEDBACK,
                !Config.getValue<Boolean>(ConfigKeys.UNREAD_ME_TAB_ITEM_FEEDBACK_UNREAD))
        if (feedbackCallback == null) {
            feedbackCallback = object : UnreadCallback {
                override fun change(isRead: Boolean) {
                    Config.setValue(ConfigKeys.UNREAD_ME_TAB_ITEM_FEEDBACK_UNREAD, isRead)
                    if (feedbackFollowed) {
                        updateMenuRed(MeMenuAdapter.MENU_FEEDBACK, !isRead)
                    }
                }

                override fun tag(): String = "me"
            }
            (BaseApplication.getService("feedback") as? UnreadService)?.addUnreadListener(feedbackCallback!!)
        }
    }

    fun removeFeedback() {
        feedbackFollowed = false
    }

    private fun updateMenuRed(type: Int, red: Boolean) {
        val menu = menuProvider.menus.firstOrNull { it.type == type } ?: return
        if (menu.hasRed == red) return
        menu.hasRed = red
        try {
            meViewModel.dataLiveData.postValue(object : ListAction<PagingItem> {
                override fun getModel(): PagingItem? = menu

                override fun action(): String = ListAction.action_update
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The menu rows, built locally: no request is made.
     */
    class MeMenuProvider : NetworkPagingProvider<PagingItem>() {
        val menus = ArrayList<MeMenuModel>()

        override fun getApiType(): Int = 4

        override fun getFirstPageModel(): PagingItem? = null

        override fun loadData(listener: ILoadPageEventListener?) {
            listener?.onBefore()
            clearAllData()
            parseResponseData(null)
            dataLoaded = true
            haveMore = false
            listener?.onSuccess()
        }

        override fun parseResponseData(content: JSONObject?) {
            val context = BaseApplication.get()
            if (menus.isEmpty()) {
                menus.add(MeMenuModel(MeMenuAdapter.MENU_FEEDBACK,
                        context.getString(R.string.home_me_menu_feedback),
                        context.getString(R.string.home_me_menu_feedback_desc),
                        R.mipmap.home_me_menu_feedback))
                menus.add(MeMenuModel(MeMenuAdapter.MENU_GAME_RECHARGE,
                        context.getString(R.string.home_me_menu_game_recharge),
                        context.getString(R.string.home_me_menu_game_recharge_desc),
                        R.mipmap.home_me_menu_game_recharge))
                menus.add(MeMenuModel(MeMenuAdapter.MENU_SYSTEM_MESSAGE,
                        context.getString(R.string.home_me_menu_system_message),
                        context.getString(R.string.home_me_menu_system_message_desc),
                        R.mipmap.home_me_menu_system_message))
            }
            pageList.addAll(menus)
        }
    }
}
