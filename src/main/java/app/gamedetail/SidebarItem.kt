/*
 * A sidebar entry parsed from JSON, with an id, a name and a selection-state code. isEmpty treats
 * id 0 as no entry. isSelected starts at NOT_AT_ALL and hideBar starts at 0, and parse sets
 * neither of them.
 */
package app.gamedetail

import com.syroria.lib_utils.utils.JsonUtilsExt
import org.json.JSONObject

class SidebarItem : JsonModel() {

    var id = 0
    var name: String? = null
    var hideBar = 0
    var isSelected: Int = Companion.NOT_AT_ALL


    override fun clear() {
        this.id = 0
        this.name = null
    }

    override fun isEmpty(): Boolean {
        return this.id == 0
    }

    override fun parse(json: JSONObject?) {
        this.id = JsonUtilsExt.getInt("id", json)
        this.name = JsonUtilsExt.getString("name", json)

    }

    companion object {

        // 选中
        const val SELECTED = 0
        // 选中-上面的item
        const val SELECTED_TOP = 1
        // 选中-下面的item
        const val SELECTED_BOTTOM = 2
        // 未选中
        const val NOT_AT_ALL = 3
        const val HIDE_SIDEBAR = 5 // 隐藏

    }
}
