/*
 * Download-progress notification that fixes its type to TYPE_PROGRESS at construction and adds
 * status, progress counters and a package name, though toJson writes only the type and the package
 * name.
 */
package app.gamedetail

import com.framework.utils.JSONUtils
import org.json.JSONObject

class ProgressNotification : NotificationModel() {
    var status = 0
    var totalProgress = 0
    var currentProgress = 0
    var packageName: String= ""

    init {
        type = NotificationType.TYPE_PROGRESS
    }

    override fun toJson(): String? {
        val jsonObject = JSONObject()
        JSONUtils.putObject("type", type, jsonObject)
        JSONUtils.putObject("packageName", packageName, jsonObject)
        return jsonObject.toString()
    }
}
