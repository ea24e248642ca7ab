/*
 * Parses the home index response into one flat pageList. That list holds group headers and their
 * games, with activity blocks and the daily tweet card placed between groups. Side data is kept in
 * fields other classes read: recommended card games, the hide flag, the first-page model and the
 * daily tweet model. The maps keep their contents between pages until clearAllData, so a group
 * that goes on in a later response gets no second header.
 */
package com.syroria.module_home.business.index

import app.gamedetail.FestivalModel
import app.gamedetail.DailyTweetModel
import app.gamedetail.IndexTitleModel
import app.gamedetail.RecentGameModel
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.net.NetworkPagingProvider
import com.syroria.lib_utils.utils.LogUtils
import com.syroria.module_home.business.index.gameZone.GameZoneGameModel
import com.syroria.module_home.business.index.tweetsGame.TweetGameItem
import com.framework.net.ILoadPageEventListener
import com.framework.utils.JSONUtils
import org.json.JSONObject

/**
 * #游戏列表数据providar
 */


class IndexDataProvider : NetworkPagingProvider<PagingItem>() {
    /**
     * GroupGameDataProvider reads lastGroupId from this instance to build its own request.
     */
    val indexFirstPageModel = IndexFirstPageModel()

    override fun getFirstPageModel(): IndexFirstPageModel = indexFirstPageModel
    private val groupModels = ArrayList<PagingItem>()

    /**
     * Keyed by IndexTitleModel.id. A missing key marks a game as the first of a new group, and the
     * list is used to skip duplicates and number games within the group.
     */
    private val gameListsByGroupId = HashMap<Int, ArrayList<PagingItem>>()

    /**
     * Keys are 1, 2 and 3 from recommend_activity. A list is inserted just before the group whose
     * count of groups already placed equals its key.
     */
    private val activityListsByPosition = HashMap<Int, ArrayList<PagingItem>>()

    /**
     * Appended on every parse and emptied only by clearAllData.
     */
    val indexTweetGameList = ArrayList<TweetGameItem>()

    var hideGuessLike = false
    /**
     * The same instance is handed to the controller's daily tweet loader. clearAllData leaves it
     * in place, so that reference stays valid.
     */
    val indexDailyTweetModel = DailyTweetModel()

    override fun clearAllData() {
        super.clearAllData()
        indexFirstPageModel.clear()
        groupModels.clear()
        gameListsByGroupId.clear()
        activityListsByPosition.clear()
        indexTweetGameList.clear()
        hideGuessLike = false
    }

    override fun loadData(listener: ILoadPageEventListener?) {
        super.loadData("android/game/v2.0.1/index.html", 1, listener)
    }

    override fun getApiType(): Int {
        return 1
    }

