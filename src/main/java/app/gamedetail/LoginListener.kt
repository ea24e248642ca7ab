package app.gamedetail

/**
 * 登录模块提供的监听器
 */
interface LoginListener {

    /**
     * 取消登录
     */
    fun onLoginCancel()

    /**
     * 用户登录状态改变
     * @param isLogin true:已经登陆 false:未登陆
     */
    fun onLoginStatusChange(isLogin:Boolean, userInfo: UserInfo?)
}
