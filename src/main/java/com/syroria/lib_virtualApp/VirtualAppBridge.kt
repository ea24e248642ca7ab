/*
 * Connects the app-manager service interface to this module's download and launch classes.
 * createAppModel parses JSON into a GameDownloadModel, and the three source setters write into
 * that model's extraData. launchApp and updateAppItem cast the model to DownloadItem, so they
 * expect models of that type. Status listeners go to VirtualAppStatusListenerHelper, and lookups
 * and list-change listeners go to AppManager2 or VirtualAppManager.
 */
package com.syroria.lib_virtualApp

import app.gamedetail.AppInfo2
import app.gamedetail.AppListChangeListener
import app.gamedetail.AppManager2 as AppManagerService
import app.gamedetail.AppModel
import app.gamedetail.AppStatusListener
import com.syroria.lib_utils.utils.addJSONObjStrToOtherJSON
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.syroria.lib_utils.utils.putObject
import org.json.JSONObject

class VirtualAppBridge: AppManagerService {
    override fun createAppModel(json: JSONObject): AppInfo2 {
        val goods = GameDownloadModel()
        goods.parse(json)
        return goods
    }

    override fun setSource(source: String?, model: AppInfo2) {
        // A null source returns at once and leaves extraData untouched, as in the next two
        // setters.
        source ?: return
        putObject("source", source, model.extraData)
    }

    override fun setSourceInfo(source: String?, model: AppInfo2) {
        source ?: return
        // Unlike setSource, the whole string goes to addJSONObjStrToOtherJSON with extraData
        // instead of being stored under the "source" key.
        addJSONObjStrToOtherJSON(source, model.extraData)
    }

    override fun appendSourceId(sourceId: String?, value: Any?, model: AppInfo2) {
        sourceId ?: return
        putObject(sourceId, value, model.extraData)
    }

    override fun launchApp(model: AppInfo2) {
        // This is an unchecked cast: a model that is not a DownloadItem throws ClassCastException
        // here.
        val item = model as DownloadItem
        val activity = ApplicationProvider.get().topActivity()
        // With no top activity the launch is skipped without any notice.
        if (activity != null){
            AppManager2.get().launchApp(activity, item)
        }
    }

    override fun addAppStatusListener(listener: AppStatusListener, packageName: String, status: Int) {
        // The helper sends the listener the current status at once, then forwards later changes
        // for this package.
        VirtualAppStatusListenerHelper.bindDownload(listener, packageName, status)
    }

    override fun addAppListChangeListener(listener: AppListChangeListener) {
        AppManager2.get().addAppListChange(listener)
    }

    override fun getAppModel(packageName: String): AppModel? {
        return AppManager2.get().getAppItem(packageName)
    }

    override fun getAppList(maxSize: Long): List<AppModel> {
        return VirtualAppManager.getInstance().getAppList(maxSize)
    }

    override fun updateAppItem(model: AppInfo2) {
        AppManager2.get().updateAppItem(model as DownloadItem)
    }
}
