/*
 * Holds one name-only game suggestion parsed from JSON as a paging item. Whether it counts as
 * empty depends only on the parsed name.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.framework.utils.JSONUtils
import org.json.JSONObject

class AssociateGameModel : JsonModel(),PagingItem{

    private var id: Int = 0
    var gameName: String? = null

    override fun clear() {
        gameName = null
    }

    override fun isEmpty(): Boolean {
        return gameName == null
    }

    override fun getId(): String? {
        return id.toString()
    }

    override fun parse(json: JSONObject) {
        // Without an "id" key the previous id is kept, and clear() does not reset it either.
        if (json.has("id")) {
            id = JSONUtils.getInt("id",json)
        }
        gameName = JSONUtils.getString("appname",json)
    }

}
