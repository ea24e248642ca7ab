package app.gamedetail

/**
 * 未读消息通知
 */
interface UnreadNotifier {
    /**
     * 有未读消息
     * @param isRead true:消息已读  false:消息未读
     */
    fun notifyChange(isRead: Boolean)

    /**
     * 添加监听器
     * @param listener UnreadListener
     */
    fun addUnreadListener(listener: UnreadListener)

    /**
     * 移除监听器
     * @param listener UnreadListener
     */
    fun removeUnreadListener(listener: UnreadListener)
}
