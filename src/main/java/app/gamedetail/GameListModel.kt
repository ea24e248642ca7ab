/*
 * Extends the download model with the search tags each game carries. The parent's fields are
 * parsed first, then the "tags" array, each entry becoming a SearchTagServerModel.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_virtualApp.GameDownloadModel
import com.syroria.module_virtualApp.business.search.trancefragment.defaul.model.SearchTagServerModel
import org.json.JSONObject

class GameListModel : GameDownloadModel(), PagingItem {
    lateinit var gameTags: ArrayList<SearchTagServerModel>
    override fun clear() {
        gameTags.clear()
    }

    override fun parse(content: JSONObject?) {
        // The tag list is recreated on every parse, so parsing again does not add to the earlier
        // tags.
        gameTags = ArrayList<SearchTagServerModel>()

        super.parse(content)
        val jsonArray = JsonUtilsExt.getJSONArray("tags", content)
        for (i in 0..jsonArray.length() - 1) {

            val tagObj = JsonUtilsExt.getJSONObject(i, jsonArray)
            val tag = SearchTagServerModel()

            tag.parse(tagObj)

            gameTags.add(tag)
        }
    }

    /**
     * Exposes the inherited id as text for the paging key.
     */
    override fun getId(): String? {
        return id.toString()
    }
}
