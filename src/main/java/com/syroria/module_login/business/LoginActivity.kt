/*
 * Hosts the login screen as a transparent activity with no enter or exit transition, whose
 * LoginFragment receives the routed source and app name. The generated injector fills the two
 * fields, and getMainFragment then copies them onto the fragment. Finishing is ignored while a
 * login runs; otherwise it waits for the fragment's dismiss animation before the real finish. QQ
 * login results are forwarded to a shared listener.
 */
package com.syroria.module_login.business

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.module_login.R
import com.tencent.tauth.Tencent

@Route(path = "/login/login")
class LoginActivity : BaseActivity() {

    /**
     * Created once on first request and reused, so repeated getMainFragment calls return the same
     * instance.
     */
    private var mainFragment: LoginFragment? = null

    @JvmField
    @Autowired(name = "login_source")
    var source: String = ""

    @JvmField
    @Autowired(name = "login_from_game_name")
    var appName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resize mode lets the layout shrink above the soft keyboard, and the transparent window
        // plus null decor background let what is underneath show through.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowDecorView = window.decorView
        windowDecorView.background = null

        overridePendingTransition(0, 0)
    }

    override fun getMainFragment(): SupportFragment? {
        if (mainFragment == null) {
            mainFragment = LoginFragment()
        }
        // Copied on every call, so the fragment always gets the activity's current field values.
        mainFragment?.appName = appName
        mainFragment?.source = source

        return mainFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ login request code
        if (requestCode == 11101) {
            Tencent.onActivityResultData(
                requestCode,
                resultCode,
                data,
                LoginManager2.getInstance().loginByQQListener
            )
        }
    }

    override fun finish() {
        // While LoginManager.isDoingLogin is true, finish does nothing and the activity stays
        // open.
        if (LoginManager.isDoingLogin) {
            return
        }
        val smsSendTv = findViewById<SendSmsCaptchaTextView>(R.id.smsSendTv)
        smsSendTv?.stopTimer()
        // If mainFragment was never created, no animation runs and the activity does not finish
        // from this call.
        mainFragment?.startDismissAnim(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                finishWithoutTransition()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && !LoginManager.isDoingLogin) {
            // Back reports a login cancel unless a login is in progress, and the key still goes
            // on to the default handling.
            UserManager.instance.notifyLoginCancel()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Calls the base finish directly, bypassing the animated override, then suppresses the exit
     * transition.
     */
    fun finishWithoutTransition() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
