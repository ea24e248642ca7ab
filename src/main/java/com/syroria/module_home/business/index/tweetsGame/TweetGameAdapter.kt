/*
 * Shows a horizontally scrolling list of game cards, each with a name, play count, introduction,
 * download button, optional tag image and a cover video. The adapter stores the RecyclerView it is
 * attached to and gives it to each holder on bind, then clears it on detach and on recycle. A
 * holder uses it to scroll the list when its video finishes. The first card autoplays once per
 * holder, and a finished video moves to the next card or wraps back to the first, unless a
 * download-button tap has set blockMove, which also loops the video. Video start and finish send
 * analytics events.
 */
package com.syroria.module_home.business.index.tweetsGame

import android.graphics.Bitmap
import android.graphics.Matrix
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_utils.utils.NumberUtils2
import com.syroria.lib_video.CoverVideoView
import com.syroria.lib_video.SimpleVideoPlayer
import com.syroria.lib_video.VideoPlayerManager
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.DataListAdapter
import com.syroria.module_home.R
import com.framework.utils.DensityUtils
import com.framework.utils.UMengEventUtils

import java.util.HashMap

import app.gamedetail.AppInfo2
import app.gamedetail.AppManager2
import app.gamedetail.VideoModel

class TweetGameAdapter : DataListAdapter<TweetGameItem, TweetGameAdapter.TweetGameViewHolder>() {

    companion object {
        /**
         * View type registered in init for TweetGameItem rows, and the only type this adapter
         * adds.
         */
        const val GAME_TYPE = 0
    }

    /**
     * Set while attached to a RecyclerView and null otherwise; copied into each holder on bind.
     */
    private var recyclerView: RecyclerView? = null

