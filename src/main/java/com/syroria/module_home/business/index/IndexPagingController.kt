/*
 * Pages the home game list. IndexDataProvider serves the index pages, and GroupGameDataProvider is
 * the second provider, linked to the first for its group id. The controller registers itself for
 * app list changes and answers each one by refreshing the recently played list on IndexViewModel.
 * It also loads the daily tweet card into the model shared with IndexDataProvider and pushes
 * status updates as ListAction updates. Both paths cast viewModel to IndexViewModel.
 */
package com.syroria.module_home.business.index

import android.arch.paging.PagedList
import android.util.Log
import app.gamedetail.AppListChangeListener
import app.gamedetail.AppManager2
import app.gamedetail.AppModel
import app.gamedetail.GameRelateProvider
import app.gamedetail.loadDataSync
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_support.paging.net.NetworkPagingRepository
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.lib_widget.recycleView.ListAction

/**
 * #游戏列表数据controller
 */



class IndexPagingController : NetworkPagingRepository<PagingItem>(), AppListChangeListener {

    companion object {
        /**
         * Used both as the page size and as the initial load size hint.
         */
        private const val PAGE_SIZE = 60
        private const val PREFETCH_DISTANCE = 4
        private const val ENABLE_PLACEHOLDERS = false
    }

    private val virtualAppService =BaseApplication.getService("virtualApp") as AppManager2

    val indexDataProvider = IndexDataProvider()

    override fun getNetworkPagingDataProvider(): IndexDataProvider = indexDataProvider

    // After the index pages, the group named by the first page's last_group_id goes on loading.
    private val groupGameDataProvider = GroupGameDataProvider().apply { indexDataProvider = this@IndexPagingController.indexDataProvider }

    override fun getNetworkPagingTwoDataProvider(): NetworkPagingProvider<PagingItem> = groupGameDataProvider

    override fun getPagedListConfig(): PagedList.Config {
        return PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .setEnablePlaceholders(ENABLE_PLACEHOLDERS)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .build()
    }

    override fun getEmptyTip(): String = "无数据哦"

    private val dailyTweetDataProvider by lazy { GameRelateProvider() }

    init {
        // Registration happens on construction, so every instance listens from the start.
        virtualAppService.addAppListChangeListener(this)
    }

    // 加载状态: 0 loading, 1 成功, 2 失败
    suspend fun initDailyTweet() {
        // Sharing the instance lets the loader fill the same object that IndexDataProvider places
        // in pageList.
        dailyTweetDataProvider.indexDailyTweetModel = indexDataProvider.indexDailyTweetModel
        if (dailyTweetDataProvider.indexDailyTweetModel.loadingStatus != 1) {
            // 尚未加载成功, 展示loading
            updateDailyTweetModel(0)
        }
        // loadDataSync suspends until the load finishes, and its Boolean result selects the final
        // status.
        if (dailyTweetDataProvider.loadDataSync()) {
            updateDailyTweetModel(1)
        } else {
            if (dailyTweetDataProvider.indexDailyTweetModel.loadingStatus != 1) {
                // 已加载成功时不再设置为失败
                updateDailyTweetModel(2)
            }
        }
    }

    /**
     * Sets the status on the shared model, then posts an update action for it. An exception here,
     * such as a failed cast or an unset viewModel, is only logged.
     */
    private fun updateDailyTweetModel(status: Int) {
        indexDataProvider.indexDailyTweetModel.loadingStatus = status
        try {
            (viewModel as IndexViewModel).dataLiveData.value = object : ListAction<PagingItem> {
                override fun getModel(): PagingItem? = indexDataProvider.indexDailyTweetModel

                override fun action(): String {
                    return ListAction.action_update
                }
            }
        } catch (e: Exception) {
            Log.d("updateDailyTweetModel", e.toString())
        }
    }

    /**
     * All five callbacks do the same thing: reload the recently played list, whatever the app
     * change.
     */
    override fun onAppAdd(appModel: AppModel?) {
        loadRecentPlayGame()
    }

    override fun onAppRemove(appModel: AppModel?) {
        loadRecentPlayGame()
    }

    override fun onAppSoldOutChange(appModel: AppModel?) {
        loadRecentPlayGame()
    }

    override fun onAppInstalled(appModel: AppModel?) {
        loadRecentPlayGame()
    }

    override fun onAppStart(appModel: AppModel?) {
        loadRecentPlayGame()
    }

    /**
     * The list replaces the LiveData value as a whole. Unlike updateDailyTweetModel, this cast is
     * not wrapped in try/catch.
     */
    fun loadRecentPlayGame() {
        (viewModel as IndexViewModel).recentPlayGameLiveData.value = VirtualAppManager.getInstance().getAppListExceptWithDraw(14L)
    }
}
