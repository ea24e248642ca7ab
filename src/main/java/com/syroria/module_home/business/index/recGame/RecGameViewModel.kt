/*
 * Decides whether the home index shows a game promoted by the install channel, and falls back to
 * the index view model's tweet game otherwise. request reads a module switch and the channel
 * extras, sets gameId and starts the load. On success the model is published through
 * recGameLiveData and this object registers for app status changes of that package. onStatusChange
 * then forwards each status to appStatusLiveData.
 */
package com.syroria.module_home.business.index.recGame

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.text.TextUtils
import app.gamedetail.AppManager2
import app.gamedetail.AppStatusListener
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ChannelUtil
import com.syroria.lib_utils.utils.ModuleInitializer
import com.syroria.module_home.business.index.IndexViewModel
import com.framework.net.ILoadPageEventListener
import com.framework.utils.NumberUtils
import org.json.JSONObject

class RecGameViewModel(val viewModel: IndexViewModel) : ViewModel(), AppStatusListener {
    val recGameLiveData: MutableLiveData<RecGameModel> by lazy { MutableLiveData<RecGameModel>() }
    val recGameDataProvider: RecGameDataProvider by lazy { RecGameDataProvider() }
    private var appStatus: Int = 0

    val appStatusLiveData by lazy { MutableLiveData<Int>() }

    var isShowRecGame = false

    fun request() {
        // Defaults to true when the key is unset. False skips the network call and goes straight
        // to the fallback check below.
        var isRequest = ModuleInitializer.getBoolean(RecGameViewHolder.KEY, true)
        if (isRequest) {
            // the recommended game id comes from the channel's extra data
            val extMap = ChannelUtil.getExtMap(BaseApplication.get())
            // Only extras with action "index" and a non-empty game_id qualify. For example, action
            // "detail" clears isRequest, so the tweet game loads instead.
            if (extMap == null || extMap["action"] != "index" || TextUtils.isEmpty(extMap["game_id"])) {
                isRequest = false
            } else {
                recGameDataProvider.gameId = NumberUtils.toLong(extMap["game_id"])

                recGameDataProvider.loadData(object : ILoadPageEventListener {
                    override fun onBefore() {

                    }

                    override fun onSuccess() {
                        // Once set, a later request call without qualifying extras no longer loads
                        // the fallback.
                        isShowRecGame = true
                        recGameLiveData.value = recGameDataProvider.model
                        (BaseApplication.getService("virtualApp") as AppManager2?)!!.addAppStatusListener(this@RecGameViewModel, recGameDataProvider.model.packageName, recGameDataProvider.model.status)
                    }

                    // A failed load shows the tweet game instead.
                    override fun onFailure(error: Throwable?, code: Int, content: String?, failureType: Int, result: JSONObject?) {
                        viewModel.loadTweetGameModel()
                    }

                })
            }
        }

        if (!isRequest) {
            if (!isShowRecGame) {
                viewModel.loadTweetGameModel()
            }
        }
    }

    /**
     * Only the status is kept. packageName and progress are not used.
     */
    override fun onStatusChange(packageName: String, status: Int, progress: Int) {
        appStatus = status
        appStatusLiveData.value = appStatus
    }
}