    init {
        // Maps TweetGameItem to the card layout and creates a TweetGameViewHolder for each
        // inflated view.
        addItemType(BaseMultiTypeAdapter.ItemType(GAME_TYPE, R.layout.home_index_header_tweet_game_item, TweetGameItem::class.java, object :
                BaseMultiTypeAdapter.ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                return TweetGameViewHolder(itemView)
            }
        }))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as TweetGameViewHolder).recyclerView = recyclerView
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as TweetGameViewHolder).recyclerView = null
        super.onViewRecycled(holder)
    }

    class TweetGameViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        /**
         * True until this holder autoplays once at position 0, so rebinding the first card does
         * not start playback again.
         */
        private var autoPlayPending = true
        // When set, a finished video does not scroll the list on to the next card
        private var blockMove = false
        /**
         * Set by the adapter on bind and cleared on recycle; move() does nothing while it is null.
         */
        var recyclerView: RecyclerView? = null

        override fun initView(itemView: View?) {
            // Applies button style 2 when the view is created; onBindViewHolder binds the button
            // again with the item's own package and status.
            itemView?.findViewById<DownloadButton>(R.id.btDownload)?.setStyle(2)
            itemView?.findViewById<DownloadButton>(R.id.btDownload)?.bindDownload("model.getPackageName()", 0)
        }

        override fun onBindViewHolder(model: Any?, position: Int) {
            val item = model as TweetGameItem
            itemView.findViewById<BaseTextView>(R.id.tvGameName).text = item.appName
            // The play count goes through tenThousandFormat before it is put into the play-number
            // string.
            itemView.findViewById<BaseTextView>(R.id.tvPlayNum).text = context?.getString(R.string.home_rank_play_num, NumberUtils2.tenThousandFormat(item.playNum))
            itemView.findViewById<TextView>(R.id.tvGameIntroduce).text = item.gameIntroduce
            itemView.findViewById<DownloadButton>(R.id.btDownload).setStyle(2).bindDownload(item.packageName, item.status)
            itemView.findViewById<DownloadButton>(R.id.btDownload).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Statuses 0, 2 and 3 loop the video and block the auto-advance. Any other
                    // status restores single play and lets move() scroll the list.
                    if (item.status == 0 || item.status == 3 || item.status == 2) {
                        blockMove = true
                        itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.setLoop(true)
                    } else {
                        itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.setLoop(false)
                        blockMove = false
                    }
                    // Looks up the app service by name, adds the video's orientation label as a
                    // source id, then launches the app.
                    val appManager: AppManager2 = BaseApplication.getService("virtualApp") as AppManager2
                    val isHorizontal = itemView.findViewById<CoverVideoView>(R.id.spvVideo).getVideoIsHorizontal()
                    appManager.appendSourceId("game_orientation", if (isHorizontal) "横向" else "纵向", model as AppInfo2)
                    appManager.launchApp(model as AppInfo2)
                }
            })
            if (!TextUtils.isEmpty(item.gameTagUrl)) {
                itemView.findViewById<ImageView>(R.id.ivSuggest).visibility = View.VISIBLE
                // The tag records which URL this card now expects, so the asynchronous image
                // callback can tell that the card has been rebound.
                itemView.findViewById<ImageView>(R.id.ivSuggest).setTag(R.id.ivSuggest, item.gameTagUrl)
                ImageLoader.getInstance().load(item.gameTagUrl, context, object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                        // Skip the result if the card has since been bound to another tag.
                        if (item.gameTagUrl != itemView?.findViewById<ImageView>(R.id.ivSuggest)?.getTag(R.id.ivSuggest)) return
                        if (resource == null) return
                        val dm = BaseApplication.get().resources.displayMetrics
                        // Scales the bitmap so its height becomes 30dp. For example, at density 3
                        // the target is 90px, so a 180px-tall bitmap gets a scale of 0.5 on both
                        // axes.
                        val size: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, dm)
                        val scale = (size.toFloat()) / resource.height
                        val matrix = Matrix()
                        matrix.postScale(scale, scale)
                        if (itemView != null) {
                            itemView.findViewById<ImageView>(R.id.ivSuggest)?.setImageMatrix(matrix)
                        }
                        if (itemView != null) {
                            itemView.findViewById<ImageView>(R.id.ivSuggest)?.setImageBitmap(resource)
                        }
                    }
                })
            } else {
                itemView.findViewById<ImageView>(R.id.ivSuggest).visibility = View.GONE
                // Clearing the tag makes any load still running for an earlier URL fail the tag
                // check and be dropped.
                itemView.findViewById<ImageView>(R.id.ivSuggest).setTag(R.id.ivSuggest, null)
            }
            itemView.findViewById<CoverVideoView>(R.id.spvVideo).bindView(item.videoUrl, item.videoIconUrl,
                    DensityUtils.dip2px(BaseApplication.get(), 74f))
            // Ties playback to the adapter's custom lifecycle.
            itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.setVisibleLifeCycle(adapter.customLifecycle)
            itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.setVideoModel(model as VideoModel?)
            // Only position 0 autoplays, and only the first time this holder is bound there.
            if (autoPlayPending && position == 0) {
                itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.autoPlay()
                autoPlayPending = false
            }
            ImageLoader.getInstance().loadImage(item.iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.ivGameIcon).imageView)
            itemView.findViewById<CoverVideoView>(R.id.spvVideo).setOnVideoPlayListener(object : SimpleVideoPlayer.VideoPlayListener() {
                override fun onVideoStart() {
                    // card_order is the position at bind time. card_label and game_orientation
                    // each pick one of two fixed labels, from whether the tag URL is empty and
                    // from the video's orientation.
                    val map: MutableMap<String, String> = HashMap<String, String>()
                    map.put("game_name", item.appName)
                    map.put("card_order", position.toString())
                    map.put("card_label", if (TextUtils.isEmpty(item.gameTagUrl)) "无今日特推标签" else "有今日特推标签")
                    map.put("game_orientation", if (itemView.findViewById<CoverVideoView>(R.id.spvVideo).getVideoIsHorizontal()) "横向" else "纵向")
                    UMengEventUtils.onEvent("homepage_game_video_card_exposure", map)
                    super.onVideoStart()
                }

                override fun onComplete() {
                    super.onComplete()
                    val map: MutableMap<String, String> = HashMap<String, String>()
                    map.put("game_name", item.appName)
                    map.put("card_order", position.toString())
                    map.put("card_label", if (TextUtils.isEmpty(item.gameTagUrl)) "无今日特推标签" else "有今日特推标签")
                    map.put("orientation", if (itemView.findViewById<CoverVideoView>(R.id.spvVideo).getVideoIsHorizontal()) "横向" else "纵向")
                    UMengEventUtils.onEvent("homepage_game_video_card_video_finish", map)
                    // Advances the list once the finish event is logged; move() returns early if
                    // blocked or detached.
                    move(position)
                }
            })
        }

        fun videoPlay() {
            // Clears the block and the looping so that completion advances again. If this video is
            // not playing, it first saves the progress of the player the manager holds as current
            // and completes it, then autoplays this one.
            blockMove = false
            itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.setLoop(false)
            if (!itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.isPlaying) {
                VideoPlayerManager.getInstance().CURRENT_VIDEO_PLAYER?.saveCurrentProgress()
                VideoPlayerManager.getInstance().CURRENT_VIDEO_PLAYER?.callComplete()
                itemView.findViewById<CoverVideoView>(R.id.spvVideo).videoPlayer.autoPlay()
            }
        }

        // Scrolls on to the next card, or back to the first one after the last card
        fun move(position: Int) {
            if (blockMove) return
            if (recyclerView == null) return
            // With 5 items, finishing position 4 smooth-scrolls back to 0. Positions 0 to 3 scroll
            // right by itemView.right pixels, the card's right edge within the list.
            if (position == recyclerView!!.adapter.itemCount - 1) {
                recyclerView?.smoothScrollToPosition(0)
            } else {
                recyclerView?.smoothScrollBy(itemView.right, 0)
            }
        }
    }
}
