/*
 * Holds one tag suggestion parsed from JSON as a paging item. It counts as empty only when the
 * title is null and the id is zero.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import org.json.JSONObject

class AssociateTagModel : JsonModel(),PagingItem{
    var tagName: String? = null
    var tagId : Int = 0

    override fun clear() {
        tagId = 0
        tagName = null
    }

    override fun isEmpty(): Boolean {
        return tagName == null && tagId == 0
    }

    override fun getId(): String? {
        return tagId.toString()
    }

    override fun parse(json: JSONObject?) {
         tagName = JsonUtilsExt.getString("title",json)
        tagId = JsonUtilsExt.getInt("id",json)

    }

}
