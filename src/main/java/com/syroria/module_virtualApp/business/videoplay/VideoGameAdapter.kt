/*
 * Shows a paged list of cards that pair a video with a game. The init block registers one item
 * type, which maps VideoItemModel to the item layout and to GameViewHolder. The paging base class
 * supplies the rows, and createPagingStatusViewHolder supplies the status view. Each
 * GameViewHolder sizes its video and game panels once, when it is built, and on every bind it
 * fills in the game name, icon, download button, video, blurred cover and rating badge. videoPlay
 * is the VideoViewHolder hook that playback code calls to start this row's video.
 */
package com.syroria.module_virtualApp.business.videoplay

import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_support.paging.PagingStatusViewHolder
import com.syroria.lib_video.CoverVideoView
import com.syroria.lib_video.VideoPlayerManager
import com.syroria.lib_video.VideoViewHolder
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_virtualApp.R
import com.framework.utils.DensityUtils
import com.framework.utils.DeviceUtils
import app.gamedetail.AppInfo2 as AppInfo
import app.gamedetail.AppManager2 as AppManager
import app.gamedetail.VideoModel

class VideoGameAdapter<T: PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {

    companion object {
        /**
         * Item type key passed to addItemType; a model of class VideoItemModel is shown with
         * GameViewHolder.
         */
        const val VIDEO_GAME = 1
    }

    init {
        addItemType(
            BaseMultiTypeAdapter.ItemType(
                VIDEO_GAME,
                R.layout.va_video_topic_list_item,
                VideoItemModel::class.java,
                object : BaseMultiTypeAdapter.ViewHolderCreator {
                    override fun create(itemView: View): BaseViewHolder {
                        return GameViewHolder(itemView)
                    }
                }
            )
        )
    }

    class GameViewHolder(itemView: View?) : BaseViewHolder(itemView), VideoViewHolder {
        init {
            // video and game panel height derived from the screen width minus the side margins
            val videoHeight = ((DeviceUtils.getDeviceWidthPixelsAbs(BaseApplication.get()) - DensityUtils.dip2px(BaseApplication.get(), 140f)) * 1.4545).toInt()
            // Example: on a screen 1080 px wide at density 3, 140 dp is 420 px, so the height is
            // (1080 - 420) × 1.4545 = 959.97, truncated to 959. The cast throws if the view is
            // missing or its parent is not a ConstraintLayout.
            var videoParams = itemView?.findViewById<CoverVideoView>(R.id.videoView)?.layoutParams as ConstraintLayout.LayoutParams
            videoParams.height = videoHeight
            // The params are assigned back so that the view lays itself out again at the new
            // height.
            itemView?.findViewById<CoverVideoView>(R.id.videoView)?.layoutParams = videoParams

            // The game panel gets the same height as the video, so the two sides of the card line
            // up.
            var gameParams = itemView?.findViewById<ConstraintLayout>(R.id.gameCl)?.layoutParams as ConstraintLayout.LayoutParams
            gameParams.height = videoHeight
            itemView?.findViewById<ConstraintLayout>(R.id.gameCl)?.layoutParams = gameParams
        }


        /**
         * Does nothing if this row's player is already playing, so a repeated call does not
         * restart it.
         */
        override fun videoPlay() {
            if(!itemView.findViewById<CoverVideoView>(R.id.videoView).getVideoPlayer().isPlaying()) {
                // Calls callComplete on the player that VideoPlayerManager holds as current, if
                // there is one, before this row auto-plays.
                val player = VideoPlayerManager.getInstance().CURRENT_VIDEO_PLAYER
                player?.callComplete()
                itemView.findViewById<CoverVideoView>(R.id.videoView).videoPlayer.autoPlay()
            }
        }

        /**
         * Hands the video view to the playback code as this row's playable view.
         */
        override fun getItemView(): View? {
            return itemView.findViewById<CoverVideoView>(R.id.videoView)
        }

