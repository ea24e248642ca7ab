package app.gamedetail

import android.os.Bundle

/**
 * 登录模块提供的服务
 */
interface LoginService {

    /**
     * 跳转到登录页面
     * @param bundle  该参数额外传内容，方便跳转回来后页面的恢复
     */
    fun openLoginView(bundle: Bundle)

    /**
     * 打开登录态失效页面
     */
    fun openLoginInvalidView()

    /**
     * 获取当前用户信息
     * @return current userInfo
     */
    fun getCurrentUserInfo(): UserInfo?

    /**
     * 判断用户是否登陆
     * @return true:已经登陆 false:未登陆
     */
    fun isLogin(): Boolean

    /**
     * 登出
     */
    fun logOut()

    /**
     * 注册登录状态变化监听
     */
    fun addLoginListener(loginListener: LoginListener)

}
