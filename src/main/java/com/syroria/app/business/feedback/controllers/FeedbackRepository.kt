/*
 * Keeps a feedback chat list and sends the user's messages to the server. History is paged through
 * three list providers: the first page, loads after the newest key and loads before the oldest
 * key. Sent text and images are shown at once as add actions with status 2. A single coroutine
 * then drains a shared pending queue and posts update actions: status 1 on failure, or status 0
 * with the server id on success. Unread changes from the feedback manager trigger a load after the
 * newest known id, and initLoadFinish should run after the first page so the other two providers
 * start from its keys.
 */
package com.syroria.app.business.feedback.controllers

import app.gamedetail.CsTextModel
import app.gamedetail.FeedbackImageUploadProvider
import app.gamedetail.FeedbackListProvider
import app.gamedetail.FeedbackModel
import app.gamedetail.FeedbackSendProvider
import app.gamedetail.MeImageModel
import app.gamedetail.MeModel
import app.gamedetail.MeTextModel
import app.gamedetail.UnreadListener
import app.gamedetail.loadDataSync
import com.syroria.app.business.feedback.config.ConfigKeys
import com.syroria.app.business.feedback.manager.FeedbackManager
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingRepository
import com.syroria.lib_widget.recycleView.ListAction
import com.framework.config.Config
import com.framework.utils.JSONUtils
import com.framework.utils.UMengEventUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutines run in MainScope, so the send loop and every dataLiveData assignment run on the main
 * thread; change callbacks arrive only while registered through initFeedbackChange.
 */
