/*
 * Holds one game entry parsed from JSON, as a paging item identified by its integer id.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class RecentGameModel : ServerModel(), PagingItem {

    var id: Int = 0
    var appName: String? = null
    var packag: String? = null
    var iconPath: String? = null
    var tagUrl: String? = null
    var groupName: String? = null
    var index = 0

    /**
     * Only id, appName, packag and iconPath are read. tagUrl, groupName and index keep whatever
     * values they had, while clear() resets all seven fields.
     */
    override fun parse(content: JSONObject) {
        id = JSONUtils.getInt("id", content)
        appName = JSONUtils.getString("appname", content)
        packag = JSONUtils.getString("packag", content)
        iconPath = JSONUtils.getString("icopath", content)
    }

    override fun getId(): String? {
        return id.toString()
    }

    override fun toString(): String {
        return "appName:$appName" + "groupName:$groupName" + "index:$index"
    }

    override fun isEmpty(): Boolean {
        return id == 0
    }

    override fun clear() {
        id = 0
        appName = null
        packag = null
        iconPath = null
        tagUrl = null
        groupName = null
        index = 0
    }

    /**
     * Like hashCode, equality looks only at id, so entries with the same id compare equal whatever
     * their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return other is RecentGameModel && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
