/*
 * Holds the service robot's profile, read entirely from the nested "robot" object: icon, nick,
 * uid, greeting and auto-reply text.
 */
package app.gamedetail

import com.framework.utils.JSONUtils
import org.json.JSONObject

class RobotModel : JsonModel() {
    var icon: String? = ""
    var nick: String? = ""
    var uid: Int? = 0
    var greetings: String? = ""
    var autoReply: String? = ""

    override fun parse(json: JSONObject?) {
        val robot = JSONUtils.getJSONObject("robot", json)
        icon = JSONUtils.getString("sface", robot)
        nick = JSONUtils.getString("nick", robot)
        // The uid comes from the "pt_uid" key.
        uid = JSONUtils.getInt("pt_uid", robot)
        greetings = JSONUtils.getString("greetings", robot)
        autoReply = JSONUtils.getString("auto_reply", robot)
    }

    override fun clear() {

    }

    /**
     * Always reports non-empty, whatever parse found.
     */
    override fun isEmpty(): Boolean = false
}
