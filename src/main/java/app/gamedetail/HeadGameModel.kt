/*
 * Holds a game's id, name and icon path read from the "id", "appname" and "icopath" JSON keys; id
 * 0 counts as empty, as clear() leaves it.
 */
package app.gamedetail

import com.syroria.lib_utils.utils.JsonUtilsExt
import org.json.JSONObject

class HeadGameModel : JsonModel() {
	var id: Int = 0
	var name: String? = null
	var iconPath: String? = null

	override fun parse(json: JSONObject?) {
		id = JsonUtilsExt.getInt("id", json)
		name = JsonUtilsExt.getString("appname", json)
		iconPath = JsonUtilsExt.getString("icopath", json)
	}

	override fun clear() {
		id = 0
		name = null
		iconPath = null
	}

	override fun isEmpty(): Boolean {
		return id == 0
	}
}
