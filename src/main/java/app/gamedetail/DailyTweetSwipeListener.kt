/*
 * Handles card swipes for the daily stack owned by DailyTweetHolder. While the top card is
 * dragged, it fades in the card at position 2. After each swipe it reloads the holder's adapter
 * and shows the review button when one card is left, and it hides the list when the callback
 * reports the stack cleared.
 */
package app.gamedetail

import android.animation.ObjectAnimator
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View

import com.syroria.lib_support.recycleView.cardrecycler.CardCallback
import com.syroria.lib_support.recycleView.cardrecycler.CardSwipeRecyclerView
import com.syroria.module_home.R
import com.framework.utils.UMengEventUtils

class DailyTweetSwipeListener(
    private val rootView: View,
    private val dailyTweetHolder: DailyTweetHolder,
    private val cardRoot:  View
) : CardCallback.OnSwipeListener<DailyTweetGameModel> {

    override fun onSwiping(holder: RecyclerView.ViewHolder?, fraction: Float, position: Int) {
        // Position 2 exists only with at least three cards; its alpha follows the drag, so a
        // fraction of -0.4 gives an alpha of 0.4.
        if (dailyTweetHolder.cardCallback.getDataList().size >= 3) {
            rootView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)?.apply {
                findViewHolderForPosition(2)?.apply {
                    itemView?.alpha = Math.abs(fraction)
                }
            }
        }
    }

    override fun onSwiped(
        holder: RecyclerView.ViewHolder?,
        t: DailyTweetGameModel,
        position: Int
    ) {
        // The adapter is reloaded from the callback's list, which is the same list the size checks
        // read.
        dailyTweetHolder.dailyTweetAdapter.replaceAll(dailyTweetHolder.cardCallback.getDataList())
        // When one card remains, the review button fades in over 200 ms; reviewDailyTweets fades
        // it out again.
        if (dailyTweetHolder.cardCallback.getDataList().size == 1) {
            ObjectAnimator.ofFloat(cardRoot.findViewById<ConstraintLayout>(R.id.clsRepeat), "alpha", 0f, 1f).apply {
                duration = 200
            }.start()
        }
        UMengEventUtils.onEvent("homepage_game_recommend_slip_game")
    }

    override fun onSwipedClear() {
        rootView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet).visibility = View.GONE
    }

}