    override fun parseResponseData(content: JSONObject) {
        hideGuessLike = JSONUtils.getInt("hide_guess_like", content) == 1

        // 解析推荐卡牌游戏
        val jsonArrayClass = JSONUtils.getJSONArray("recommendGame", content)
        val length = jsonArrayClass.length()
        for (i in 0 until length) {
            val tweetGameItem = TweetGameItem()
            // Numbering starts at 1, not 0.
            tweetGameItem.index = i + 1
            tweetGameItem.parse(jsonArrayClass.getJSONObject(i))
            indexTweetGameList.add(tweetGameItem)
        }
        LogUtils.d("333333333333333333", "解析数据")

        // 解析活动插入位置
        val jsonArrayActivity = JSONUtils.getJSONArray("recommend_activity", content)
        val activityLen = jsonArrayActivity.length()
        // Each element may carry any of the keys "1", "2" and "3". A later element with the same
        // key replaces the earlier list for that slot.
        for (i in 0 until activityLen) {
            val activityItem = JSONUtils.getJSONObject(i, jsonArrayActivity)
            if (activityItem.has("1")) {
                val activitiesAt1 = JSONUtils.getJSONArray("1", activityItem)
                val pagingItemList = ArrayList<PagingItem>()
                val activityLen2 = activitiesAt1.length()
                for (j in 0 until activityLen2) {
                    // Type 1 becomes a festival and type 2 a game zone; any other type is dropped.
                    val itemType = JSONUtils.getInt("type", activitiesAt1.getJSONObject(j))
                    if (itemType == 1) {
                        val festivalModel = FestivalModel()
                        festivalModel.parse(activitiesAt1.getJSONObject(j))
                        festivalModel.position = 1
                        pagingItemList.add(festivalModel)
                    } else if (itemType == 2) {
                        val gameZone = GameZoneGameModel()
                        gameZone.parse(activitiesAt1.getJSONObject(j))
                        gameZone.position = 1
                        pagingItemList.add(gameZone)
                    }
                }
                activityListsByPosition[1] = pagingItemList
            }
            if (activityItem.has("2")) {
                val activitiesAt1 = JSONUtils.getJSONArray("2", activityItem)
                val pagingItemList = ArrayList<PagingItem>()
                val activityLen2 = activitiesAt1.length()
                for (j in 0 until activityLen2) {
                    val itemType = JSONUtils.getInt("type", activitiesAt1.getJSONObject(j))
                    if (itemType == 1) {
                        val festivalModel = FestivalModel()
                        festivalModel.parse(activitiesAt1.getJSONObject(j))
                        festivalModel.position = 2
                        pagingItemList.add(festivalModel)
                    } else if (itemType == 2) {
                        val gameZone = GameZoneGameModel()
                        gameZone.parse(activitiesAt1.getJSONObject(j))
                        gameZone.position = 2
                        pagingItemList.add(gameZone)
                    }
                }
                activityListsByPosition[2] = pagingItemList
            }
            if (activityItem.has("3")) {
                val activitiesAt1 = JSONUtils.getJSONArray("3", activityItem)
                val pagingItemList = ArrayList<PagingItem>()
                val activityLen2 = activitiesAt1.length()
                for (j in 0 until activityLen2) {
                    val itemType = JSONUtils.getInt("type", activitiesAt1.getJSONObject(j))
                    if (itemType == 1) {
                        val festivalModel = FestivalModel()
                        festivalModel.parse(activitiesAt1.getJSONObject(j))
                        festivalModel.position = 3
                        pagingItemList.add(festivalModel)
                    } else if (itemType == 2) {
                        val gameZone = GameZoneGameModel()
                        gameZone.parse(activitiesAt1.getJSONObject(j))
                        gameZone.position = 3
                        pagingItemList.add(gameZone)
                    }
                }
                activityListsByPosition[3] = pagingItemList
            }
        }

        // Parsed after the activities and before the games, so lastGroupId is already set when the
        // game list is built.
        indexFirstPageModel.parse(content)

        val data = JSONUtils.getJSONArray("data", content)
        val len = data.length()
        // Each data entry carries its group fields and one game. Example with groups A, B, C and D
        // arriving in order: A gets just its header. B gets the daily tweet card (unless hidden)
        // and activity slot "1" before its header. C gets slot "2" before its header, and D gets
        // slot "3".
        for (j in 0 until len) {
            val indexData = JSONUtils.getJSONObject(j, data)
            val indexTitleModel = IndexTitleModel()
            indexTitleModel.parse(indexData)

            val recentGameModel = RecentGameModel()
            recentGameModel.tagUrl = JSONUtils.getString("home_tag_logo_icon_tag", indexData)
            val gameItem = JSONUtils.getJSONObject("game", indexData)
            recentGameModel.parse(gameItem)

            val gameList = gameListsByGroupId[indexTitleModel.id]
            if (gameList == null) {
                // This is true only while exactly one group has been placed, so the card appears
                // at most once per clearAllData.
                if (groupModels.size == 1 && !hideGuessLike) {
                    // 推荐卡牌游戏
                    pageList.add(indexDailyTweetModel)
                }
                if (activityListsByPosition.containsKey(groupModels.size)) {
                    // 活动插入
                    for (activityItem in activityListsByPosition[groupModels.size]!!) {
                        pageList.add(activityItem)
                    }
                }
                groupModels.add(indexTitleModel)

                val list = ArrayList<PagingItem>()
                gameListsByGroupId[indexTitleModel.id] = list
                list.add(recentGameModel)
                pageList.add(indexTitleModel)
                pageList.add(recentGameModel)
                recentGameModel.groupName = indexTitleModel.title
                recentGameModel.index = 0
            } else {
                // A game already in the group's list, as judged by RecentGameModel equality, is
                // left out of both lists.
                if (!gameList.contains(recentGameModel)) {
                    recentGameModel.groupName = indexTitleModel.title
                    // The game's position within its group; the first game of a group gets 0
                    // above.
                    recentGameModel.index = gameList.size
                    gameList.add(recentGameModel)
                    pageList.add(recentGameModel)
                }
            }
        }
    }
}
