/*
 * Loads pages of the feedback chat, turning each list entry into a support text row, a user text
 * row or a user image row by its msg type, appending it to pageList and recording its feedbackId
 * in lastStartKey. On the first load, or when loading in direction 1, that last id is compared
 * with the newest id stored in Config and saved if larger, which marks the page as new. The init
 * block decides from the stored greeting time whether a greeting may be shown, and the first parse
 * can then append a greeting row built from the response's robot data.
 */
package app.gamedetail

import com.syroria.app.business.feedback.config.ConfigKeys
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.DirectionalPagingProvider
import com.framework.config.Config
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

/**
 * @description 反馈列表
 */
class FeedbackListProvider : DirectionalPagingProvider<FeedbackModel>() {

    var robotModel: RobotModel? = null

    //是否是第一次加载,第一次加载时会更新 Config 中最新的反馈 id,用于判断是否有新消息
    var isFirstLoad = true

    //只影响第一次加载,是否展示问候语;为 0 或距上次问候超过 5 分钟时展示
    var isShowHello: Boolean = true

    override var loadDirection = -1

    var lastStartKey: Long = -1

    init {
        val lastTime = Config.getValue<Long>(ConfigKeys.FEEDBACK_AUTO_GREETING)
        // No stored time, or a time of 0, leaves isShowHello true; for example, a greeting stored
        // 3 minutes ago sets it false and one stored 6 minutes ago sets it true.
        if (lastTime != null && lastTime != 0L) {
            isShowHello = if (System.currentTimeMillis() - lastTime > 5 * 60 * 1000) {
                true
            } else {
                false
            }
        }
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/general/v1.0/feedback-get.html", 1, listener)
    }

    override fun parseResponseData(content: JSONObject?) {
        var lastModel: FeedbackModel? = null
        val chatList = JSONUtils.getJSONArray("list", content)
        val len = chatList.length()
        for (i in 0 until len) {
            val chatItem = JSONUtils.getJSONObject(i, chatList)
            val isStart = JSONUtils.getBoolean("is_admin", chatItem)
            // Type 1 splits on is_admin into a support or a user text row, and type 2 is always a
            // user image row. Any other type is skipped before lastModel or lastStartKey change.
            lastModel = when (JSONUtils.getInt("type", JSONUtils.getJSONObject("msg", chatItem))) {
                1 -> if (isStart) {
                    CsTextModel()
                } else {
                    MeTextModel()
                }
                2 -> MeImageModel()
                else -> continue
            }
            lastModel.parse(chatItem)
            pageList.add(lastModel)
            lastStartKey = lastModel.feedbackId
        }

        robotModel = RobotModel()
        robotModel!!.parse(content)

        var hasNew = false

        if (isFirstLoad || loadDirection == 1) {
            val cacheId = Config.getValue<Long>(ConfigKeys.FEEDBACK_NEWEST_ID)
            if (lastStartKey > cacheId) {
                Config.setValue(ConfigKeys.FEEDBACK_NEWEST_ID, lastStartKey)
                hasNew = true
            } else {
                hasNew = false
            }
        }

        // A greeting is added unless the page ends with a support text row that is also new; an
        // empty page or an older last reply still gets one.
        if (isFirstLoad && isShowHello && (lastModel == null || lastModel !is CsTextModel || !hasNew)) {
            //最后一条不是新的客服消息时,发送问候语
            sendGreeting()
        }
    }

    private fun sendGreeting() {

        val now = System.currentTimeMillis()
        //发送前记录问候时间
        Config.setValue(ConfigKeys.FEEDBACK_AUTO_GREETING, now)

        robotModel?.let {
            val model = CsTextModel()
            model.nick = it.nick.toString()
            model.icon = it.icon.toString()
            model.content = it.greetings.toString()
            model.time = System.currentTimeMillis()
            pageList.add(model)
        }
    }

    override fun getFirstPageModel(): PagingItem? {
        return null
    }

    override fun getApiType(): Int {
        return 4
    }

}
