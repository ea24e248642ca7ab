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

    private var uid = ""
    private var accessToken = ""
    var authCode = ""
    var expire = 0
    private var nick = ""

    var userIcon = ""
    private var newUser = false
    var jsonStr = ""

    var loginFrom = ""

    /**
     * jsonStr and loginFrom are kept as they were.
     */
    override fun clear() {
        uid = ""
        accessToken = ""
        authCode = ""
        expire = 0
        nick = ""

        userIcon = ""
        newUser = false


    }

    /**
     * Only uid decides emptiness. The token and profile fields are not checked.
     */
    override fun isEmpty(): Boolean {
        return TextUtils.isEmpty(uid)
    }

    override fun parse(`object`: JSONObject?) {
        // Keeps the raw response. A null object is stored as the text "null".
        jsonStr = `object`.toString()
        uid = JSONUtils.getString("uid", `object`)
        newUser = JSONUtils.getBoolean("register", `object`)
        accessToken = JSONUtils.getString("accessToken", `object`)
        authCode = JSONUtils.getString("authCode", `object`)
        expire = JSONUtils.getInt("expire", `object`)

        // The nick and face fields come from the nested info object, not from the top level.
        val info = JSONUtils.getJSONObject("info", `object`)
        nick = JSONUtils.getString("nick", info)
        userIcon = JSONUtils.getString("face", info)


    }

    fun setUid(uid: String) {
        this.uid = uid
    }

    fun setNick(nick: String) {
        this.nick = nick
    }

    fun setAcessToken(acessToken: String) {
        this.accessToken = acessToken
    }

    fun setLoginType(type: Int) {
        uid = uid
    }

    override fun getUid(): String {
        return uid
    }

    override fun getOauthCode(): String {
        return authCode
    }

    override fun getAccessToken(): String {
        return accessToken
    }

    override fun getNick(): String {
        return nick
    }

    override fun getIcon(): String {
        return userIcon
    }

    override fun getIsNewUser(): Boolean {
        return newUser
    }

}
