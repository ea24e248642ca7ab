package app.gamedetail

/**
 * 【推送模块，用于接受推送消息提供的服务】
 */
interface PushService {

    /**
     * 【注册推送，接收推送消息】
     * @param listener 回调监听
     */
    fun addPushListener(listener: PushListener)

}
