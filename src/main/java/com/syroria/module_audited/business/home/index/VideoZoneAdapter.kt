/*
 * Shows paged game entries, each with a video player, name, icon, blurred cover and evaluation
 * badge, using a single row type, VIDEO_GAME. Each VideoGameHolder registers itself as an observer
 * of the adapter's customLifecycle, so ON_RESUME and ON_PAUSE resume or complete its player. The
 * adapter's index is copied into each holder when it is created and becomes part of the player's
 * fragment key. The first item plays on its first bind if the holder is visible; otherwise the
 * start waits for the next ON_RESUME through pendingAutoPlay.
 */
package com.syroria.module_audited.business.home.index

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.view.View
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_video.VideoPlayerManager
import com.syroria.lib_video.VideoViewHolder
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.recycleView.ItemType
import com.syroria.lib_widget.recycleView.ViewHolderCreator
import com.syroria.module_audited.R
import com.framework.utils.DensityUtils
import com.framework.utils.DeviceUtils
import kotlinx.android.synthetic.main.audited_video_zone_list_item.view.*

class VideoZoneAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {
    // This is read only when a holder is created, so it must be set before rows are created;
    // changing it later leaves existing holders unchanged.
    var index: Int = 0
     companion object {
        const val VIDEO_GAME = 1
    }
    init {
        addItemType(ItemType(VIDEO_GAME, R.layout.audited_video_zone_list_item,
                VideoZoneItem::class.java, object : ViewHolderCreator {
            override fun create(itemView: View): BaseViewHolder {
                return VideoGameHolder(itemView, index)
            }
        }))
    }

    class VideoGameHolder : BaseViewHolder, LifecycleObserver, VideoViewHolder {
        // set when the first item is bound while not visible; playback starts on resume
        private var pendingAutoPlay = false
        /**
         * This is true between ON_RESUME and ON_PAUSE and starts false, so a bind before the first
         * resume defers autoplay.
         */
        var isVisible = false
        constructor(itemView: View?) : super(itemView)
        constructor(itemView: View,index: Int) : this(itemView) {
            mIndex = index
        }
        var mIndex = 0

        override fun initView(itemView: View?) {
            super.initView(itemView)
            adapter.customLifecycle?.addObserver(this)
            // The width is the screen width minus 140dp, and the height is that width times
            // 1.4545, truncated. Example: a 1080px screen at density 3 gives 1080 - 420 = 660, and
            // 660 × 1.4545 gives 959px.
            val screenW = DeviceUtils.getDeviceWidthPixelsAbs(BaseApplication.get()) - DensityUtils.dip2px(BaseApplication.get(), 140f)
            val h = (screenW * 1.4545).toInt()
            val params = itemView?.videoView?.layoutParams as ConstraintLayout.LayoutParams
            params.height = h
            itemView?.videoView?.layoutParams = params
            // gameCl gets the same height as videoView so the two stay the same size.
            val params1 = itemView?.gameCl?.layoutParams as ConstraintLayout.LayoutParams
            params1.height = h
            itemView?.gameCl?.layoutParams = params1
        }

        /**
         * This only acts when the player is not already playing: a deferred first autoplay starts
         * once and clears the flag; otherwise the player resumes through doOnResume.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            isVisible = true
            if (itemView != null && itemView?.videoView != null && itemView?.videoView!!.videoPlayer != null) {
                if (!itemView?.videoView!!.videoPlayer.isPlaying) {
                    if (pendingAutoPlay) {
                        pendingAutoPlay = false
                        itemView?.videoView!!.videoPlayer.autoPlay()
                    } else {

                        itemView?.videoView!!.videoPlayer.doOnResume()
                    }
                }
            }
        }

        /**
         * callComplete is called whether or not the player is playing.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            isVisible = false
            if (itemView != null && itemView?.videoView != null && itemView?.videoView!!.videoPlayer != null) {
                itemView?.videoView!!.videoPlayer.callComplete()
            }
        }

        /**
         * Any player registered in VideoPlayerManager is completed before this one starts, so two
         * rows do not play at once; if this one is already playing, nothing happens.
         */
        override fun videoPlay() {
            if (!itemView.videoView.videoPlayer.isPlaying) {
                //停掉正在播放中的视频
                val mCurrentVideoPlayer = VideoPlayerManager.getInstance().CURRENT_VIDEO_PLAYER
                mCurrentVideoPlayer?.callComplete()
                itemView.videoView.videoPlayer.autoPlay()
            }
        }

