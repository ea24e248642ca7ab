/*
 * Base notification data with a type, id, title, content, time, flag and optional bitmap; a model
 * counts as empty while its id is 0, and toJson writes only the type so subclasses add their own
 * keys.
 */
package app.gamedetail

import android.graphics.Bitmap
import com.framework.models.BaseModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

open class NotificationModel : BaseModel() {
    var type //1 有下载进度  2 纯反馈
            = 0
    var bitmap: Bitmap? = null
    var notificationId = 0
    var time //提示时间
            : Long = 0
    var flag = 0
    var title //通知栏名字
            : String = ""
    var content: String = ""
    /**
     * clear leaves type unchanged, so a subclass keeps the type it set in its init.
     */
    override fun clear() {
        notificationId = 0
        title = ""
        time = 0
        flag = 0
        content = ""
        bitmap = null
    }

    override fun isEmpty(): Boolean {
        return notificationId == 0
    }

    open fun toJson(): String? {
        val jsonObject = JSONObject()
        JSONUtils.putObject("type", type, jsonObject)
        return jsonObject.toString()
    }
}
