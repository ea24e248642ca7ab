/*
 * Holds one daily recommendation payload. parse replaces dailyTweetGames with the entries of the
 * guessLike array, numbering them 1-based in position, and reads dateline into date. parse and
 * every write to loadingStatus set isDailyTweetGamesChange to true, and nothing in this class sets
 * it back to false. cloneArray returns a shallow copy, so a caller's snapshot keeps its entries
 * when parse clears and refills the list.
 */
package app.gamedetail

import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.models.ServerModel
import org.json.JSONObject

class DailyTweetModel : ServerModel(), PagingItem {
    var loadingStatus:Int = BEFORE_LOADING
        set(value) {
            field = value
            isDailyTweetGamesChange = true
        }
    var date: Long = 0
    val dailyTweetGames: ArrayList<DailyTweetGameModel> = ArrayList()
    var isDailyTweetGamesChange: Boolean = true

    /**
     * Returns null, so the item has no id of its own.
     */
    override fun getId(): String? {
        return null
    }

    override fun clear() {
        dailyTweetGames.clear()
        date = 0
    }

    /**
     * Counts as empty whenever guessLike gave no entries, even if date was set.
     */
    override fun isEmpty(): Boolean {
        return dailyTweetGames.isEmpty()
    }

    override fun parse(json: JSONObject?) {
        isDailyTweetGamesChange = true
        dailyTweetGames.clear()
        val jsonArray = JsonUtilsExt.getJSONArray("guessLike", json)
        for (i in 0 until jsonArray.length()) {
            val tweetGameModel = DailyTweetGameModel()
            tweetGameModel.parse(jsonArray.getJSONObject(i))
            dailyTweetGames.add(tweetGameModel)
            // position is assigned after add, so it equals the new list size: the first game gets
            // 1, the second gets 2.
            tweetGameModel.position = dailyTweetGames.size
        }
        date = JsonUtilsExt.getLong("dateline", json)
    }

    fun cloneArray(): ArrayList<DailyTweetGameModel> {
        val array: ArrayList<DailyTweetGameModel> = ArrayList()
        array.addAll(dailyTweetGames)
        return array
    }

    companion object {
        const val BEFORE_LOADING = 0
        const val LOADING_SUCCESS = 1
        const val LOADING_FAILED = 2
    }
}
