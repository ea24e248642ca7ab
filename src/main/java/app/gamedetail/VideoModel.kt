/*
 * Source of the JSON extra data that VideoTracker flattens into event parameters.
 */
package app.gamedetail

import org.json.JSONObject

internal interface VideoModel {
    fun getVideoExtraData(): JSONObject?
}
