package app.gamedetail

import org.json.JSONObject

/**
 * Read-only app fields; AppManager2.createAppModel builds instances from JSON.
 */
interface AppInfo2 {
    val packageName: String //应用包名
    val appName: String //应用名字
    val appId: Int //应用id
    val iconPathUrl: String //应用图标
    val status: Int //应用状态
    val extraData: JSONObject //额外数据
}
