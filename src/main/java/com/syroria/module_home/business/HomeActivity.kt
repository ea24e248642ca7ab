package com.syroria.module_home.business

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.gamedetail.Router
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_virtualApp.DownloadCallback
import com.syroria.module_home.R

/**
 * The normal (not audited) home screen: hosts HomeFragment with its games index / rank / me tabs.
 * A new intent goes on to the fragment (BaseActivity.onNewIntent), which switches to the
 * "tab_indicator" tab; an intent with action "show_game_feedback" (sent when a game is left through
 * its shortcut button) opens the game feedback page for its "package_name". A finished silent
 * install asks the top activity (DownloadCallback) what to do; the current tab page answers.
 */
@Route(path = "/home/home")
class HomeActivity : BaseActivity(), DownloadCallback {

    private var homeFragment: HomeFragment? = null

    /**
     * Created on first call and reused on later calls.
     */
    override fun getMainFragment(): SupportFragment? {
        if (null == homeFragment) {
            homeFragment = HomeFragment()
        }
        return homeFragment
    }

    /**
     * The hosted HomeFragment; its HomeViewModel is shared with the tab pages.
     */
    val mainFragment: HomeFragment?
        @JvmName("getHomeFragment") get() = getMainFragment() as HomeFragment?

    override fun onGameDownloadSuc(packageName: String): String? {
        return homeFragment?.onGameDownloadSuc(packageName) ?: DownloadCallback.TYPE_SHOW_SNACK_BAR
    }

    private var lastBackPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showGameFeedbackIfAsked(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showGameFeedbackIfAsked(intent)
    }

    private fun showGameFeedbackIfAsked(intent: Intent?) {
        if (intent?.getStringExtra("action") == "show_game_feedback") {
            // Consumed once, so a recreated activity does not open the page again.
            intent.removeExtra("action")
            Router.getInstance().build("/virtualApp/feedback")
                    .withString("package_name", intent.getStringExtra("package_name"))
                    .navigation(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed: the first press shows a toast, a second press within 4000 ms
        // finishes.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 4000) {
                ToastUtils.showToast(getString(R.string.home_tab_back_exit), this)
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
