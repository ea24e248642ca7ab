/*
 * Runs the bottom-sheet login screen. In onCreate it gets a LoginViewModel, attaches observers to
 * it and registers itself as a third-party login listener, which is removed again in onDestroy.
 * The first page-mode value sets up the close handlers and the enter animation. Each later mode
 * value then builds or reuses one of three panels and binds it to the activity. A successful login
 * comes either as a user LiveData value or as a listener callback; either way a toast is shown,
 * the activity finishes and an analytics event is sent.
 */
package com.syroria.module_login.business

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.syroria.lib_dialog.AuthLoadingDialog
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_statistics.AnalyticsUtils
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.module_login.LoginUser
import com.syroria.module_login.R
import com.framework.utils.DeviceUtils
import com.framework.utils.KeyboardUtils

class LoginFragment : SupportFragment(), LoginManager2.ThirdLoginListener {

    /**
     * Set by onLoadBefore and cleared to null when dismissed, so extra dismiss calls (failure,
     * success, destroy) do nothing.
     */
    private var loadingDialog: AuthLoadingDialog? = null
    private var loginViewModel: LoginViewModel? = null
    /**
     * Each panel is created once, the first time its mode arrives, and then reused; bindView runs
     * again every time that mode is shown.
     */
    private var noPassController: LoginNoPassPanel? = null
    private var phoneController: LoginPhonePanel? = null
    private var noPhoneController: LoginNoPhonePanel? = null
    /**
     * Throws if the fragment has no view, so only call it after the view exists.
     */
    private fun requireView(): View = view!!

    override fun getLayoutID(): Int {
        return R.layout.login_fragment
    }

