/*
 * Shows a loading screen while a game package is installed through VirtualAppManager and then
 * launched, with a TextProgressBar advanced by the inner LoadTimer. initView picks one of two
 * paths. When no login is needed, it installs and launches straight away. Otherwise it waits for
 * LoginService, installs in doGameInstall, and launches through authAndLaunch. hasStartGame is
 * shared by the launch paths and onPause, so that the host activity is finished once a launch has
 * begun. The loadTimer flags hasInstalled and installedSuccess are set by the install code and
 * decide which progress formula each timer run uses.
 */
package com.syroria.lib_virtualApp.controllers

import android.arch.lifecycle.Lifecycle
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.syroria.lib_dialog.AuthLoadingDialog
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.controllers.PageTimer
import com.syroria.lib_virtualApp.R
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.TextProgressBar
import com.framework.net.ILoadPageEventListener
import com.framework.utils.TaskUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.gamedetail.LoginListener
import app.gamedetail.LoginService
import app.gamedetail.UserInfo

import org.json.JSONObject

/**
 * packageName, filePath, gameKey and appName are lateinit, so they must be assigned before
 * initView or the login and auth callbacks read them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class GameUpdateFragment : BasePageFragment<GameUpdateViewModel>(), LoginListener {
    companion object {
        /**
         * Passed as the interval of every LoadTimer this fragment creates.
         */
        const val LOAD_TIMER = 200L
    }

    var edition = 0
    var isNeedLogin = false
    var landSpace = false
    /**
     * Set to true only inside the launch paths, and read by onPause.
     */
    private var hasStartGame = false
    private var loadingDialog: AuthLoadingDialog? = null
    private var loadTimer: LoadTimer? = null
    lateinit var appName : String
    lateinit var filePath : String
    lateinit var gameKey: String
    lateinit var packageName: String
    var notice: String = ""
    var buglyId: String = ""

    /**
     * Looked up by the key "login" when the fragment is constructed; the cast throws
     * ClassCastException if that service is not a LoginService.
     */
    private val loginService: LoginService =
        BaseApplication.getService("login") as LoginService

    override fun onResume() {
        super.onResume()
        pageDataViewModel.initLoad()
    }

    override fun getLayoutID(): Int {
        // landSpace must be set before the layout is requested, because it picks between the
        // landscape and portrait layouts.
        return if (landSpace) R.layout.lib_va_fragment_game_update_land
        else R.layout.lib_va_fragment_game_update
    }

    override fun initView() {
        val imageView = view?.findViewById<ImageView>(R.id.imageLoading)
        ImageLoader.getInstance().loadImage(
            VirtualAppManager.getInstance().getAppItem(packageName)?.iconPathUrl,
            imageView
        )

        val tvName = view?.findViewById<BaseTextView>(R.id.tvGameName)
        if (tvName != null) {
            val item = VirtualAppManager.getInstance().getAppItem(packageName)
            tvName.text = item?.appName
        }

        // With no notice, the progress timer starts at once. With a notice, the tips view shows
        // the notice instead, and the timer is started later by the launch path.
        if (notice.isEmpty()) {
            if (loadTimer == null) {
                loadTimer =
                    LoadTimer(lifecycle, contentView, LOAD_TIMER)
            }
            // Reads the install status before the first run, since hasInstalled takes precedence
            // over every other branch in LoadTimer.run.
            loadTimer?.hasInstalled = VirtualAppManager.getInstance().getAppInstallStatus(packageName)
            loadTimer?.run()
        } else {
            val tvTips = view!!.findViewById<TextView>(R.id.tv_tips)
            tvTips.visibility = View.VISIBLE
            val tvTips2 = view!!.findViewById<TextView>(R.id.tv_tips)
            tvTips2.text = notice
        }

        // Without login the game is installed and launched directly, with no auth step. With
        // login, the launch waits for the user and goes through authAndLaunch.
        if (!isNeedLogin) {
            // Nothing is installed or launched while the application is in the background.
            if (BaseApplication.isForeGround()) {
                CoroutineScope(Dispatchers.Main).launch {
                    var isFirstInstall: Boolean = false
                    withContext(Dispatchers.IO) {
                        // Set before installing, so pausing during the install already finishes
                        // the host activity.
                        hasStartGame = true
                        val item = VirtualAppManager.getInstance().getAppItem(packageName)
                        // Only when a notice is shown and the game has not been played does this
                        // wait 2 seconds, leaving the notice visible, before starting the progress
                        // timer.
                        if (item != null && notice.isNotEmpty() && !item.hasPlay) {
                            delay(2000)
                            if (loadTimer == null) {
                                loadTimer =LoadTimer(
                                    lifecycle,
                                    contentView,
                                    LOAD_TIMER
                                )
                            }
                            loadTimer?.hasInstalled = VirtualAppManager.getInstance()
                                .getAppInstallStatus(
                                    packageName
                                )
                            loadTimer?.run()
                        }
                        // A true result means a first install, and only then is the app marked
                        // installed back on the main dispatcher.
                        isFirstInstall = VirtualAppManager.getInstance().gameInstall(
                            packageName,
                            filePath,
                            edition
                        )
                    }
                    if (isFirstInstall) {
                        VirtualAppManager.getInstance()
                            .setAppInstalled(packageName)
                    }

                    withContext(Dispatchers.IO) {
                        // Has no effect on the bar while hasInstalled is true, because that branch
                        // is checked first in run.
                        loadTimer?.installedSuccess = true
                        VirtualAppManager.getInstance().gameLaunch(packageName, landSpace, buglyId)
                    }
                    // Reported on the main dispatcher, after gameLaunch has returned on IO.
                    VirtualAppManager.getInstance().gameInstallComplete(packageName, filePath, edition, buglyId)
                }
            }
        } else {
            // A logged-in user with no current user info gets no install here; the install then
            // waits for onLoginStatusChange.
            if (loginService.isLogin()) {
                loginService.addLoginListener(this)
                loginService.getCurrentUserInfo()?.let {
                    doGameInstall()
                }
            } else {
                // Opens the login view after 1000 ms, tagged with the game name. The listener
                // registered below resumes the flow through onLoginStatusChange or onLoginCancel.
                imageView!!.postDelayed({
                    val bundle = Bundle()
                    bundle.putString("login_source", "game")
                    bundle.putString("login_from_game_name", appName)
                    loginService.openLoginView(bundle)
                }, 1000)
                loginService.addLoginListener(this)
            }

        }

    }

    /**
     * Installs on IO and marks a first install as installed. It continues to authAndLaunch only
     * when gameInstallComplete returns true.
     */
    private fun doGameInstall() {
        if (BaseApplication.isForeGround()) {
            CoroutineScope(Dispatchers.Main).launch {
                var isFirstInstall = false
                withContext(Dispatchers.IO) {
                    isFirstInstall =
                        VirtualAppManager.getInstance().gameInstall(packageName, filePath, edition)
                    loadTimer?.installedSuccess = true
                }
                if (isFirstInstall) {
                    VirtualAppManager.getInstance()
                        .setAppInstalled(packageName)
                }
                val install =
                    VirtualAppManager.getInstance().gameInstallComplete(packageName, filePath, edition, buglyId)
                if (install) {
                    authAndLaunch()
                }
            }
        }
    }

    /**
     * Progress follows the first true flag. If hasInstalled is set, the bar shows time*20, which
     * goes 0, 20, 40, 60, 80, 100. If only installedSuccess is set, it shows time*10+50, which
     * goes 50 to 100. Otherwise it shows time*10, which goes 0 to 50.
     */
    inner class LoadTimer(
        lifecycle: Lifecycle?,
        view: View?,
        interval: Long
    ) : PageTimer(lifecycle, view, interval) {
        private var ticks = 0
        var time = 0
        var hasInstalled = false
        var installedSuccess = false

        override fun run() {
            // ticks counts every run with no upper limit, unlike time, which stops at 5.
            ticks++
            when {
                hasInstalled -> {
                    val tpbLoading =
                        this@GameUpdateFragment.view?.findViewById<TextProgressBar>(R.id.tpbLoading)
                    // The bar is set before time is incremented, so the first run shows the lowest
                    // value, and the bar then holds at the cap once time reaches 5.
                    tpbLoading?.setProgress(time * 20)

                    if (time < 5) {
                        time++
                    }
                }
                installedSuccess -> {
                    val tpbLoading =
                        this@GameUpdateFragment.view?.findViewById<TextProgressBar>(R.id.tpbLoading)
                    tpbLoading?.setProgress(time * 10 + 50)

                    if (time < 5) {
                        time++
                    }
                }
                else -> {
                    val tpbLoading =
                        this@GameUpdateFragment.view?.findViewById<TextProgressBar>(R.id.tpbLoading)
                    tpbLoading?.setProgress(time * 10)

                    if (time < 5) {
                        time++
                    }
                }
            }
            // From the 16th run on, the loading tip is shown, but only when there is no notice, so
            // a notice in the same view is never overwritten.
            if (ticks > 15) {
                if (notice.isEmpty()) {
                    val tvTips =
                        this@GameUpdateFragment.view?.findViewById<TextView>(R.id.tv_tips)
                    tvTips?.text = this@GameUpdateFragment.context?.getText(R.string.dialog_loading_tip)

                    val tvTips2 = this@GameUpdateFragment.view?.findViewById<TextView>(R.id.tv_tips)
                    tvTips2?.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        // Once a launch has started, pausing the page finishes the host activity, with the !!
        // throwing if the fragment has already been detached.
        if (hasStartGame) {
            activity!!.finish()
        }
    }

    private fun hideLoading() {
        // Clears the reference after dismissing, so a later showLoading builds a new dialog; this
        // does nothing when no dialog is held.
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

    private fun showLoading() {
        loadingDialog = AuthLoadingDialog(activity)
        loadingDialog?.show()
    }

    /**
     * The onFailure and onSuccess branches run the same steps: they hide the loading dialog and
     * then, if the app is in the foreground, mark the start, optionally wait and start the timer,
     * and launch. The game therefore launches whatever the auth result.
     */
    private fun authAndLaunch() {
        pageDataViewModel.gameAuthViewModel.auth(packageName, gameKey, object :
            ILoadPageEventListener {
            override fun onBefore() {
                showLoading()
            }

            override fun onFailure(
                error: Throwable?,
                code: Int,
                content: String?,
                failureType: Int,
                result: JSONObject?
            ) {
                hideLoading()
                if (BaseApplication.isForeGround()) {
                    // The block runs through TaskUtil.async, and its Thread.sleep of 2000 ms
                    // blocks whichever thread runs that block.
                    TaskUtil.async {
                        hasStartGame = true
                        val item = VirtualAppManager.getInstance().getAppItem(packageName)
                        if (item != null && notice.isNotEmpty() && !item.hasPlay) {
                            Thread.sleep(2000)
                            if (loadTimer == null) {
                                loadTimer =LoadTimer(
                                    lifecycle,
                                    contentView,
                                    LOAD_TIMER
                                )
                            }
                            loadTimer?.hasInstalled = VirtualAppManager.getInstance()
                                .getAppInstallStatus(
                                    packageName
                                )
                            loadTimer?.run()
                        }
                        VirtualAppManager.getInstance().gameLaunch(packageName, landSpace, buglyId)
                    }
                }
            }

            override fun onSuccess() {
                hideLoading()
                if (BaseApplication.isForeGround()) {
                    TaskUtil.async {
                        hasStartGame = true
                        val item = VirtualAppManager.getInstance().getAppItem(packageName)
                        if (item != null && notice.isNotEmpty() && !item.hasPlay) {
                            Thread.sleep(2000)
                            if (loadTimer == null) {
                                loadTimer =LoadTimer(
                                    lifecycle,
                                    contentView,
                                    LOAD_TIMER
                                )
                            }
                            loadTimer?.hasInstalled = VirtualAppManager.getInstance()
                                .getAppInstallStatus(
                                    packageName
                                )
                            loadTimer?.run()
                        }
                        VirtualAppManager.getInstance().gameLaunch(packageName, landSpace, buglyId)
                    }
                }
            }

        })
    }

    override fun onLoginStatusChange(isLogin: Boolean, userInfo: UserInfo?) {
        // Ignores login events that arrive after the host activity has been destroyed.
        if (activity != null && !activity!!.isDestroyed) {
            if (isLogin) {
                // Installs only when login succeeded and user info came with it.
                if (userInfo != null) {
                    doGameInstall()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoginCancel() {
        // Cancelling login closes the host activity, which must be a GameUpdateActivity or the
        // cast throws ClassCastException.
        if (activity != null) {
            (activity as GameUpdateActivity).finishWithoutTransition()
        }
    }
}
