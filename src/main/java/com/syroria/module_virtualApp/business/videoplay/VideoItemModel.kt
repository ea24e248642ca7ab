/*
 * Models one game card on a topic page. The base class parses its game data from game_info, and
 * this class adds the card's video and an evaluation bucket, plus the statistics payloads for the
 * card and its video. Paging identifies the item by its video URL.
 */
package com.syroria.module_virtualApp.business.videoplay

import app.gamedetail.VideoModel
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_statistics.StatisticsKeyUtils
import com.syroria.lib_virtualApp.GameDownloadModel
import org.json.JSONObject

class VideoItemModel : GameDownloadModel(), PagingItem, VideoModel {
    var videoUrl = ""
    var videoImg = ""
    var evaluationRate = 0

    /**
     * 3：好评
     * 2：中评
     * 1：较差
     * 0：差评
     */
    var evaluationRemark = -1

    // 游戏在专题页的位置
    var index : Int = 0

    var title : String = ""

    var firstTime = true

    override fun clear() {
        super.clear()
        videoUrl = ""
        videoImg = ""
        evaluationRate = 0
        evaluationRemark = -1
    }

    /**
     * The whole payload nests under game_info, so the base parser, the video block and the
     * evaluation all read from that object, not the top level.
     */
    override fun parse(json: JSONObject?) {
        val gameInfo = JsonUtilsExt.getJSONObject("game_info", json)
        super.parse(gameInfo)
        val video = JsonUtilsExt.getJSONObject("video", gameInfo)
        if (video.has("url")) {
            videoUrl = video.getString("url")
        }
        if (video.has("img")) {
            videoImg = video.getString("img")
        }
        if (gameInfo.has("evaluation")) {
            val evaluation = JsonUtilsExt.getJSONObject("evaluation", gameInfo)
            if (evaluation.has("rate")) {
                evaluationRate = evaluation.getInt("rate")
                // Buckets the 0–100 rate into evaluationRemark. For example, 75 falls in 61–80 and
                // gives 2, and 40 or below gives 0. Above 100 matches no branch, so the remark
                // keeps its earlier value.
                when {
                    evaluationRate <= 40 -> {
                        evaluationRemark = 0
                    }
                    41 <= evaluationRate && 60 >= evaluationRate -> {
                        evaluationRemark = 1
                    }
                    61 <= evaluationRate && 80 >= evaluationRate -> {
                        evaluationRemark = 2
                    }
                    81 <= evaluationRate && 100 >= evaluationRate -> {
                        evaluationRemark = 3
                    }
                }
            }
        }

    }


    override fun getId(): String? {
        return videoUrl
    }


    var videoData: JSONObject? = null
    /**
     * Each read puts source, game_order and card_name into super.extraData and then returns
     * super.extraData, so index and title should be set before it is read.
     */
    override val extraData: JSONObject
        get() {
        JsonUtilsExt.putObject(
            "source",
            StatisticsKeyUtils.getSourceBusinessKey("游戏专题页", title),
            super.extraData
        )
        JsonUtilsExt.putObject(
            "game_order",
            index,
            super.extraData
        )
        JsonUtilsExt.putObject(
            "card_name",
            title,
            super.extraData
        )
        return super.extraData
    }
    override fun getVideoExtraData(): JSONObject? {
        // Built on the first call and then cached. Later changes to title or videoUrl do not reach
        // it, and clear does not reset it.
        if (videoData == null) {
            videoData = JsonUtilsExt.easyComposeJson(
                "game_id", appId,
                "game_name", gameName,
                "source", StatisticsKeyUtils.getSourceBusinessKey("游戏专题页", title),
                "video_url", videoUrl
            )
        }
        return videoData
    }

}
