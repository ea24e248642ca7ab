/*
 * A customer-service text message: after the shared fields are parsed, the sender's nick and icon
 * are read from the nested "user_info" object.
 */
package app.gamedetail

import com.framework.utils.JSONUtils
import org.json.JSONObject

class CsTextModel : FeedbackModel() {
    var showContact = false
    var nick = ""
    var icon = ""
    override fun getType(): Int {
        return FeedbackModel.CS_TEXT
    }

    override fun parse(json: JSONObject?) {
        super.parse(json)
        val userInfo = JSONUtils.getJSONObject("user_info", json)
        nick = JSONUtils.getString("nick", userInfo)
        icon = JSONUtils.getString("sface", userInfo)
    }
}
