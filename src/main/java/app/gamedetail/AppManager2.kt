/*
 * Declares the app manager contract: reading a size-limited app list, building and updating app
 * info from JSON, looking up an app by package name, launching it, registering status and list
 * listeners, and recording download source details.
 */
package app.gamedetail

import org.json.JSONObject

interface AppManager2 {
    fun getAppList(maxSize: Long): List<AppModel?>
    fun createAppModel(json: JSONObject): AppInfo2
    fun updateAppItem(app: AppInfo2)
    fun addAppStatusListener(listener: AppStatusListener, packageName: String, status: Int) //添加应用状态监听
    fun addAppListChangeListener(listener: AppListChangeListener)
    fun getAppModel(packageName: String): AppModel? //获取app对象
    fun launchApp(app: AppInfo2)
    fun setSource(source: String?, app: AppInfo2) //设置来源
    fun setSourceInfo(sourceInfo: String?, app: AppInfo2) //设置来源信息
    fun appendSourceId(source: String?, id: Any?, app: AppInfo2) //添加id信息到source
}
