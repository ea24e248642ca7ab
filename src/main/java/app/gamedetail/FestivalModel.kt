/*
 * Parses one festival banner. The fields litpic, title, jump and id map to imageUrl, title, jump
 * and actId, and actId also serves as the paging id.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.models.ServerModel
import org.json.JSONObject

class FestivalModel : ServerModel(), PagingItem {
    var imageUrl: String? = null
    var title: String? = null
    var index: Int = 0
    var jump: String? = null
    var actId: String? = null
    var position:Int = 0

    override fun getId(): String? {
        return actId
    }

    /**
     * actId, index and position keep their values after clear.
     */
    override fun clear() {
        imageUrl = null
        title = null
        jump = null
    }

    /**
     * An entry is empty only when imageUrl is null, whatever the title holds.
     */
    override fun isEmpty(): Boolean {
        return imageUrl == null
    }

    override fun parse(json: JSONObject?) {
        imageUrl = JsonUtilsExt.getString("litpic", json)
        title = JsonUtilsExt.getString("title", json)
        jump = JsonUtilsExt.getString("jump", json)
        actId = JsonUtilsExt.getString("id", json)
    }

}
