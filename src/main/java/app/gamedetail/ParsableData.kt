package app.gamedetail

import org.json.JSONObject

/**
 * Interface for Parsable Data
 */
internal interface ParsableData {
    /**
     * 解析Data数据
     */
    fun parse(dataObj: JSONObject?)

    /**
     * 判断Data数据是否为空
     */
    val isEmpty: Boolean

    /**
     * 清空所有Data数据
     */
    fun clear()
}
