package app.gamedetail

/**
 * 消息模块提供的服务
 */
interface UnreadService {

    /**
     * 注册回调
     */
    fun addUnreadListener(unreadListener: UnreadCallback)

    /**
     * 通知注册类,数据改变
     * @param isRead false 未读, true 已读
     */
    fun notifyChange(isRead: Boolean)
}
