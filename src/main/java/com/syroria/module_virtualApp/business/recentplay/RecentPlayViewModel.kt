/*
 * Feeds the recent-play page its app list and total play time through two LiveData fields. The
 * inner page loader posts the local list, asks a provider about withdrawn games, reports the list
 * size, starts a background storage-size pass and then subscribes to app changes. Apps that start
 * or install are queued in startGameList, and refreshGameStorageSize later recomputes their sizes.
 * Play time is published after the first successful load and again on each total-time change.
 */
package com.syroria.module_virtualApp.business.recentplay

import android.arch.lifecycle.MutableLiveData
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.page.PageLoader
import com.syroria.lib_support.page.PageViewModel
import com.syroria.lib_virtualApp.AppItem
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.module_virtualApp.R
import com.framework.net.ILoadPageEventListener
import com.framework.utils.UMengEventUtils
import com.pm.api.AppManagerHelper
import app.gamedetail.AppListChangeListener
import app.gamedetail.AppManager2
import app.gamedetail.AppModel
import app.gamedetail.GameInfoMultiProvider
import app.gamedetail.PlayTimeListener
import app.gamedetail.PlayTimeManager
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class RecentPlayViewModel : PageViewModel(), PlayTimeListener {

    private val gameListLoader = GameInfoMultiProvider()
    /**
     * Fetched by key from the application's service registry and cast; loadGameTime registers this
     * ViewModel as its listener.
     */
    private val playGameService = BaseApplication.getService("playGame") as PlayTimeManager


    val gameTimeLiveData: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val dataLiveData: MutableLiveData<List<AppItem>> by lazy { MutableLiveData<List<AppItem>>() }

    private val appListObserver = AppListObserver()

    /**
     * Assigned only near the end of AppListObserver.load, so refreshGameStorageSize and the
     * install and start callbacks rely on that load having run first.
     */
    private lateinit var startGameList: ArrayList<AppModel>

    override fun onFirstLoadSuccess() {
        super.onFirstLoadSuccess()
        loadGameTime()
    }

    /**
     * Publishes the current total at once and then registers for changes, so the value is set even
     * if no change ever arrives.
     */
    fun loadGameTime() {
        onTotalTimeChange(null)
        playGameService.addPlayGameTimeListener(this)
    }

    fun refreshGameStorageSize() {
        if(!startGameList.isEmpty()){
            // Passes a copy because the queue is cleared right after this call, while the size
            // pass reads its list later on an io thread.
            loadStorageSizes(ArrayList<AppModel>().apply { addAll(startGameList) })
            startGameList.clear()
        }
    }

    /**
     * Fills storageSize for each model on an io thread, casting each model to AppItem. It then
     * reposts a fresh app list on the main thread so observers pick up the new sizes.
     */
    private fun loadStorageSizes(list: List<AppModel>) {
        Observable.just(list)
                .observeOn(Schedulers.io())
                .map(object : Func1<List<AppModel>, Unit> {
                    override fun call(list: List<AppModel>) {
                        fillStorageSize(list)
                    }

                    private fun fillStorageSize(list: List<AppModel>) {
                        for (model in list) {
                            val packageName = model.packageName
                            val storage = AppManagerHelper.INSTANCE.space(packageName)
                            (model as AppItem).storageSize = storage
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Unit> {
                    override fun call(t: Unit) {
                        dataLiveData.value = VirtualAppManager.getInstance().getAppList(100L)
                    }
                })
    }

    override fun addPageLoader(pageLoaders: ArrayList<PageLoader>) {
        pageLoaders.add(appListObserver)
    }


    override fun configEmptyTip(): String {
        return BaseApplication.get().getString(R.string.recent_play_no_game_tip)
    }

    override fun onTotalTimeChange(app: AppModel?) {
        gameTimeLiveData.value = playGameService.totalPlayGameTime
    }

    private inner class AppListObserver : PageLoader, AppListChangeListener {
        override fun load() {
            onLoadBefore()
            dataLiveData.value = VirtualAppManager.getInstance().getAppList(100L)
            onLoadSuccess()

            var startTime: Long
            // When withdrawn-app ids exist, the provider loads their info. Each returned entry
            // whose id is not -1 is passed by package name to updateWithDrawGame.
            val withDrawIds = VirtualAppManager.getInstance().getAppIdListWithDraw(100L)
            if (!withDrawIds.isEmpty()) {
                startTime = System.currentTimeMillis()
                gameListLoader.setGameIds(withDrawIds)
                gameListLoader.loadData(object : ILoadPageEventListener {
                    override fun onSuccess() {
                        for (info in gameListLoader.getData()) {
                            if (info.id != -1L) {
                                VirtualAppManager.getInstance().updateWithDrawGame(info.packageName!!)
                            }
                        }
                        // Only refresh the list when the withdraw info arrived within 3 seconds
                        if (System.currentTimeMillis() - startTime < 3000) {
                            // A reply that arrives at, say, 3,500 ms still updates
                            // VirtualAppManager above but skips this repost.
                            dataLiveData.value =  VirtualAppManager.getInstance().getAppList(100L)
                        }
                    }

                    override fun onBefore() {
                    }

                    override fun onFailure(error: Throwable?, code: Int, content: String?, failureType: Int, result: JSONObject?) {
                    }

                })
            }

            val extMap = HashMap<String, String>()
            // Reports the number of rows just posted as the amount attribute of the exposure
            // event.
            extMap.put("amount", dataLiveData.value?.size.toString())
            UMengEventUtils.onEvent("exposure_mygame", extMap)

            // The size pass runs asynchronously, so the list posted above shows first and is
            // posted again once its sizes are filled.
            loadStorageSizes(dataLiveData.value as List<AppItem>)
            // A fresh queue is created on each load, before this observer subscribes to app-change
            // events.
            startGameList = ArrayList<AppModel>()
            (BaseApplication.getService("virtualApp") as AppManager2).addAppListChangeListener(this)
        }

        override fun isEmpty(): Boolean {
            return (dataLiveData.value as List<AppItem>).isEmpty()
        }

        /**
         * Additions and removals repost the list and mark the page loaded again. Installs only
         * queue the app for a later size refresh, and starts do both.
         */
        override fun onAppAdd(app: AppModel?) {
            reloadAppList()
        }

        override fun onAppRemove(app: AppModel?) {
            reloadAppList()
        }

        override fun onAppInstalled(app: AppModel?) {
            addToStartGameList(app)
        }

        override fun onAppStart(app: AppModel?) {
            reloadAppList()
            addToStartGameList(app)
        }

        private fun reloadAppList() {
            dataLiveData.value = VirtualAppManager.getInstance().getAppList(100L)
            onLoadSuccess()
        }

        private fun addToStartGameList(app: AppModel?) {
            if (app != null) {
                startGameList.add(app)
            }
        }

    }
}
