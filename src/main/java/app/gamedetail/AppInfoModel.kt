/*
 * Holds one app entry read from a server JSON object and serves as a paging list item. Its
 * identity rests only on the integer id. parse fills the fields, and isEmpty treats id 0 as no
 * data. equals, hashCode and getId all use the id, so two entries with the same id count as one
 * item whatever their names.
 */
package app.gamedetail

import com.syroria.module_virtualApp.business.category.detail.GameItemModel
import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import com.syroria.lib_support.paging.PagingItem
import org.json.JSONObject

class AppInfoModel : ServerModel(), PagingItem {
    override fun parse(content: JSONObject) {
        id = JSONUtils.getInt("id", content)
        appname = JSONUtils.getString("appname", content)
        packag = JSONUtils.getString("packag", content)
        icoPath = JSONUtils.getString("icopath", content)
    }

    var appname: String? = null
    var packag: String? = null
    var icoPath: String? = null
    /**
     * tagUrl is not read by parse, so it stays null unless set elsewhere; clear resets it.
     */
    var tagUrl: String? = null
    var id = 0


    /**
     * The paging key is the id in decimal, e.g. id 42 gives "42", and an unparsed entry gives "0".
     */
    override fun getId(): String? {
        return id.toString()
    }

    override fun toString(): String {
        return "appName:$appname"
    }

    override fun isEmpty(): Boolean {
        return id == 0
    }

    override fun clear() {
        id = 0
        appname = null
        packag = null
        icoPath = null
        tagUrl = null
    }

    override fun equals(obj: Any?): Boolean {
        return obj is AppInfoModel && id == obj.id

    }

    override fun hashCode(): Int {
        return id
    }
}
