/*
 * Shows a non-cancellable two-button dialog to a logged-in user whose login has expired, and the
 * activity closes itself when that dialog is dismissed. If no user is logged in, the activity
 * finishes at once without a dialog. Both buttons log the user out. The left one waits half a
 * second and then routes to home with clear-top. The right one routes straight to the login screen
 * with source "invalid".
 */
package com.syroria.module_login.business

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.DialogResult
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.module_login.R
import app.gamedetail.Router

/**
 * 登录失效，需要重登录
 */
@Route(path = "/login/login_invalid")
class LoginInvalidActivity:BaseActivity() {
    private var twoButtonDialog: ButtonDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowDecorView = window.decorView
        windowDecorView.background = null

        // Without a logged-in user there is no session to end, so the prompt is skipped.
        if(!UserManager.instance.isLogin()){
            finish()
            return
        }

        showLogoutDialog()
    }

    private fun showLogoutDialog() {
        twoButtonDialog = ButtonDialog(this).apply {
            setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
            setCancelable(false)
            setOnDialogTwoHorizontalBtnsClickListener(LogoutButtonListener())
            // Any dismissal of the dialog ends the activity, whichever way it was closed.
            setOnDismissListener { finish() }
            show(R.string.login_out_notify, R.string.login_out_content, R.string.exit, R.string.login_again)
        }
    }

    private class LogoutButtonListener : ButtonDialog.TwoButtonClickListener {

        override fun onLeftBtnClick(): DialogResult? {
            // Handler() binds to the calling thread's looper, so the logout and home navigation
            // run 500 ms later on that thread.
            Handler().postDelayed(LogoutGoHomeTask, 500L)
            return DialogResult.Cancel
        }

        override fun onRightBtnClick(): DialogResult? {
            UserManager.instance.logout()
            // The extra keys match those LoginActivity's injector reads, so the login screen gets
            // source "invalid" and an empty game name.
            Router.getInstance().build("/login/login").withString("login_source", "invalid").withString("login_from_game_name", "").navigation()
            return DialogResult.OK
        }

        /**
         * A single shared Runnable, so every delayed post runs the same logout-then-home sequence.
         */
        private object LogoutGoHomeTask: Runnable{
            override fun run() {
                UserManager.instance.logout()
                Router.getInstance().build("/home/home").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
            }
        }
    }
}
