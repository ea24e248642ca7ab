/*
 * Shows a swipeable card stack of daily recommended games inside a list row, and switches the row
 * between loading, empty, failed and loaded panels. initView builds the card adapter, the swipe
 * callback and its listener, and onBindViewHolder later feeds them data, so initView must run
 * first or the lateinit fields are unset when a loaded model arrives. Each changed bind keeps a
 * copy of the games so the review button can refill the stack after cards are swiped away.
 * DailyTweetSwipeListener fades that review button in when one card remains, and reviewDailyTweets
 * fades it out again.
 */
package app.gamedetail

import android.animation.ObjectAnimator
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView

import com.syroria.lib_support.recycleView.cardrecycler.CardCallback
import com.syroria.lib_support.recycleView.cardrecycler.CardRecyclerLayoutManager
import com.syroria.lib_support.recycleView.cardrecycler.CardSwipeRecyclerView
import com.syroria.lib_utils.utils.TimeUtils
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter.OnItemClickListener
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import com.syroria.module_home.business.index.IndexViewModel
import com.framework.utils.UMengEventUtils

class DailyTweetHolder(itemView: View?) : BaseViewHolder(itemView),
    OnItemClickListener<DailyTweetGameModel, DailyTweetGameAdapter.DailyTweetGameViewHolder> {
    /**
     * DailyTweetSwipeListener reloads this adapter from cardCallback's list after each swipe; it
     * is created in initView.
     */
    lateinit var dailyTweetAdapter: DailyTweetGameAdapter
    /**
     * Holds the live card list whose size drives the alpha logic here and in the swipe listener.
     */
    lateinit var cardCallback: CardCallback<DailyTweetGameModel>
    /**
     * Kept so reviewDailyTweets can restore every card after swipes have emptied the stack.
     */
    private lateinit var dailyTweetArray: ArrayList<DailyTweetGameModel>

    /**
     * 控件赋值
     */
    override fun onBindViewHolder(model: Any?, position: Int) {
        // Binding this row with any other model type throws a ClassCastException here.
        val dailyTweetModel = model as DailyTweetModel
        // Skips all work unless the model marked its games as changed, so an ordinary rebind
        // leaves a partly swiped stack as it is.
        if (!dailyTweetModel.isDailyTweetGamesChange) return

        // Refreshed on every changed bind; the review click set next reads it, and that listener
        // is only attached after this assignment.
        dailyTweetArray = dailyTweetModel.cloneArray()
        itemView.findViewById<ConstraintLayout>(R.id.clsRepeat).setOnClickListener {
            reviewDailyTweets()
        }
        // 0: loading, 1: loaded, 2: load failed
        when (dailyTweetModel.loadingStatus) {
            // Loading: only the before-load panel is shown, while the date, the cards and the
            // review button are hidden.
            0 -> {
                itemView.findViewById<BaseTextView>(R.id.tvDate).visibility = View.GONE
                itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)
                    .apply {
                        visibility = View.GONE
                    }
                itemView.findViewById<ConstraintLayout>(R.id.loadingContainer).apply {
                    visibility = View.VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.cslLoadBefore)
                        .apply {
                            visibility = View.VISIBLE
                        }
                    itemView.findViewById<ConstraintLayout>(R.id.cslLoadFailed)
                        .apply {
                            visibility = View.GONE
                        }
                    itemView.findViewById<ConstraintLayout>(R.id.clsRepeat)
                        .apply {
                            visibility = View.GONE
                        }
                }
            }
            // Loaded: the date label is only touched when the model has a nonzero date.
            1 -> {
                if (dailyTweetModel.date != 0L) {
                    itemView.findViewById<BaseTextView>(R.id.tvDate)
                        .apply {
                            visibility = View.VISIBLE
                            text = TimeUtils.getStandardTime(dailyTweetModel.date)
                        }
                }
                // With no games, the failed panel is reused as an empty notice, showing the
                // no-games text and no retry button.
                if (dailyTweetModel.dailyTweetGames.isEmpty()) {
                    itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)
                        .visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.loadingContainer).apply {
                        visibility = View.VISIBLE
                        itemView.findViewById<ConstraintLayout>(R.id.cslLoadBefore)
                            .apply {
                                visibility = View.GONE
                            }
                        itemView.findViewById<BaseTextView>(R.id.tvRetry)
                            .apply {
                                text = this@DailyTweetHolder.context?.getString(R.string.home_index_daily_tweet_no_tip)
                            }
                        itemView.findViewById<ImageView>(R.id.btnRetry)
                            .apply {
                                visibility = View.GONE
                            }
                        itemView.findViewById<ConstraintLayout>(R.id.cslLoadFailed)
                            .apply {
                                visibility = View.VISIBLE
                            }
                        itemView.findViewById<ConstraintLayout>(R.id.clsRepeat)
                            .apply {
                                visibility = View.GONE
                            }
                    }
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.clsRepeat).apply {
                        visibility = View.VISIBLE
                    }
                    itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)
                        .apply {
                            visibility = View.VISIBLE
                        }
                    itemView.findViewById<ConstraintLayout>(R.id.loadingContainer)
                        .apply {
                            visibility = View.GONE
                        }
                    // The callback and the adapter both get the games; after a swipe, the listener
                    // re-syncs the adapter from the callback's list.
                    cardCallback.setDataList(dailyTweetModel.dailyTweetGames)
                    dailyTweetAdapter.replaceAll(dailyTweetModel.dailyTweetGames)
                    // With one card, the review button is made fully opaque at once; otherwise its
                    // alpha is left as it is until the swipe listener fades it in when one card is
                    // left.
                    if (dailyTweetModel.dailyTweetGames.size == 1) {
                        itemView.findViewById<ConstraintLayout>(R.id.clsRepeat)
                            .apply {
                                alpha = 1f
                            }
                    }
                }
            }

            // Failed: the same panel shows the no-data text with the retry button visible, whose
            // click reloads through IndexViewModel (wired in initView).
            2 -> {
                itemView.findViewById<BaseTextView>(R.id.tvDate).visibility = View.GONE
                itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)
                    .visibility = View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.loadingContainer).apply {
                    visibility = View.VISIBLE
                    itemView.findViewById<BaseTextView>(R.id.tvRetry).apply {
                        text = this@DailyTweetHolder.context?.getString(R.string.home_index_daily_tweet_no_data)
                    }
                    itemView.findViewById<ImageView>(R.id.btnRetry).apply {
                        visibility = View.VISIBLE
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.cslLoadBefore).apply {
                        visibility = View.GONE
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.clsRepeat).apply {
                        visibility = View.GONE
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.cslLoadFailed).apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
        // Cleared even for a status outside 0 to 2, which changes no views; later binds are
        // skipped until the model sets the flag again.
        dailyTweetModel.isDailyTweetGamesChange = false
    }

    /**
     * 控件初始化
     */
    override fun initView(root: View?) {
        // With no root, nothing is wired and the lateinit fields stay unset, so a later loaded
        // bind would throw.
        if (root == null) return
        root.findViewById<ImageView>(R.id.btnRetry)?.apply {
            // Assumes the adapter's viewModel is an IndexViewModel.
            setOnClickListener {
                (adapter.viewModel as IndexViewModel).loadDailyTweetData()
            }
        }
        // The exposure event is logged from initView, not from each bind.
        UMengEventUtils.onEvent("homepage_game_recommend_function_exposure")
        val defaultItemAnimator = DefaultItemAnimator()
        defaultItemAnimator.removeDuration = 250
        root.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)?.setItemAnimator(defaultItemAnimator)
        dailyTweetAdapter = DailyTweetGameAdapter()
        dailyTweetAdapter.setOnItemClickListener(this)
        // The listener gets this holder so it can reach cardCallback and dailyTweetAdapter, and
        // gets root twice, for the card list and for the review button.
        cardCallback = CardCallback(dailyTweetAdapter)
        cardCallback.setOnSwipeListener(DailyTweetSwipeListener(root, this, root))
        val itemTouchHelper = ItemTouchHelper(cardCallback)
        // The layout manager is given the touch helper as well as the list, and the helper is then
        // attached to that same list.
        val cardLayoutManager = CardRecyclerLayoutManager(
            root.findViewById(R.id.rvDailyTweet), itemTouchHelper
        )
        itemTouchHelper.attachToRecyclerView(root.findViewById(R.id.rvDailyTweet))
        root.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)
            .apply {
                layoutManager = cardLayoutManager
                adapter = dailyTweetAdapter
            }
    }

    /**
     * Opens the game detail route with the card's appId as id and the toString form of extraData
     * as source.
     */
    override fun onItemClick(viewHolder: DailyTweetGameAdapter.DailyTweetGameViewHolder, data: DailyTweetGameModel, position: Int) {
        Router.getInstance().build("/virtualApp/gameDetail")
            .withInt("id", data.appId)
            .withString("source", data.extraData.toString())
            .navigation()
    }

    private fun reviewDailyTweets() {
        // Returns quietly when the row has no card list view.
        if (itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet) == null) {
            return
        }
        UMengEventUtils.onEvent("homepage_game_recommend_review_game")
        itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet).apply {
            visibility = View.VISIBLE
        }
        // A new list is filled from the snapshot and handed to both the adapter and the callback,
        // so the snapshot itself is never the list they hold.
        val dataSet: MutableList<DailyTweetGameModel> = arrayListOf()
        dailyTweetArray.let {
            dataSet.addAll(it)
            dailyTweetAdapter.replaceAll(dataSet)
            cardCallback.setDataList(dataSet)
            dailyTweetAdapter.notifyDataSetChanged()
        }
        // The first review loads the from-bottom layout animation and sets it so it plays on the
        // next layout; later reviews replay it with scheduleLayoutAnimation.
        if (itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet).layoutAnimation == null) {
            val layoutAnimationController = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.home_index_daily_tweet_anim_layout_item_from_bottom
            )
            layoutAnimationController.order = LayoutAnimationController.ORDER_NORMAL
            itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)
                .layoutAnimation = layoutAnimationController
        } else {
            itemView.findViewById<CardSwipeRecyclerView>(R.id.rvDailyTweet)
                .scheduleLayoutAnimation()
        }
        // The review button fades out over 200 ms only when there is more than one card to swipe;
        // with one card it stays visible, which matches the single-game rule in onBindViewHolder.
        if (dailyTweetArray.size > 1) {
            ObjectAnimator.ofFloat(itemView.findViewById<ConstraintLayout>(R.id.clsRepeat), "alpha", 1f, 0f).apply {
                duration = 200
            }.start()
        }
    }
}
