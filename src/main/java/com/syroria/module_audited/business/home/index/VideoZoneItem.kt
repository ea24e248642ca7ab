/*
 * Holds one video zone entry built from a JSON object: game name, logo, video URL and cover image,
 * plus an evaluation rate reduced to a remark level. Its id is the video URL.
 */
package com.syroria.module_audited.business.home.index

import com.syroria.lib_support.paging.PagingModel
import com.framework.utils.JSONUtils
import com.framework.models.ServerModel
import org.json.JSONObject

class VideoZoneItem : ServerModel(), PagingModel {

    var index = 0

    var appName = ""

    var gameLogo = ""

    var firstTime = true

    var videoUrl = ""

    var videoImg = ""
    var evaluationRate = 0

    //    0：不推荐；1：一般；2：比较喜欢；3：非常推荐
    var evaluationRemark = -1
    var title = ""


    /**
     * Title, index and firstTime are not reset.
     */
    override fun clear() {
        gameLogo = ""
        appName = ""
        videoUrl = ""
        videoImg = ""
        evaluationRate = 0
        evaluationRemark = -1
    }

    override fun parse(jsonObject: JSONObject?) {
        // Logo, name, video and evaluation all sit under game_info. Each field is overwritten only
        // when its key is present, so a missing key keeps the earlier value.
        val content = JSONUtils.getJSONObject("game_info", jsonObject)
        if (content.has("icopath")) {
            gameLogo = JSONUtils.getString("icopath", content)
        }

        if (content.has("appname")) {
            appName = JSONUtils.getString("appname", content)
        }
        val video = JSONUtils.getJSONObject("video", content)
        if (video.has("url")) {
            videoUrl = video.getString("url")
        }
        if (video.has("img")) {
            videoImg = video.getString("img")
        }
        if (content.has("evaluation")) {
            val evaluation = JSONUtils.getJSONObject("evaluation", content)
            if (evaluation.has("rate")) {
                evaluationRate = evaluation.getInt("rate")
                // Rate 75 gives 2, and 40 or less, negatives included, gives 0. A rate above 100
                // leaves the remark unchanged, which is -1 unless it was set before.
                evaluationRemark = when (evaluationRate) {
                    in Int.MIN_VALUE..40 -> 0
                    in 41..60 -> 1
                    in 61..80 -> 2
                    in 81..100 -> 3
                    else -> evaluationRemark
                }
            }
        }
    }

    override fun getId(): String? {
        return videoUrl
    }

    override fun isEmpty(): Boolean {
        return false
    }

}
