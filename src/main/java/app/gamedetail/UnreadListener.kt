package app.gamedetail

interface UnreadListener {

    /**
     * 有未读消息
     * @param isRead true:通知已读  false:通知未读
     */
    fun change(isRead: Boolean)

    /**
     * tag has a default, so implementers may skip it, unlike in UnreadCallback.
     */
    fun tag(): String {
        return ""
    }
}
