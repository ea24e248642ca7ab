/*
 * Holds one section header parsed from a JSON object, and serves as a paging item whose identity
 * is its integer tag id.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class IndexTitleModel : ServerModel(), PagingItem {

    var id: Int = 0

    var title: String? = null
    var subTitle: String? = null
    var hasMore: Boolean = false
    var gameNumber = 0
    var hideSideBar = 0

    override fun parse(content: JSONObject) {
        id = JSONUtils.getInt("tag_id", content)
        title = JSONUtils.getString("home_tag_title", content)
        subTitle = JSONUtils.getString("home_tag_desc", content)
        // home_tag_more is an int flag, and only the value 1 counts as true.
        hasMore = JSONUtils.getInt("home_tag_more", content) == 1
        gameNumber = JSONUtils.getInt("tag_game_num", content)
        hideSideBar = JSONUtils.getInt("hide_sidebar", content)
    }

    override fun getId(): String? {
        return id.toString()
    }

    /**
     * An id of 0 marks the item as empty; 0 is both the default and the value clear() restores.
     */
    override fun isEmpty(): Boolean {
        return id == 0
    }

    override fun clear() {
        id = 0
        subTitle = null
        title = null
        hasMore = false
    }

    /**
     * Equality and hash use only id, so two headers with the same tag id but different titles are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is IndexTitleModel && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
