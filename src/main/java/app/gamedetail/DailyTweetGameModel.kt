/*
 * Parses one recommended game entry. The base download fields come from the nested game_info
 * object, and the reason text and the pass-through value come from rec_info.ext.
 */
package app.gamedetail

import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_virtualApp.GameDownloadModel
import org.json.JSONObject

class DailyTweetGameModel : GameDownloadModel() {
    var tweetReason: String? = null
    private var passThrough: String? = null
    var position: Int = 0
    /**
     * Only tweetReason is reset; passThrough and position keep their old values.
     */
    override fun clear() {
        this.tweetReason = null
    }

    override fun parse(json: JSONObject?) {
        super.parse(JsonUtilsExt.getJSONObject("game_info", json))
        val jsonObject = JsonUtilsExt.getJSONObject("ext", JsonUtilsExt.getJSONObject("rec_info", json))
        this.tweetReason = JsonUtilsExt.getString("title", jsonObject)
        this.passThrough = JsonUtilsExt.getString("pass_through", jsonObject)
    }

    /**
     * Each read writes three keys into super.extraData and then reads super.extraData again, so
     * the keys appear in the result only if the parent returns the same object on every access.
     */
    override val extraData: JSONObject get() {
        JsonUtilsExt.putObject("source", "主页-游戏-为你推荐插卡", super.extraData)
        JsonUtilsExt.putObject("pass_through", passThrough, super.extraData)
        JsonUtilsExt.putObject("game_order", position, super.extraData)
        return super.extraData
    }
}