    /**
     * source is read in onCreate to set the game-login flag, so it must be assigned before then.
     * Later it also picks the analytics label.
     */
    var source: String = ""
    var appName: String = ""
    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun initView() {
        // The close icon always cancels the login, finishes the activity and hides the keyboard.
        requireView().findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            UserManager.instance.notifyLoginCancel()
            activity?.finish()
            KeyboardUtils.hideKeyboard(activity)
        }
        requireView().findViewById<View>(R.id.closeView).setOnClickListener {
            // A tap on the outside area dismisses the screen only when the login was not started
            // from a game.
            if (!loginViewModel!!.isGameLogin) {
                UserManager.instance.notifyLoginCancel()
                activity?.finish()
            }
        }
        playEnterAnimation()
    }

    /**
     * Makes sure listeners and the enter animation are set up once, on the first page-mode value,
     * not on every mode change.
     */
    private var viewInitialized = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProviders.of(this)[LoginViewModel::class.java]
        if (loginViewModel == null) {
            activity?.finish()
            return
        }
        loginViewModel!!.isGameLogin = source == "game"
        loginViewModel!!.pageModelLiveData.observe(this, Observer { pageModel: LoginPageMode? ->
            if (!viewInitialized) {
                initView()
                viewInitialized = true
            }
            // 1: no-password page, 2: phone page, 3: no-phone page
            when (pageModel?.mode) {
                1 -> {
                    showNoPassView()
                }
                2 -> {
                    showPhoneView()
                }
                3 -> {
                    showNoPhoneView()
                }
                else -> {
                }
            }
        })
        loginViewModel!!.userModelLiveData.observe(this, Observer {
            ToastUtils.showToast(BaseApplication.get().getString(R.string.login_success), BaseApplication.get())
            activity?.finish()
            // The event only reads fields of the user and the fragment, so it can still run after
            // finish().
            dispatchVisibleFragment(it)
        })
        loginViewModel!!.init()
        // Third-party login results reach this fragment through onLoadBefore, onLoginSuccess and
        // onLoadFailed.
        LoginManager2.getInstance().addThirdLoginListener(this)
    }

    // Reports the login-success statistics event.
    private fun dispatchVisibleFragment(user: LoginUser?) {
        if (source == null) return
        val pageName: String
        pageName = when (source) {
            "game" -> "游戏触发登录"
            "setting" -> "设置内登录"
            "me" -> "个人中心登录"
            else -> ""
        }
        // game_name is added only when appName is non-empty. An unknown source gives an empty
        // label, and account_type depends on whether the user is new.
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(appName)) {
            map["game_name"] = appName
        }
        map["source"] = pageName
        map["agreement"] = if (loginViewModel!!.hasViewAgreement) "查看过隐私协议" else "未查看过隐私协议"
        map["account_type"] = if (user?.getIsNewUser()!!) "新注册并登录" else "已有账号登录"
        map["login_way"] = user.loginFrom
        map["uid"] = user.uid
        AnalyticsUtils.onEvent("app_login_success", map)
    }

    private fun showNoPassView() {
        // The panel's view model is created before every bind. Each panel keeps the view model it
        // was given when it was first built.
        loginViewModel!!.createNoPassViewModel()
        if (noPassController == null) {
            noPassController = LoginNoPassPanel(contentView as View, loginViewModel!!.noPassViewModel)
        }
        activity?.let {
            noPassController?.bindView(it)
        }
    }

    private fun showPhoneView() {
        loginViewModel!!.createPhoneViewModel()
        if (phoneController == null) {
            phoneController = LoginPhonePanel(contentView as View, loginViewModel!!.phoneViewModel)
        }
        activity?.let {
            phoneController?.bindView(it)
        }
    }

    private fun showNoPhoneView() {
        loginViewModel!!.createNoPhoneViewModel()
        if (noPhoneController == null) {
            noPhoneController = LoginNoPhonePanel(contentView as View, loginViewModel!!.noPhoneViewModel)
        }
        activity?.let {
            noPhoneController?.bindView(it)
        }
    }

    /**
     * Both views are made visible first, then run together for 300 ms: the cover fades from 0 to 1
     * alpha while the content slides up from screen height to 0. For example, on a 1920 px screen
     * the content starts 1920 px lower.
     */
    private fun playEnterAnimation() {
        requireView().findViewById<View>(R.id.coverView).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.contentRl).visibility = View.VISIBLE
        val coverView = ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.coverView), "alpha", 0f, 1f)
        val screenHeight = DeviceUtils.getDeviceHeightPixels(activity)
        val contentRl = ObjectAnimator.ofFloat(requireView().findViewById<RelativeLayout>(R.id.contentRl), "translationY", screenHeight.toFloat(), 0f)
        val enterAnimatorSet = AnimatorSet()
        enterAnimatorSet.playTogether(coverView, contentRl)
        enterAnimatorSet.duration = 300
        enterAnimatorSet.start()
    }

    /**
     * This is the reverse of the enter animation. If start throws, the listener's onAnimationEnd
     * is called with null, so the caller's completion step still runs.
     */
    fun startDismissAnim(listener: Animator.AnimatorListener) {
        val coverView = ObjectAnimator.ofFloat(view?.findViewById<View>(R.id.coverView), "alpha", 1f, 0f)
        val screenHeight = DeviceUtils.getDeviceHeightPixels(activity)
        val contentRl = ObjectAnimator.ofFloat(view?.findViewById<RelativeLayout>(R.id.contentRl), "translationY", 0f, screenHeight.toFloat())
        val dismissAnimatorSet = AnimatorSet()
        dismissAnimatorSet.playTogether(coverView, contentRl)
        dismissAnimatorSet.addListener(listener)
        dismissAnimatorSet.duration = 300
        try {
            dismissAnimatorSet.start()
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onAnimationEnd(null)
        }
    }

    override fun onLoginSuccess(loginUser: LoginUser?) {
        // On this path the user is stored through UserManager here, while the LiveData path does
        // not call login.
        UserManager.instance.login(loginUser!!)
        dismissLoadingDialog()
        ToastUtils.showToast(BaseApplication.get().getString(R.string.login_success), BaseApplication.get())
        activity?.finish()
        dispatchVisibleFragment(loginUser)
    }

    override fun onLoadFailed(message: String?) {
        dismissLoadingDialog()
        ToastUtils.showToast(message, BaseApplication.get())
    }

    override fun onLoadBefore() {
        showLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops callbacks from reaching a destroyed fragment.
        LoginManager2.getInstance().removeThirdLoginListener()
        dismissLoadingDialog()
        // Only the phone panel holds a keyboard status helper that needs releasing.
        if (phoneController != null && phoneController!!.keyboardStatusHelper != null) {
            phoneController!!.keyboardStatusHelper!!.onDestroy()
        }
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    private fun showLoadingDialog() {
        loadingDialog = AuthLoadingDialog(activity)
        loadingDialog!!.show()
    }

    override fun onResume() {
        super.onResume()
        // The phone panel is resumed only while the current mode is 2, the phone page.
        if (loginViewModel != null && loginViewModel!!.pageModelLiveData != null && loginViewModel!!.pageModelLiveData.value != null
                && loginViewModel!!.pageModelLiveData.value!!.mode == 2) {
            phoneController?.resume()
        }
    }

}