        /**
         * VideoViewHolder callers get the video view, not the whole row.
         */
        override fun getItemView(): View? {
            return itemView?.videoView
        }

        override fun onBindViewHolder(model: Any?, position: Int) {
            val item = model as VideoZoneItem
            itemView?.tvGameName!!.text = item.appName
            ImageLoader.getInstance()
                    .loadImage(item.gameLogo, itemView?.ivGameIcon!!.imageView)

            itemView?.videoView!!.bindView(item.videoUrl, item.videoImg, true)
            // The key is the fragment's simple class name plus mIndex; for example, index 1 gives
            // "VideoZoneFragment1". This keeps players from the two pages apart.
            itemView?.videoView!!.videoPlayer.setFragmentKey(VideoZoneFragment::class.java.simpleName+mIndex)

            //模糊背景
            ImageLoader.getInstance().loadBlurImage(item.videoImg, R.color.yw_dfe0e7, itemView?.rightCover, 15, object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable?, transition: Transition<in Drawable>?) {
                    // The blurred result replaces the cover only when it is ready; before that the
                    // loader is given R.color.yw_dfe0e7.
                    itemView?.rightCover!!.setImageDrawable(resource)
                }
            })
            //自动播放
            if (item.firstTime && position == 0) {
                // firstTime is cleared in both branches, so each item tries autoplay at most once;
                // a hidden holder hands the start to onResume.
                if (isVisible) {
                    itemView?.videoView!!.videoPlayer.autoPlay()
                    item.firstTime = false
                    pendingAutoPlay = false
                } else {
                    item.firstTime = false
                    pendingAutoPlay = true
                }
            }
            // A negative remark hides the badge with INVISIBLE, which keeps its space in the
            // layout.
            if (item.evaluationRemark >= 0) {
                itemView?.textRecommendLl!!.visibility = View.VISIBLE
                itemView?.textRecommendValueTv!!.text = item.evaluationRate.toString()
                // The value 100 gets 16f and every other value gets 18f.
                itemView?.textRecommendValueTv!!.setTextSize(if (item.evaluationRate == 100) 16f else 18f)
                // Remarks above 3 match no branch, so the badge shows the rate but keeps whatever
                // level images the holder had from an earlier bind.
                when (item.evaluationRemark) {
                    0 -> {
                        itemView?.valueLl!!.setBackgroundResource(R.mipmap.audited_game_recommend_value_rl_bg_level0)
                        itemView?.valueLevelIv!!.setImageResource(R.mipmap.audited_game_recommend_value_level0)
                    }
                    1 -> {
                        itemView?.valueLl!!.setBackgroundResource(R.mipmap.audited_game_recommend_value_rl_bg_level1)
                        itemView?.valueLevelIv!!.setImageResource(R.mipmap.audited_game_recommend_value_level1)
                    }
                    2 -> {
                        itemView?.valueLl!!.setBackgroundResource(R.mipmap.audited_game_recommend_value_rl_bg_level2)
                        itemView?.valueLevelIv!!.setImageResource(R.mipmap.audited_game_recommend_value_level2)
                    }
                    3 -> {
                        itemView?.valueLl!!.setBackgroundResource(R.mipmap.audited_game_recommend_value_rl_bg_level3)
                        itemView?.valueLevelIv!!.setImageResource(R.mipmap.audited_game_recommend_value_level3)
                    }
                }
            } else {
                itemView?.textRecommendLl!!.visibility = View.INVISIBLE
            }
        }
    }
}