        override fun onBindViewHolder(model: Any?, position: Int) {

            // The cast throws for any other model class; the only registered type is
            // VideoItemModel.
            val model = model as VideoItemModel
            itemView.findViewById<BaseTextView>(R.id.tvGameName).text = model.appName

            ImageLoader.getInstance().loadImage(model.iconPathUrl, itemView.findViewById<GameIconCardView>(R.id.ivGameIcon).imageView)

            // The button gets style 2 and a download binding only when the model has a package
            // name.
            if (!TextUtils.isEmpty(model.packageName)) {
                itemView.findViewById<DownloadButton>(R.id.btDownload).setStyle(2)
                    .bindDownload(model.packageName, model.status)
            }

            // The listener is replaced on every bind. It looks up the "virtualApp" service and
            // launches the model as an AppInfo, so the model must also be of that type.
            itemView.findViewById<DownloadButton>(R.id.btDownload).setOnClickListener({
                (BaseApplication.getService("virtualApp") as AppManager).launchApp(model as AppInfo)
            })

            itemView.findViewById<CoverVideoView>(R.id.videoView).bindView(model.videoUrl, model.videoImg, true)
            // The same model must also be a VideoModel, or this cast throws.
            itemView.findViewById<CoverVideoView>(R.id.videoView).videoPlayer.setVideoModel(model as VideoModel)

            // Loads the video cover blurred at radius 15 into rightCover, with the given color
            // resource as placeholder.
            ImageLoader.getInstance().loadBlurImage(
                model.videoImg,
                R.color.yw_dfe0e7,
                itemView.findViewById<ImageView>(R.id.rightCover),
                15,
                object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable?,
                        transition: Transition<in Drawable>?
                    ) {
                        // A custom target does not set the view itself, so the drawable is applied
                        // here by hand.
                        itemView.findViewById<ImageView>(R.id.rightCover).setImageDrawable(resource)
                    }
                });

            /*第一个视频自动播放*/

            if(model.firstTime && position == 0) {
                // Runs only for the row at position 0, and only once per model: firstTime is
                // cleared, so a later rebind after scrolling does not start playback again.
                itemView.findViewById<CoverVideoView>(R.id.videoView).videoPlayer.autoPlay()
                model.firstTime = false;
            }

            // A negative remark hides the badge. Values 0 to 3 pick the matching level art. A
            // higher value shows the badge but leaves the background and level image unchanged.
            if(model.evaluationRemark >= 0) {
                itemView.findViewById<LinearLayout>(R.id.textRecommendLl).visibility = View.VISIBLE
                itemView.findViewById<BaseTextView>(R.id.textRecommendValueTv).text = model.evaluationRate.toString();
                // A rate of exactly 100 uses 16 instead of 18, a smaller size for the wider text.
                itemView.findViewById<BaseTextView>(R.id.textRecommendValueTv).setTextSize(if(model.evaluationRate == 100) 16f else 18f)

                when(model.evaluationRemark) {
                    0 -> {
                        itemView.findViewById<LinearLayout>(R.id.valueLl).setBackgroundResource(R.mipmap.va_game_recommend_value_rl_bg_level0)
                        itemView.findViewById<ImageView>(R.id.valueLevelIv).setImageResource(R.mipmap.va_game_recommend_value_level0)
                    }
                    1 -> {
                        itemView.findViewById<LinearLayout>(R.id.valueLl).setBackgroundResource(R.mipmap.va_game_recommend_value_rl_bg_level1)
                        itemView.findViewById<ImageView>(R.id.valueLevelIv).setImageResource(R.mipmap.va_game_recommend_value_level1)
                    }
                    2 -> {
                        itemView.findViewById<LinearLayout>(R.id.valueLl).setBackgroundResource(R.mipmap.va_game_recommend_value_rl_bg_level2)
                        itemView.findViewById<ImageView>(R.id.valueLevelIv).setImageResource(R.mipmap.va_game_recommend_value_level2)
                    }
                    3 -> {
                        itemView.findViewById<LinearLayout>(R.id.valueLl).setBackgroundResource(R.mipmap.va_game_recommend_value_rl_bg_level3)
                        itemView.findViewById<ImageView>(R.id.valueLevelIv).setImageResource(R.mipmap.va_game_recommend_value_level3)
                    }
                }
            }else {
                itemView.findViewById<LinearLayout>(R.id.textRecommendLl).visibility = View.GONE
            }

        }
    }

    /**
     * Status view that the paging adapter uses for its paging states.
     */
    override fun createPagingStatusViewHolder(): PagingStatusViewHolder {
        return VideoPagingStatusView(BaseApplication.get())
    }
}
