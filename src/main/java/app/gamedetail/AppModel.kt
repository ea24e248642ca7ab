/*
 * Extends app info with status listeners, per-app download extra data and a play duration.
 */
package app.gamedetail

interface AppModel : AppInfo2 {
    fun addListener(listener: AppStatusListener)
    fun putDownloadExtraData(key: String, value: Any) //添加自定义的应用下载额外数据
    fun <T> getDownloadExtraData(key: String): T? //获取应用额外数据
    var playGameDuration: Long
}
