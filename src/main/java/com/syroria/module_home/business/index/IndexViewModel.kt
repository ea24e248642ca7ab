/*
 * Backs the home index page as a paging view model whose repository is an IndexPagingController.
 * It is also its own coroutine scope, backed by a MainScope that is cancelled in onCleared. After
 * the first successful load it requests recommended games and recently played games, starts the
 * daily tweet load and lazily initialises the home view model. A manual reload refreshes the daily
 * tweet and the tweet-game list. initLoad runs an upgrade check and a play-time fetch when
 * pageStatus.status is 0, then defers to the base load.
 */
package com.syroria.module_home.business.index

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModelProviders
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.paging.net.NetworkPagingViewModelNew
import com.syroria.lib_upgrade.AppUpgradeController
import com.syroria.lib_virtualApp.AppItem
import com.syroria.module_home.business.HomeActivity
import com.syroria.module_home.business.HomeViewModel
import com.syroria.module_home.business.index.recGame.RecGameViewModel
import com.syroria.module_home.business.index.tweetsGame.TweetGameViewModel
import app.gamedetail.PlayTimeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class IndexViewModel : NetworkPagingViewModelNew<IndexPagingController>(), CoroutineScope {
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops any daily tweet coroutine still running once the view model
        // is discarded.
        scope.cancel()
    }

    override var dataRepository: IndexPagingController = IndexPagingController()

    /**
     * Created on first access, which onFirstLoadSuccess triggers; it gets this view model as its
     * owner.
     */
    val recGameViewModel: RecGameViewModel by lazy {
        RecGameViewModel(this)
    }

    val recentPlayGameLiveData: MutableLiveData<List<AppItem>> by lazy {
        MutableLiveData<List<AppItem>>()
    }

    val tweetGameViewModel by lazy {
        TweetGameViewModel(this)
    }

    override fun onFirstLoadSuccess() {
        super.onFirstLoadSuccess()
        recGameViewModel.request()
        dataRepository.loadRecentPlayGame()
        loadDailyTweetData()
        // Casts paging to a BasePageFragment hosted by HomeActivity and requires mainFragment to
        // be non-null; if either assumption fails, this throws.
        ViewModelProviders.of(((paging as BasePageFragment<*>).activity as HomeActivity).mainFragment!!).get(HomeViewModel::class.java).lazyInit()
    }

    override fun onManualLoadSuccess() {
        super.onManualLoadSuccess()
        loadDailyTweetData()
        loadTweetGameModel()
    }

    fun loadTweetGameModel() {
        tweetGameViewModel.setValue(dataRepository.indexDataProvider.indexTweetGameList)
    }

    fun loadDailyTweetData() {
        // When the provider's hideGuessLike flag is set, no coroutine is launched and the daily
        // tweet is not loaded.
        if (!dataRepository.indexDataProvider.hideGuessLike) {
            launch {
                dataRepository.initDailyTweet()
            }
        }
    }

    override fun initLoad() {
        // Only status 0 runs the upgrade check and the play-game fetch; any other status goes
        // straight to the base load.
        if (pageStatus.status == 0) {
            AppUpgradeController.getInstance().checkStableUpgrade()
            val playTimeManager = BaseApplication.getService("playGame") as PlayTimeManager
            playTimeManager.fetchPlayGame()
        }
        super.initLoad()
    }
}
