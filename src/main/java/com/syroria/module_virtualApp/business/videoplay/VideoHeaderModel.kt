/*
 * Holds a video topic's header, read from JSON: title, intro text, banner image and a colour pair.
 * VideoHeaderViewHolder turns that colour pair into a fading bottom mask.
 */
package com.syroria.module_virtualApp.business.videoplay

import android.text.TextUtils
import app.gamedetail.JsonModel
import com.syroria.lib_support.paging.PagingItem
import com.framework.utils.JSONUtils
import org.json.JSONObject

class VideoHeaderModel : JsonModel(), PagingItem {

    var id = 0
    var title : String = ""
    var introduce = ""
    var bannerImg = ""
    // 渐变色
    var bgColor = "#14383b"
    // 渐变色
    var bgMaskColor = "#0014383b"

    override fun clear() {
        title = ""
        introduce = ""
        bannerImg = ""
        bgColor = "#14383b"
        bgMaskColor = "#0014383b"
    }

    /**
     * A header with no banner image counts as empty, whatever its title or text.
     */
    override fun isEmpty(): Boolean {
        return TextUtils.isEmpty(bannerImg)
    }

    override fun parse(json: JSONObject?) {
        title = JSONUtils.getString("title", json)
        bannerImg = JSONUtils.getString("img", json)
        introduce = JSONUtils.getString("info", json)
        bgColor = JSONUtils.getString("color", json)
        // Inserting 00 after the hash gives a fully transparent copy of the colour, e.g. #14383b
        // becomes #0014383b.
        bgMaskColor = bgColor.replace("#", "#00")
    }

    override fun getId(): String? {
        return "" + id
    }
}
