/*
 * Callbacks for app list and per-app changes; each has an empty default body, so implementers
 * override only the events they need.
 */
package app.gamedetail

interface AppListChangeListener {
    fun onAppAdd(app: AppModel?) {}
    fun onAppRemove(app: AppModel?) {}
    fun onAppInfoChange(app: AppModel?) {}
    fun onAppStatusChange(app: AppModel?) {}
    fun onAppInstalled(app: AppModel?) {}
    fun onAppDownloadSuc(app: AppModel?) {}
    fun onAppStart(app: AppModel?) {}
    fun onAppSoldOutChange(app: AppModel?) {}
}
