/*
 * Hosts the game detail page reached at route /virtualApp/gameDetail. It takes the game id, video
 * progress and source from the intent, or the id from a web launch URI, and hands them to a single
 * GameDetailController fragment. It forwards download-success callbacks to that fragment, and on
 * finish it records the current video position and URL in the shared video manager.
 */
package com.syroria.module_virtualApp.business.gamedetail.controllers

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_utils.utils.IntentUtils
import com.syroria.lib_video.VideoPlayerManager as VideoManager
import com.syroria.lib_virtualApp.DownloadCallback
import com.framework.utils.NumberUtils
import kotlin.jvm.JvmField

@Route(path = "/virtualApp/gameDetail")
class GameDetailActivity : BaseActivity(), DownloadCallback {
    private var detailFragment: GameDetailController? = null

    @Autowired(name = "id")
    @JvmField
    var id = 0

    @Autowired(name = "videoProgress")
    @JvmField
    var videoProgress = 0

    @Autowired(name = "source")
    @JvmField
    var source = ""

    override fun initData() {
        if (IntentUtils.isStartByWeb(this)) {
            // When the page is launched from the web, the gameId URI parameter replaces the
            // autowired id, so initData has to run before getMainFragment passes the id on.
            id = NumberUtils.toInt(IntentUtils.getUriParams(intent)["gameId"])
        }
    }

    override fun getMainFragment(): SupportFragment? {
        // The fragment is created once and then reused. The setters run on every call, so the
        // fragment always gets the current field values.
        if (detailFragment == null) {
            detailFragment = GameDetailController()
        }
        detailFragment?.apply {
            setGameId(this@GameDetailActivity.id)
            setVideoProgress(this@GameDetailActivity.videoProgress)
            setSource(this@GameDetailActivity.source)
        }

        return detailFragment
    }

    override fun onGameDownloadSuc(packageName: String): String? {
        // Returns null when getMainFragment has not yet created the fragment.
        return detailFragment?.onGameDownloadSuc(packageName)
    }

    override fun finish() {
        super.finish()
        // Keep the playback state so the video can resume where the detail page left it
        var currentPlayer =
            VideoManager.getInstance().getPageCurrentPlayer(hashCode().toString())
        // The player is looked up by this activity's hashCode as the page key. If no player is
        // registered under it, nothing is saved.
        if (currentPlayer != null) {
            VideoManager.getInstance().gameDetailExitProgress =
                currentPlayer.getCurrentPositionWhenPlaying()
            VideoManager.getInstance().gameDetailExitVideoUrl = currentPlayer.mUrl
        }
    }
}
