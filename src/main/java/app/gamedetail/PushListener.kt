package app.gamedetail

import org.json.JSONObject

/**
 *【用于推送订阅消息回调，订阅推送消息】
 */
interface PushListener {

    /**
     * 当监听到数据操作，回调该方法
     * @param type 类型
     * @param json 数据
     */
    fun parse(type: Int, json: JSONObject)
}
