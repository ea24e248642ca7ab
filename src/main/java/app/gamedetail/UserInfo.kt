/*
 * Read-only user record exposing five non-null strings and a method reporting whether the user is
 * new.
 */
package app.gamedetail

interface UserInfo {
    /**
     * 用户token
     */
    val accessToken: String

    /**
     * 用户授权码
     */
    val oauthCode: String

    /**
     * 用户uid
     */
    val uid: String

    /**
     * 用户昵称
     */
    val nick: String

    /**
     * 用户头像
     */
    val icon: String

    /**
     * 该用户是否为新注册的
     */
    fun getIsNewUser(): Boolean
}
