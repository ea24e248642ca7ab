package app.gamedetail

interface UnreadCallback {

    /**
     * 有未读消息
     * @param isRead true:通知已读  false:通知未读
     */
    fun change(isRead: Boolean)

    /**
     * Unlike UnreadListener.tag, this has no default, so every implementer must supply it.
     */
    fun tag(): String
}
