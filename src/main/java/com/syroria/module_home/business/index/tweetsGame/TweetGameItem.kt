/*
 * Holds one video game card built from a feed JSON entry, whose nested "game_info" object is
 * passed to the parent parser and whose "video" object gives the clip URL and cover image. It also
 * supplies tracking JSON. extraData writes card-specific keys into the parent's extraData each
 * time it is read, while getVideoExtraData builds its JSON once and keeps it in videoData.
 */
package com.syroria.module_home.business.index.tweetsGame

import android.text.TextUtils
import app.gamedetail.VideoModel
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_virtualApp.GameDownloadModel
import org.json.JSONObject

class TweetGameItem : GameDownloadModel(), PagingItem, VideoModel {
    var videoUrl: String? = null
    var gameIntroduce: String? = null
    var gameTagUrl: String? = null
    var playNum: Long = 0
    var index: Int = 0
    var videoIconUrl: String? = null
    var videoData: JSONObject? = null

    /**
     * Only these four fields are reset; index, videoIconUrl and videoData keep their values.
     */
    override fun clear() {
        videoUrl = null
        gameIntroduce = null
        gameTagUrl = null
        playNum = 0
    }

    /**
     * The parent parses the nested "game_info" object rather than the top-level json, while play
     * count and tag icon come from the top level.
     */
    override fun parse(json: JSONObject?) {
        val gameInfoInfo = JsonUtilsExt.getJSONObject("game_info", json)
        super.parse(gameInfoInfo)
        this.gameIntroduce = gameInfoInfo.getString("review")
        val videoInfo = JsonUtilsExt.getJSONObject("video", json)
        this.videoUrl = videoInfo.getString("url")
        this.videoIconUrl = videoInfo.getString("img")
        this.playNum = json?.getLong("num_play")!!
        this.gameTagUrl = json.getString("tag_special_icon")
    }

    /**
     * Every read writes source, game_order (from index) and card_label into super.extraData before
     * returning it; a null or "" gameTagUrl selects the no-tag label.
     */
    override val extraData: JSONObject get() {
        JsonUtilsExt.putObject("source", "主页-游戏-视频插卡", super.extraData)
        JsonUtilsExt.putObject("game_order", index, super.extraData)
        JsonUtilsExt.putObject("card_label", if (TextUtils.isEmpty(gameTagUrl)) "无今日特推标签" else "有今日特推标签", super.extraData)
        return super.extraData
    }

    override fun getId(): String? = null

    override fun getVideoExtraData(): JSONObject? {
            // The JSON is built on first call only, so later changes to videoUrl or gameName do
            // not appear in it.
            if (videoData == null) {
                videoData = JsonUtilsExt.easyComposeJson("game_id", appId, "game_name", gameName, "source", "主页-游戏-视频插卡", "video_url", videoUrl)
            }
            return videoData
        }
}
