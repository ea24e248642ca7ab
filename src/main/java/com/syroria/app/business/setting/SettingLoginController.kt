/*
 * Drives the login/logout button inside the settings content view. initView fetches the login
 * service, paints the button for the current state and registers this object as a listener so
 * later status changes repaint it. It also sets the click handler: when logged out, it opens the
 * login view tagged with source "setting"; when logged in, it asks for confirmation before logging
 * out. initView must run before any click or callback, because loginService is lateinit and
 * accessing it earlier throws.
 */
package com.syroria.app.business.setting

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.gamedetail.LoginListener
import app.gamedetail.LoginService
import app.gamedetail.UserInfo
import com.syroria.app.R
import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.DialogResult
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_widget.BaseTextView

class SettingLoginController(var itemView: View) : LoginListener {

    private lateinit var loginService: LoginService

    fun initView() {
        // The cast throws if the "login" service is not a LoginService.
        loginService = BaseApplication.getService("login") as LoginService
        updateLoginButton(loginService.isLogin())
        loginService.addLoginListener(this)
        itemView.findViewById<RelativeLayout>(R.id.loginBtn).setOnClickListener {
            if (!loginService.isLogin()) {
                val extras = Bundle()
                extras.putString("login_source", "setting")
                loginService.openLoginView(extras)
            } else {
                showLogoutDialog()
            }
        }
    }

    override fun onLoginStatusChange(isLogin: Boolean, userInfo: UserInfo?) {
        updateLoginButton(isLogin)
    }

    override fun onLoginCancel() {
    }

    /**
     * Looks the views up on every call and uses safe calls, so a layout without loginBtn or
     * loginTv just skips that part.
     */
    private fun updateLoginButton(isLogin: Boolean) {
        if (isLogin) {
            itemView.findViewById<RelativeLayout>(R.id.loginBtn)?.setBackgroundResource(R.drawable.login_log_out_bg)
            itemView.findViewById<BaseTextView>(R.id.loginTv)?.let {
                it.setText(R.string.login_out)
            }
        } else {
            itemView.findViewById<RelativeLayout>(R.id.loginBtn)?.setBackgroundResource(R.drawable.login_qq_big_btn_bg)
            itemView.findViewById<BaseTextView>(R.id.loginTv)?.let {
                it.setText(R.string.login)
            }
        }
    }

    private fun showLogoutDialog() {
        val buttonDialog = ButtonDialog(itemView.context)
        buttonDialog.setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
        // Not cancelable, so the dialog can only close through one of its two buttons.
        buttonDialog.setCancelable(false)
        buttonDialog.setOnDialogTwoHorizontalBtnsClickListener(object : ButtonDialog.TwoButtonClickListener {
            override fun onLeftBtnClick(): DialogResult? {
                return DialogResult.Cancel
            }

            // Only the right (confirm) button calls logOut; the left button just returns Cancel
            // without touching the login state.
            override fun onRightBtnClick(): DialogResult? {
                loginService.logOut()
                return DialogResult.OK
            }

        })
        // Left button reads cancel and right reads confirm, matching the click handlers above.
        buttonDialog.show(0, R.string.login_out_title, R.string.cancel, R.string.confirm)
    }
}
