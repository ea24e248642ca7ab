/*
 * Keeps a header view in step with the login service: it binds the logged-in or logged-out holder
 * from the current state, then listens so each status change rebinds the matching holder and shows
 * only its layout. Both holders wrap the same itemView and are built lazily, so each is created
 * only when its state is first shown.
 */
package com.syroria.module_home.business.me

import android.support.constraint.ConstraintLayout
import android.view.View
import app.gamedetail.LoginListener
import app.gamedetail.LoginService
import app.gamedetail.UserInfo
import com.syroria.lib_framework.BaseApplication
import com.syroria.module_home.R
import com.syroria.module_home.business.me.login.LoginViewHolder
import com.syroria.module_home.business.me.login.NoLoginViewHolder

class LoginHeaderHolder(var itemView: View) : LoginListener {

    private val loginService = BaseApplication.getService("login") as LoginService

    private val loginViewHolder by lazy {
        LoginViewHolder(itemView)
    }
    private val noLoginViewHolder by lazy {
        NoLoginViewHolder(itemView)
    }

    init {
        if (loginService.isLogin()) {
            loginViewHolder.onBindViewHolder(loginService.getCurrentUserInfo(), 0)
        } else {
            noLoginViewHolder.onBindViewHolder(null, 0)
        }
        // Registered after the first bind, so later states arrive only through
        // onLoginStatusChange.
        loginService.addLoginListener(this)
    }

    override fun onLoginStatusChange(loggedIn: Boolean, userInfo: UserInfo?) {
        // A logged-in flag with null user info is treated the same as logged out.
        if (loggedIn && userInfo != null) {
            loginViewHolder.onBindViewHolder(userInfo, 0)
            itemView.findViewById<ConstraintLayout>(R.id.loginView)?.visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.noLoginView)?.visibility = View.GONE
        } else {
            noLoginViewHolder.onBindViewHolder(null, 0)
            itemView.findViewById<ConstraintLayout>(R.id.noLoginView)?.visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.loginView)?.visibility = View.GONE
        }
    }

    override fun onLoginCancel() {
    }
}
