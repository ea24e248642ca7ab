/*
 * Decides, when a game's feedback dialog opens, whether to ask for a rating, show a feedback form
 * or close at once. It looks up the game's record through the virtualApp service and this
 * session's play time through the playGame service. It then either routes to the appraise page or
 * creates a FeedbackFragment, which getMainFragment later hands out with the package name
 * attached.
 */
package com.syroria.module_virtualApp.business.feedback

import android.os.Bundle
import app.gamedetail.AppManager2
import app.gamedetail.PlayTimeManager
import app.gamedetail.Router
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_support.dialog.DialogActivity
import com.syroria.lib_utils.utils.LogUtils
import kotlin.jvm.JvmField

@Route(path = "/virtualApp/feedback")
class FeedbackActivity : DialogActivity() {

    @JvmField
    @Autowired(name = "package_name")
    var gamePackageName: String? = ""

    /**
     * Stays null unless the short-session branch chooses the feedback form; null after the checks
     * closes the activity.
     */
    private var mainFragment: FeedbackFragment? = null

    companion object {
        const val TAG = "PlayGameStatMgr"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gamePackageName?.let { packageName ->
            (BaseApplication.getService("virtualApp") as AppManager2).getAppModel(packageName)
                    ?.let { model ->
                        val pgm = BaseApplication.getService("playGame") as PlayTimeManager
                        //获取一次展示中的游戏时长
                        val d = pgm.getSessionPlayGameTime(packageName)
                        //重置玩游戏的时长
                        pgm.clearSessionPlayGameTime(packageName)
                        // The session time is read into d before it is cleared, so d holds only
                        // play since the last clear and the next launch counts from zero.
                        LogUtils.d(TAG, "本次启动游戏玩的时间$d")
                        LogUtils.d(TAG, "玩游戏总时间：${model.playGameDuration}")
                        // 8 * 60 * 1000L is 480,000 ms, eight minutes; e.g. a 10-minute total
                        // routes to appraise, while a 5-minute total with a 10-second session
                        // falls to the feedback check.
                        if (model.playGameDuration > 8 * 60 * 1000L) {
                            // A missing or null flag counts as not yet rated; only an explicit
                            // true skips the prompt.
                            if ((model.getDownloadExtraData("va_game_is_appraise") as Boolean?) != true) {
                                // The appraise page opens as its own route, so mainFragment stays
                                // null and this activity finishes below.
                                Router.getInstance()
                                        .build("/virtualApp/appraise")
                                        .withString("package_name", packageName)
                                        .navigation()
                            }
                        } else if (d < 15 * 1000) {
                            //小于15s的反馈
                            if ((model.getDownloadExtraData("va_game_is_feedback") as Boolean?) != true) {
                                mainFragment = FeedbackFragment()
                                startMainFragment()
                            }
                        }
                    }

            // Closes the dialog when no model was found or no form was chosen.
            if (mainFragment == null) {
                finish()
            }
        }
    }

    override fun getMainFragment(): SupportFragment? {
        // Copies the package name onto the fragment on every call; returns null when no form was
        // chosen.
        mainFragment?.gamePackageName = gamePackageName
        return mainFragment
    }
}
