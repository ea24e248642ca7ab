/*
 * Handles the two buttons of the delete confirmation dialog for one app item. Confirming
 * uninstalls the package, drops it from the global records and downloads, resets its status
 * listeners, removes it from the manager and tells list listeners. Cancelling only logs analytics,
 * under the same event key as confirming and with the app name.
 */
package com.syroria.lib_virtualApp

import android.content.Context
import app.gamedetail.InstalledAppManager
import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.DialogResult
import com.syroria.lib_utils.utils.DeviceAppUtils
import com.download.DownloadManager
import com.framework.utils.UMengEventUtils
import com.pm.api.AppManagerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDeleteDialogListener(
    private val manager: VirtualAppManager,
    private val appItem: AppItem,
    private val context: Context) : ButtonDialog.TwoButtonClickListener  {
    /**
     * 右按钮
     */
    override fun onRightBtnClick(): DialogResult {
        // Type 0 items are uninstalled through the system, and only when the package is actually
        // present on the device.
        if (appItem.apkType == 0) {
            if (DeviceAppUtils.isAvailable(appItem.packageName, context)) {
                DeviceAppUtils.uninstallGameInSystem(appItem.packageName, context)
            }
        } else {
            // Other types are uninstalled on the IO dispatcher without waiting, so the cleanup
            // below runs before the uninstall finishes; any exception is only printed.
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    try {
                        AppManagerHelper.INSTANCE.uninstall(appItem.packageName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        //全局管理
        InstalledAppManager.deleteAppByPackageName(appItem.packageName)
        //删除数据
        DownloadManager.getInstance().cancelDownload(appItem.downloadModel)
        // Pushes status 0 with progress 0 to the item's own listeners before the item leaves the
        // manager's map keyed by package name.
        appItem.broadListener(appItem.packageName, 0, 0)
        manager.appItems.remove(appItem.packageName)
        manager.notifyAppRemoved(appItem)
        //统计
        UMengEventUtils.onEvent("click_popup_deleteconfirm", hashMapOf<String, String>().apply {
            put("result", "delete")
            put("name", appItem.appName)
        })
        return DialogResult.OK
    }

    /**
     * 左按钮
     */
    override fun onLeftBtnClick(): DialogResult {
        UMengEventUtils.onEvent("click_popup_deleteconfirm", hashMapOf<String, String>().apply {
            put("result", "cancel")
            put("name", appItem.appName)
        })
        return DialogResult.Cancel
    }
}
