/*
 * Holds a logged-in user's data, parsed from a server JSON response and exposed through the
 * UserInfo properties. parse reads the uid, the "register" flag, the tokens and the expiry from
 * the top level, and the nick and icon from a nested "info" object. isEmpty depends only on the
 * uid.
 */
package com.syroria.module_login

import android.text.TextUtils
import app.gamedetail.UserInfo
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

/**
 * 登录用户信息
 */
class LoginUser : ServerModel(), UserInfo {

    private var mUid = ""
    private var mAccessToken = ""
    var authCode = ""
    var expire = 0
    private var mNick = ""

    var userIcon = ""
    private var newUser = false
    var jsonStr = ""

    var loginFrom = ""

    /**
     * jsonStr and loginFrom are not reset here, so they keep their values after a clear.
     */
    override fun clear() {
        mUid = ""
        mAccessToken = ""
        authCode = ""
        expire = 0
        mNick = ""

        userIcon = ""
        newUser = false


    }

    override fun isEmpty(): Boolean {
        return TextUtils.isEmpty(mUid)
    }

    override fun parse(`object`: JSONObject?) {
        // The raw JSON text is kept before any field is read. A null object yields the text "null"
        // through Kotlin's nullable toString.
        jsonStr = `object`.toString()
        mUid = JSONUtils.getString("uid", `object`)
        newUser = JSONUtils.getBoolean("register", `object`)
        mAccessToken = JSONUtils.getString("accessToken", `object`)
        authCode = JSONUtils.getString("authCode", `object`)
        expire = JSONUtils.getInt("expire", `object`)

        // If "info" is missing, the nick and icon come from whatever JSONUtils returns for a null
        // object.
        val info = JSONUtils.getJSONObject("info", `object`)
        mNick = JSONUtils.getString("nick", info)
        userIcon = JSONUtils.getString("face", info)


    }

    fun setUid(uid: String) {
        this.mUid = uid
    }

    fun setNick(nick: String) {
        this.mNick = nick
    }

    fun setAcessToken(acessToken: String) {
        this.mAccessToken = acessToken
    }

    fun setLoginType(type: Int) {
        mUid = mUid
    }

    override val uid: String
        get() = mUid

    override val oauthCode: String
        get() = authCode

    override val accessToken: String
        get() = mAccessToken

    override val nick: String
        get() = mNick

    override val icon: String
        get() = userIcon

    /**
     * The flag comes from the server's "register" field in parse and is reset to false by clear.
     */
    override fun getIsNewUser(): Boolean {
        return newUser
    }

}
