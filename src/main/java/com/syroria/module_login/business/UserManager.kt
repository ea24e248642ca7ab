/*
 * Keeps the current login user in memory and as a JSON string in a private preferences file, and
 * tells weakly held listeners about login, logout and cancel. The in-memory user starts null, so
 * initUserData must run before getUser or isLogin report a stored session. login and logout change
 * memory and preferences, copy the token and auth code into Config, and call listeners 500 ms
 * later.
 */
package com.syroria.module_login.business

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.text.TextUtils
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ThreadUtils
import com.syroria.module_login.LoginUser
import com.framework.config.Config
import com.framework.config.SysConfigKey
import com.framework.utils.JSONUtils
import app.gamedetail.LoginListener
import java.lang.ref.WeakReference

/**
 * Keeps the logged-in user in shared preferences and notifies login listeners.
 */
class UserManager {

    companion object {
        /**
         * One shared instance, created on first access under a lock; isLogin reads state through
         * it rather than through this.
         */
        val instance: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
    }

    private val userKey = "com.syroria.module_login.manager.user.USER_KEY"
    private var mSharedPreferences: SharedPreferences? = BaseApplication.get().getSharedPreferences("com.syroria.module_login.manager.user.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)

    private var currentUser: LoginUser? = null

    fun getUser() = currentUser

    fun initUserData() {
        currentUser = loadUser()
    }

    private fun saveToPreferences(user: LoginUser?) {
        // The write runs on an IO thread, while currentUser is already set by the caller, so
        // getUser sees the new user at once.
        ThreadUtils.runIOThread {
            val jsonStr = user!!.jsonStr
            val editor = mSharedPreferences!!.edit()
            editor.putString(userKey, jsonStr)
            editor.apply()
        }
    }

    /**
     * Returns null when nothing is stored, the value is empty, or parsing throws; the exception is
     * only printed.
     */
    private fun loadUser(): LoginUser? {
        try {
            val loginUser = LoginUser()
            val result = mSharedPreferences?.getString(userKey, "")
            if (!TextUtils.isEmpty(result)) {
                loginUser.parse(JSONUtils.parseJSONObjectFromString(result))
                return loginUser
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun login(loginUser: LoginUser) {
        this.currentUser = loginUser
        saveToPreferences(currentUser)
        notifyLoginStatus(true, loginUser)
    }

    fun logout() {
        // Returns early unless isLogin is true, so no logout notification is sent in that case.
        if (!instance.isLogin()) {
            return
        }

        val editor = mSharedPreferences!!.edit()
        editor.remove(userKey)
        editor.apply()

        currentUser = null
        notifyLoginStatus(false, null)
    }

    /**
     * Held weakly so registering does not keep a listener alive; cleared references are skipped
     * when notifying but never removed.
     */
    private var loginListeners = ArrayList<WeakReference<LoginListener>>()

    fun addLoginListener(listener: LoginListener) {
        var add = true
        // Equality against still-live entries prevents duplicates: adding the same listener twice
        // registers it once.
        for (wr in loginListeners) {
            val one = wr.get() ?: continue
            if (one == listener) {
                add = false
            }
        }
        if (add) {
            loginListeners.add(WeakReference(listener))
        }
    }


    private fun notifyLoginStatus(isLogin: Boolean, userInfo: LoginUser?) {
        // Config changes at once; listeners run 500 ms later on the calling thread's Looper, which
        // the no-argument Handler requires to exist.
        syncAuthConfig(isLogin)
        Handler().postDelayed({
            for (wr in loginListeners) {
                if (wr.get() != null) {
                    wr.get()?.onLoginStatusChange(isLogin, userInfo)
                }
            }
        }, 500)
    }

    fun notifyLoginCancel() {
        Handler().postDelayed({
            for (wr in loginListeners) {
                if (wr.get() != null) {
                    wr.get()?.onLoginCancel()
                }
            }
        }, 500)
    }

    fun isLogin(): Boolean {
        // True only with a loaded user whose accessToken and uid are both non-empty; a stored user
        // with an empty token counts as logged out.
        return instance.getUser() != null && !TextUtils.isEmpty(instance.getUser()!!.accessToken) && !TextUtils.isEmpty(instance.getUser()!!.uid)
    }

    private fun syncAuthConfig(isLogin: Boolean) {
        if (isLogin) {
            getUser()?.let {
                Config.setValue(SysConfigKey.AUTH_LOGIN_TOKEN, it.accessToken)
                Config.setValue(SysConfigKey.AUTH_LOGIN_CODE, it.authCode)
            }
        } else {
            Config.setValue(SysConfigKey.AUTH_LOGIN_TOKEN, "")
            Config.setValue(SysConfigKey.AUTH_LOGIN_CODE, "")
        }
    }
}