class FeedbackRepository : NetworkPagingRepository<FeedbackModel>(), CoroutineScope by MainScope(),
    UnreadListener {

    companion object {
        private const val TAG = "FeedbackRepository"
    }

    /**
     * Stays 0 unless setGameInfo sets it to 8; it is copied onto every send provider.
     */
    private var from: Int = 0
    private var entryId: String = ""//从哪个游戏进入

    /**
     * Also holds the robot model that sendAutoReply reads.
     */
    private val pagingProvider: FeedbackListProvider =
        FeedbackListProvider()//网络分页Provider，初始化作为第一个provider

    private var pagingTwoProvider: FeedbackListProvider? = null
    private var pagingBeforeProvider: FeedbackListProvider? = null

    private val pendingMessages: MutableList<MeModel> = mutableListOf()//发送消息列表


    override fun getNetworkPagingDataProvider(): FeedbackListProvider {
        return pagingProvider
    }

    /**
     * Created lazily once and reused; loadDirection 1 makes it load after a key, and each
     * successful send moves its lastStartKey forward.
     */
    override fun getNetworkPagingTwoDataProvider(): FeedbackListProvider {
        if (pagingTwoProvider == null) {
            pagingTwoProvider = FeedbackListProvider()
            pagingTwoProvider!!.isFirstLoad = false
            pagingTwoProvider!!.loadDirection = 1//向后加载
        }
        return pagingTwoProvider!!
    }

    /**
     * Created lazily; its start key and more-flag are copied from the first page in
     * initLoadFinish.
     */
    override fun getNetworkPagingBeforeDataProvider():FeedbackListProvider {
        if (pagingBeforeProvider == null) {
            pagingBeforeProvider = FeedbackListProvider()
            pagingBeforeProvider!!.isFirstLoad = false
        }
        return pagingBeforeProvider!!
    }

    /**
     * Each picture becomes its own message, shown and queued in list order; the 5 ms delay between
     * pictures spaces their time values apart.
     */
    fun sendPics(pics: MutableList<PhotoFileModel>) {
        launch {
            pics.forEach {
                val imageModel = MeImageModel()
                imageModel.content = it.filePath
                imageModel.status = 2
                imageModel.time = System.currentTimeMillis()
                postToLiveData(imageModel)
                send(imageModel)
                delay(5)
            }
        }
    }

    /**
     * Status 2 marks the message as still sending until the queue loop updates it.
     */
    fun sendText(text: String) {

        val textModel = MeTextModel()
        textModel.content = text
        textModel.status = 2
        textModel.time = System.currentTimeMillis()
        postToLiveData(textModel)
        send(textModel)
    }

    /**
     * The lock covers the check and the add; if the queue was already non-empty a loop is running,
     * so this call only appends, and a model already queued is not added twice.
     */
    @Synchronized
    fun send(model: MeModel) {
        val sending = pendingMessages.size > 0
        if (!pendingMessages.contains(model)) {
            pendingMessages.add(model)
        }

        if (sending) return
        launch {
            // Works on the head of the queue and removes it only when done, so messages queued
            // meanwhile are sent afterwards in order.
            while (pendingMessages.size > 0) {
                val sendModel = pendingMessages[0]
                val provider = FeedbackSendProvider()
                provider.from = from
                provider.entryId = entryId
                val updateModel = UpdateMessageItem(sendModel)

                // Type 3 is sent as an image: the local path is uploaded first and the returned
                // uri goes out as picUrl.
                if (sendModel.getType() == 3) {
                    val up = FeedbackImageUploadProvider()
                    up.from = "feedback"
                    up.path = sendModel.content
                    val result = up.loadDataSync()
                    // A failed upload marks the message failed (status 1), updates its row and
                    // skips to the next queued message.
                    if (!result) {
                        sendModel.status = 1
                        (viewModel as FeedbackViewModel).dataLiveData.value = updateModel
                        pendingMessages.remove(sendModel)
                        continue
                    }
                    provider.picUrl = up.uri
                } else {
                    provider.content = sendModel.content
                }
                // The contact is read from config again for each message.
                provider.contact = Config.getValue(ConfigKeys.FEEDBACK_CONTACT)
                val result = provider.loadDataSync()
                if (!result) {
                    sendModel.status = 1
                    (viewModel as FeedbackViewModel).dataLiveData.value = updateModel
                    pendingMessages.remove(sendModel)
                    UMengEventUtils.onEvent(
                        "feedback_default_send_message",
                        "send_result",
                        "失败"
                    )
                    continue
                }

                //更新界面的时候需要一个id
                sendModel.status = 0
                // The server id is stored on the message before the update action is posted.
                sendModel.feedbackId = provider.id

                //更改LoadAfter的key
                getNetworkPagingTwoDataProvider().lastStartKey = sendModel.feedbackId

                (viewModel as FeedbackViewModel).dataLiveData.value = updateModel

                delay(5)
                // Runs after the success update, so any automatic reply appears below the sent
                // message.
                sendAutoReply()

                pendingMessages.remove(sendModel)
                UMengEventUtils.onEvent(
                    "feedback_default_send_message",
                    "send_result",
                    "成功"
                )
            }
        }
    }


    private fun postToLiveData(item: FeedbackModel) {
        val addItem = AddMessageItem(item)
        (viewModel as FeedbackViewModel).dataLiveData.value = addItem
    }

    /**
     * Starting at 0 lets the first successful send pass the one-minute check.
     */
    private var lastAutoReplyTime = 0L

    /**
     * The time is recorded before the robot check, so the minute window restarts even when no
     * reply is posted; e.g. replies at 0 ms, none at 30000 ms, again after 60000 ms.
     */
    private fun sendAutoReply(){
        val now = System.currentTimeMillis()
        //一分钟内，不要自动回复
        if (now - lastAutoReplyTime <= 60000) return
        lastAutoReplyTime = now

        val robot = pagingProvider.robotModel ?: return
        val replay = CsTextModel()
        replay.nick = "${robot.nick}"
        replay.icon = "${robot.icon}"
        /** 客服自动回复 */
        replay.content = "${robot.autoReply}"
        replay.time = now
        replay.showContact = true
        postToLiveData(replay)
    }

    /**
     * Reads referrerInfo.id from the ext JSON as entryId and marks sends as coming from a game.
     */
    fun setGameInfo(ext: String) {
        from = 8//发反馈时来自游戏
        val json = JSONUtils.parseJSONObjectFromString(ext)
        val referrerInfo = JSONUtils.getJSONObject("referrerInfo", json)
        entryId = JSONUtils.getString("id", referrerInfo)
    }

    /**
     * Uses the parent's isEmpty because this class always reports non-empty; an empty list reloads
     * fully, otherwise it loads after the last key with more-flag forced on.
     */
    private fun loadAfter() {
        if (super.isEmpty()) {
            load()
        } else {
            getNetworkPagingTwoDataProvider().startKey = "${getNetworkPagingTwoDataProvider().lastStartKey}"
            getNetworkPagingTwoDataProvider().setHaveMore(true)
            viewModel.paging?.loadAfter()
        }
    }

    /**
     * Copies the first page's keys so later loads continue from both of its ends.
     */
    fun initLoadFinish() {
        getNetworkPagingTwoDataProvider().lastStartKey = pagingProvider.lastStartKey
        getNetworkPagingBeforeDataProvider().startKey = pagingProvider.startKey
        getNetworkPagingBeforeDataProvider().setHaveMore(pagingProvider.haveMore())
    }

    /**
     * Pair with removeFeedbackChange so the manager stops calling change.
     */
    fun initFeedbackChange(){
        FeedbackManager.getInstance().addListener(this)
    }

    fun removeFeedbackChange(){
        FeedbackManager.getInstance().removeListener(this)
    }

    override fun tag(): String {
        return super<UnreadListener>.tag()
    }

    /**
     * The read flag is ignored; any change loads newer items.
     */
    override fun change(isRead: Boolean) {
        loadAfter()
    }

    //对外始终视为非空，loadAfter中用父类的判断
    override fun isEmpty(): Boolean {
        return false
    }


    /**
     * Wraps the same model object that was posted when added, after its status and id were
     * changed.
     */
    class UpdateMessageItem(private val item: MeModel) : ListAction<PagingItem> {
        override fun getModel(): PagingItem {
            return item
        }

        override fun action(): String {
            return ListAction.action_update
        }
    }

    /**
     * Used both for the user's new messages and for automatic replies.
     */
    class AddMessageItem(private val item: FeedbackModel) : ListAction<PagingItem> {
        override fun getModel(): PagingItem {
            return item
        }

        override fun action(): String {
            return ListAction.action_add
        }
    }

}
