/*
 * A single shared, stateless click listener that fetches the service registered under "login",
 * casts it to LoginService and opens its login view, passing "me" as the login source.
 */
package com.syroria.module_home.business.me.login

import android.os.Bundle
import android.view.View
import app.gamedetail.LoginService
import com.syroria.lib_framework.BaseApplication

//启动 登陆界面
object OpenLoginClickListener:View.OnClickListener{
    override fun onClick(view: View?) {
        val loginService=BaseApplication.getService("login") as LoginService
        val bundle= Bundle()
        bundle.putString("login_source","me")
        loginService.openLoginView(bundle)
    }
}
