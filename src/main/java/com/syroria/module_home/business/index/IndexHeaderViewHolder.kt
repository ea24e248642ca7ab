/*
 * Inflates the home index header layout once and shares that single itemView with up to three
 * section holders (recent play, recommended games, tweet games). Each create method builds its
 * section only on the first call, so repeated calls reuse the same instance. A BaseViewHolder
 * wrapping itemView is built on the first read of viewHolder. Its bind does nothing, and it passes
 * window attach and detach on to the tweet section. The recommended and tweet sections take that
 * wrapper's adapter, so creating either one also builds the wrapper.
 */
package com.syroria.module_home.business.index

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import app.gamedetail.RecentPlaySectionHolder
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.business.index.recGame.RecGameViewHolder
import com.syroria.module_home.business.index.tweetsGame.TweetGameViewHolder
import com.syroria.module_home.R

class IndexHeaderViewHolder(recycleView: RecyclerView) {

    var recentPlayViewHolder: RecentPlaySectionHolder? = null
    var recGameViewHolder: RecGameViewHolder? = null
    var tweetGameViewHolder: TweetGameViewHolder? = null

    /**
     * Inflated with attachToRoot false, so the RecyclerView decides when the header is added.
     */
    var itemView: View =
        LayoutInflater.from(recycleView.context).inflate(R.layout.home_index_header, recycleView, false)

    private val viewHolderLazy = lazy {
        object : BaseViewHolder(itemView) {
            override fun onBindViewHolder(model: Any?, position: Int) {

            }

            /**
             * Only the tweet section is told about detach and attach; the other two sections get
             * nothing here.
             */
            override fun onViewDetachedFromWindow() {
                super.onViewDetachedFromWindow()
                tweetGameViewHolder?.onViewDetachedFromWindow()
            }

            override fun onViewAttachedToWindow() {
                super.onViewAttachedToWindow()
                tweetGameViewHolder?.onViewAttachedToWindow()
            }
        }
    }

    val viewHolder: BaseViewHolder by viewHolderLazy


    fun createRecentPlayViewHolder() {
        if (recentPlayViewHolder == null) {
            recentPlayViewHolder = RecentPlaySectionHolder(itemView)
        }
    }

    fun createRecGameViewHolder() {
        if (recGameViewHolder == null) {
            recGameViewHolder = RecGameViewHolder(itemView)
            //推荐游戏使用头部ViewHolder的Adapter
            recGameViewHolder!!.adapter = viewHolder.adapter
        }
    }

    /**
     * The tweet holder gets the header wrapper's adapter as its controller, so it shares the
     * wrapper's adapter.
     */
    fun createTweetGameViewHolder() {
        if (tweetGameViewHolder == null) {
            tweetGameViewHolder = TweetGameViewHolder(itemView)
            tweetGameViewHolder!!.setViewController(viewHolder.adapter)
        }
    }


}
