/*
 * Hosts the game update screen. onCreate reads the launch extras into fields, picks the screen
 * orientation, then calls super.onCreate; getMainFragment copies those fields onto a single reused
 * GameUpdateFragment, so the extras must be read first. A GameShortcutBtn is attached on create
 * and removed on destroy. finishWithoutTransition closes the screen after a short delay and skips
 * the exit animation.
 */
package com.syroria.lib_virtualApp.controllers

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.os.Handler
import app.gamedetail.LoginService
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_virtualApp.widget.GameShortcutBtn

@Route(path = "/virtualAppLib/update")
class GameUpdateActivity : BaseActivity() {
    var packName: String? = null
    var gameKey: String? = null
    var edition: Int = 0
    var isNeedLogin: Boolean = false
    var landSpace: Boolean = false
    private val loginService = BaseApplication.getService("login") as LoginService?
    private var gameUpdateFragment: GameUpdateFragment? = null
    var appName: String? = null
    var filePath: String? = null
    var notice = ""
    var buglyId: String = ""
    /**
     * Creates the fragment once, then copies every field onto it again on each call. A null string
     * field reaches the fragment as the text "null" through toString.
     */
    public override fun getMainFragment(): SupportFragment? {
        if (gameUpdateFragment == null) {
            gameUpdateFragment = GameUpdateFragment()
        }
        gameUpdateFragment?.appName = appName.toString()
        gameUpdateFragment?.packageName = packName.toString()
        gameUpdateFragment?.filePath = filePath.toString()
        gameUpdateFragment?.edition = edition
        gameUpdateFragment?.gameKey = gameKey.toString()
        gameUpdateFragment?.isNeedLogin = isNeedLogin
        gameUpdateFragment?.landSpace = landSpace
        gameUpdateFragment?.notice = notice
        gameUpdateFragment?.buglyId = buglyId
        return gameUpdateFragment
    }

    var btn = GameShortcutBtn(BaseApplication.get())


    override fun onCreate(savedInstanceState: Bundle?) {
        appName = intent?.extras?.getString("appName")
        packName = intent?.extras?.getString("pkg")
        filePath = intent?.extras?.getString("path")
        // getInt returns 0 for a missing key, so the throw only fires when the intent or its
        // extras are null. The getBoolean read below behaves the same way.
        edition = intent?.extras?.getInt("version") ?: throw NullPointerException()
        gameKey = intent?.extras?.getString("gameKey")
        isNeedLogin = intent?.extras?.getBoolean("isNeedLogin") ?: throw NullPointerException()
        notice = intent?.extras?.getString("notice") ?: ""
        // A missing buglyId becomes the string "null" here, whereas a missing notice falls back to
        // an empty string.
        buglyId = intent?.extras?.getString("buglyId").toString()
        // The login state is checked only when login is required, so loginService is dereferenced
        // only then, and a missing service throws here. A user who is not logged in always gets
        // portrait, whatever orientation the extras ask for.
        if (isNeedLogin && !loginService!!.isLogin()) {
            landSpace = false
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        } else {
            // Values 0 and 2 both give portrait, and any other value gives landscape. A missing
            // key reads as 0, so it gives portrait.
            if (intent?.extras?.getInt("screenOrientation") == 0) {
                landSpace = false
                requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            } else if (intent?.extras?.getInt("screenOrientation") == 2) {
                landSpace = false
                requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            } else {
                landSpace = true
                requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        // Orientation and landSpace are set before super.onCreate, so they are already in place
        // when the base setup runs.
        super.onCreate(savedInstanceState)
        btn.addShortcutView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        btn.removeViewImmediate(this)
    }

    // Back presses are ignored while the update screen is shown.
    override fun onBackPressed() {

    }

    fun finishWithoutTransition() {
        // Waits 500 ms on the current looper, then finishes and passes 0, 0 to suppress the exit
        // animation.
        Handler().postDelayed({

            super.finish()
            this.overridePendingTransition(0, 0)
        }, 500)

    }


}
