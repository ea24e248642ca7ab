/*
 * Shows a video inside a box built from a VideoView, a cover image, a duration label, a loading
 * spinner, play and back buttons and a seek-bar view, in several modes. The modes are: a list
 * cover that opens the play page on tap (setData); inline playback that starts by itself only on
 * Wi-Fi (setDataDetail); a local-file thumbnail (setDataPost); full-screen playback (setDataPlay,
 * or setDataPlayPage followed by startPage); and local-file preview (setDataPreview). Each
 * playback mode sets a path on the VideoView and installs completion, prepared and info listeners.
 * The first rendered frame swaps the cover and spinner for the controls. State is shared across
 * modes: one progress subscription ticks every second, mediaPlayer is captured on preparation for
 * volume control, and a handler posts closeRunable to collapse the controls after a delay. Call
 * release last.
 */
package com.syroria.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.video.play.page.VideoPlayPageActivity;
import com.syroria.app.activity.video.preview.VideoPreviewActivity;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.VideoFile;
import com.syroria.app.entity.VideoInfoEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.VideoUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 视频播放View
 */
public class VideoPlayView extends BaseCustom2ViewGroup<VideoInfoEntity> {

    /**
     * Receives only long-press events from the gesture detector, and is checked for null before
     * use, so leaving it unset is allowed.
     */
    private OnVideoPlayListener onVideoPlayListener;

    @BindView(R.id.video_play_layout)
    RelativeLayout videoPlayLayout;

    @BindView(R.id.video_play_video_view)
    VideoView videoPlayVideoView;

    @BindView(R.id.video_play_cover_layout)
    RelativeLayout videoPlayCoverLayout;

    @BindView(R.id.video_play_cover_img)
    ImageView videoPlayCoverImg;

    @BindView(R.id.video_play_time_txt)
    TextView videoPlayTimeTxt;

    @BindView(R.id.video_play_delete_img)
    ImageView videoPlayDeleteImg;

    @BindView(R.id.video_play_play_img)
    ImageView videoPlayPlayImg;

    @BindView(R.id.video_play_back)
    ImageView videoPlayBack;

    @BindView(R.id.video_play_see_bar_view)
    VideoPlaySeeBarView videoPlaySeeBarView;

    @BindView(R.id.video_play_loading_progress_bar)
    ProgressBar videoPlayLoadingProgressBar;

    /**
     * Width budget for inline sizing: device width minus 30dp, computed once at construction.
     * Later rotation does not change it. Used by setData and setDataDetail.
     */
    private int maxWidth = UiUtil.getDeviceWidth() - UiUtil.dp2Px(30);

    /**
     * The single one-second progress timer. Every path that creates a timer unsubscribes the
     * previous one first, so repeated setup calls never stack timers. release ends it.
     */
    private Subscription subscription;

    /**
     * Position in milliseconds saved by pause. resume seeks back to it and resets it to 0, and 0
     * means nothing was saved.
     */
    private int pausePlayTime = 0;
    /**
     * Whether the video was playing when pause last ran, so resume restarts only a video that
     * pause actually stopped.
     */
    private boolean isClickPlaying = false;
    /**
     * Layout override read from the XML attribute in onCreateView. 0 means the default layout is
     * used.
     */
    @LayoutRes
    private int mLayoutResId = 0;

    /**
     * Created with the view and bound to the looper of the constructing thread. It schedules
     * closeRunable, and removeCallbacks on it cancels a pending hide before a new one is posted.
     */
    private Handler handler = new Handler();

    /**
     * Captured in the prepared callbacks of setDataDetail, setDataPlay and setDataPlayPage so the
     * mute toggle and release can reach the player. It is null until preparation finishes.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Built in init and fed by the touch listeners that setDataPlay and setDataPlayPage install on
     * the video layout.
     */
    private GestureDetector gestureDetector;

    /**
     * Delay in milliseconds before closeRunable collapses the controls; 2000 is two seconds.
     */
    private int DELAY_CLOSE_TIME = 2000;

    //隐藏控制器
    private Runnable closeRunable = new Runnable() {
        @Override
        public void run() {
            // mContext must be an Activity, or this cast throws. A finishing activity is skipped
            // so views are not changed during teardown. Otherwise the full control bar collapses
            // to the thin bottom seek bar, and the play and back buttons are hidden.
            if (!((Activity) mContext).isFinishing()) {
                videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(View.VISIBLE);

                videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(View.GONE);

                videoPlayPlayImg.setVisibility(View.GONE);

                videoPlayBack.setVisibility(View.GONE);
            }
        }
    };

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // Reads index 0 of the VideoPlayView styleable as a layout id. When no attributes are
        // given, the default layout is used.
        if (attrs != null) {
            TypedArray type = getContext().obtainStyledAttributes(attrs, R.styleable.VideoPlayView);
            if (type.hasValue(0)) {
                mLayoutResId = type.getResourceId(0, 0);
            }
            // The TypedArray must be recycled after reading so the framework can reuse it.
            type.recycle();
        }
        // A zero id, from an absent attribute or no attrs at all, falls back to the default
        // layout.
        if (mLayoutResId > 0) {
            // Inflated with attachToRoot false, so the view is returned unattached but with layout
            // params generated from this parent.
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.custom_view_video_play, this,
                    false);
        }
    }

    @Override
    protected void init() {
        // Back finishes the hosting activity, unless it is already finishing, in which case the
        // tap is ignored.
        videoPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
                ((Activity) mContext).finish();
            }
        });

        // A toast appears for a dead media server, and for an unknown error whose extra is an IO
        // or timeout code. Every other code is only logged.
        videoPlayVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                LogUtil.i(TAG, "onError what:" + what + ",extra:" + extra);
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    ToastUtil.show("网络服务错误");
                } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                        ToastUtil.show("网络文件错误");
                    } else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                        ToastUtil.show("网络超时");
                    }
                }

                // Playback is stopped for every error. Returning true marks the error as handled,
                // so VideoView shows no default error dialog and the completion listener is not
                // called.
                videoPlayVideoView.stopPlayback();
                return true;
            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                LogUtil.i(TAG, "onSingleTapConfirmed");
                // Removing the pending hide before posting again makes the two-second countdown
                // restart from this tap, instead of an older post closing the controls early.
                handler.removeCallbacks(closeRunable);

                videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(View.GONE);

                videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(View.VISIBLE);

                videoPlayBack.setVisibility(View.VISIBLE);

                // While the spinner is showing, the play button stays hidden so the two do not
                // overlap.
                if (videoPlayLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    videoPlayPlayImg.setVisibility(View.GONE);
                } else {
                    videoPlayPlayImg.setVisibility(View.VISIBLE);
                }

                handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);

                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtil.i(TAG, "onDoubleTap");
                // Double tap toggles playback. Pausing pins the controls open with no hide posted.
                // Resuming switches to the stop icon and schedules the controls to close.
                if (videoPlayVideoView.isPlaying()) {
                    handler.removeCallbacks(closeRunable);
                    videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(View.GONE);

                    videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(View.VISIBLE);

                    videoPlayPlayImg.setVisibility(View.VISIBLE);

                    videoPlayBack.setVisibility(View.VISIBLE);

                    videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play);
                    videoPlayVideoView.pause();
                } else {
                    videoPlayVideoView.start();
                    videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play_stop);
                    handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);
                }

                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long press is passed to the listener only; nothing here changes playback.
                if (onVideoPlayListener != null) {
                    onVideoPlayListener.onLongPressListener();
                }
            }
        });
    }

    @Override
    public void setData(VideoInfoEntity data) {
        // List-cover mode sizes the box, loads the thumbnail and duration, and opens the play page
        // on tap; the video itself is never loaded here. null hides the view. Any exception also
        // hides it, including the integer division by zero that a zero height causes in the
        // portrait branch.
        try {
            if (data == null) {
                setVisibility(GONE);
                return;
            }

            setVisibility(VISIBLE);

            LogUtil.i(TAG, "setData url:" + data.getUrl());

            int videoWidth = data.getWidth();

            int videoHeight = data.getHeight();

            int w;
            int h;
            // Equal width and height take the portrait branch. Example with maxWidth 990: a
            // 1920x1080 video becomes 990x556 (990*9/16 = 556.875, truncated), since landscape is
            // always forced to 16:9. A 720x1280 video gives h = 990/3*2 = 660 and w = 720*660/1280
            // = 371.
            if (videoWidth > videoHeight) {//横屏
                w = maxWidth;
                h = w * 9 / 16;
            } else {//竖屏
                // The division runs before the multiplication, so a maxWidth of 1000 gives 333*2 =
                // 666.
                h = maxWidth / 3 * 2;
                w = videoWidth * h / videoHeight;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
            videoPlayLayout.setLayoutParams(layoutParams);
            ImageHelper.getInstance().load(data.getImg_thumb(), videoPlayCoverImg);

            videoPlayTimeTxt.setText(TimeUtil.getVideoTime(data.getPlay_time()));

            videoPlayCoverImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a network, a toast is shown and the play page is not opened.
                    if (!CommonUtil.isNetworkAvailable(mContext)) {
                        ToastUtil.show(R.string.net_work_bad);
                        return;
                    }

                    VideoPlayPageActivity.start(mContext, data);
                }
            });
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    public void setDataDetail(final VideoInfoEntity data) {
        LogUtil.i(TAG, "setDataDetail=========");
        // Inline mode sets the size, the seek bar and the cover, then loads the stream. On Wi-Fi
        // it starts at once with the spinner and the progress timer; off Wi-Fi it waits on the
        // cover. Tapping opens the play page at the current position. Any exception, or a null
        // entity, hides the view.
        try {
            if (data == null) {
                setVisibility(GONE);
                return;
            }

            videoPlayTimeTxt.setText(TimeUtil.getVideoTime(data.getPlay_time()));

            videoPlaySeeBarView.setData(data);

            int videoWidth = data.getWidth();

            int videoHeight = data.getHeight();

            int w = 0;
            int h = 0;
            // Unlike setData, landscape keeps the real ratio. A 1920x1080 video with maxWidth 990
            // gives h = 990*1080/1920 = 556.
            if (videoWidth > videoHeight) {//横屏
                w = maxWidth;
                h = maxWidth * videoHeight / videoWidth;
            } else {//竖屏
                h = maxWidth / 3 * 2;
                w = videoWidth * h / videoHeight;

            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
            videoPlayLayout.setLayoutParams(layoutParams);

            final String url = data.getUrl();

            ImageHelper.getInstance().load(data.getImg_thumb(), videoPlayCoverImg);
            try {
                setVisibility(VISIBLE);

                // On completion the seek bar resets to 0 against the total play time, and playback
                // loops from the start.
                setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoPlaySeeBarView.update(0, data.getPlay_time());
                        videoPlayVideoView.start();
                        videoPlayVideoView.seekTo(0);
                    }
                });

                videoPlayVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {


                        LogUtil.i(TAG, "setOnPreparedListener onPrepared");
                        // Captured here so the mute toggle and release can reach the player once
                        // it is prepared.
                        mediaPlayer = mp;
                        // Mute state is kept by the seek-bar view, so it is reapplied to each new
                        // player at preparation.
                        if (videoPlaySeeBarView.isMute()) {
                            mp.setVolume(0f, 0f);
                        }

                        // On Wi-Fi, an idle player is started here. The mute icon is hidden and
                        // the cover stays up until the first frame renders.
                        if (CommonUtil.isWifi(mContext) && !videoPlayVideoView.isPlaying()) {
                            videoPlaySeeBarView.getVideoPlaySeeBarMuteImg().setVisibility(GONE);

                            videoPlayCoverLayout.setVisibility(VISIBLE);

                            videoPlayVideoView.start();
                        }

                        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                LogUtil.i(TAG, "setOnInfoListener onInfo what:" + what);

                                // Only on Wi-Fi does the first rendered frame hide the cover, play
                                // button and spinner and show the mute icon and bottom seek bar;
                                // the event is then consumed. Off Wi-Fi it returns false and the
                                // cover remains.
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    if (CommonUtil.isWifi(mContext)) {//wifi时已经自动播放就无封面
                                        videoPlayCoverLayout.setVisibility(GONE);

                                        videoPlayPlayImg.setVisibility(GONE);

                                        videoPlaySeeBarView.getVideoPlaySeeBarMuteImg().setVisibility(VISIBLE);

                                        videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(VISIBLE);

                                        videoPlayLoadingProgressBar.setVisibility(GONE);

                                        return true;
                                    }
                                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                                    LogUtil.i(TAG, "MEDIA_INFO_BUFFERING_START");
                                }
                                return false;
                            }
                        });
                    }
                });

                //取得代理url
                String proxyUrl = Application.getProxy().getProxyUrl(url);

                // VideoView is given the URL returned by the proxy for the remote address, not the
                // remote address itself.
                setVideoPath(proxyUrl);

                // Only on Wi-Fi do the spinner, start and progress timer run immediately. Off
                // Wi-Fi nothing starts and no timer exists until the page opens.
                if (CommonUtil.isWifi(mContext)) {
                    videoPlayLoadingProgressBar.setVisibility(VISIBLE);

                    videoPlayPlayImg.setVisibility(GONE);

                    start();

                    if (subscription != null && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                    // interval ticks every second on a background scheduler. observeOn delivers
                    // each tick on the main thread, where the VideoView may be queried.
                    subscription = Observable
                            .interval(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    // The null check covers ticks after release has cleared the
                                    // field. Ticks while paused or buffering before start are
                                    // skipped. The position goes to the seek bar in whole seconds,
                                    // so 65432 ms is sent as 65.
                                    if (videoPlayVideoView != null && videoPlayVideoView.isPlaying()) {
                                        videoPlaySeeBarView.update(videoPlayVideoView.getCurrentPosition() / 1000, videoPlayVideoView.getBufferPercentage());
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                // This inner catch only hides the view; the mute and layout click listeners below
                // are still installed.
                setVisibility(GONE);
            }

            videoPlaySeeBarView.getVideoPlaySeeBarMuteImg().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before preparation are ignored because mediaPlayer is still null.
                    // Otherwise the flag on the seek bar flips, the icon swaps, and both channels
                    // go to full or zero volume.
                    if (mediaPlayer != null) {
                        if (videoPlaySeeBarView.isMute()) {
                            videoPlaySeeBarView.setMute(false);

                            videoPlaySeeBarView.getVideoPlaySeeBarMuteImg().setImageResource(R.mipmap.icon_video_mute_close);

                            mediaPlayer.setVolume(1.0f, 1.0f);
                        } else {
                            videoPlaySeeBarView.setMute(true);

                            videoPlaySeeBarView.getVideoPlaySeeBarMuteImg().setImageResource(R.mipmap.icon_video_mute_open);

                            mediaPlayer.setVolume(0f, 0f);
                        }
                    }
                }
            });

            videoPlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isNetworkAvailable(mContext)) {
                        ToastUtil.show(R.string.net_work_bad);
                        return;
                    }

                    // Stores the current position in milliseconds on the entity, so the play page
                    // can resume from it through setDataPlay.
                    data.setSeek(videoPlayVideoView.getCurrentPosition());
                    VideoPlayPageActivity.start(mContext, data);
                }
            });
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    public void setDataPost(final MediaFile data) {
        // A null file returns without changing visibility, unlike the other setters.
        if (data == null) {
            return;
        }

        try {
            // Reads the dimensions, rotation and duration from the file, and writes the duration
            // back into the MediaFile for the label and later use.
            VideoFile videoFile = VideoUtil.getVideoInfo(data.getPath());

            int videoWidth = videoFile.getWidth();

            int videoHeight = videoFile.getHeight();

            int rotation = videoFile.getRotation();
            // rotation % 180 equals 90 for both 90 and 270. The swap then makes the sizes describe
            // the picture as displayed: a 1920x1080 clip recorded at 90 becomes 1080 wide and 1920
            // tall.
            int degree = rotation % 180;

            data.setTime(videoFile.getTime());

            LogUtil.i(TAG, "rotation:" + videoFile.getRotation() + ",width:" + videoWidth + ",height:" + videoHeight + ",time:" + videoFile.getTime());

            if (degree == 90) {//竖屏时交换分辨率
                videoWidth = videoFile.getHeight();
                videoHeight = videoFile.getWidth();
            }

            int w;
            int h;
            // The longer side is fitted to 200dp. If dp2Px(200) returns 600, the rotated 1080x1920
            // clip gives h = 600 and w = 1080*600/1920 = 337. A zero dimension throws and hides
            // the view through the catch.
            if (videoWidth > videoHeight) {//横屏
                w = UiUtil.dp2Px(200);
                h = w * videoHeight / videoWidth;
            } else {//竖屏
                h = UiUtil.dp2Px(200);
                w = videoWidth * h / videoHeight;

            }
            // The cover image and the outer layout both get the same computed size, so the
            // thumbnail fills the box.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);

            videoPlayCoverImg.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(w, h);
            videoPlayLayout.setLayoutParams(layoutParams1);

            // Glide's frame time is in microseconds, so 1000*1000 takes the frame at one second.
            // The default picture shows while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .frame(1000 * 1000)
                    .centerCrop()
                    .error(R.mipmap.default_pic)
                    .placeholder(R.mipmap.default_pic);
            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load(data.getPath())
                    .into(videoPlayCoverImg);

            videoPlayTimeTxt.setText(TimeUtil.getVideoTime(data.getTime()));

            videoPlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping opens the preview screen for this local file; nothing plays inside
                    // this view.
                    VideoPreviewActivity.startPost(mContext, data);
                }
            });
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    /**
     * 重新创建View播放
     *
     * @param videoInfoEntity
     */
    public void setDataPlay(final VideoInfoEntity videoInfoEntity) {

        // Full-screen mode resizes to the screen, loads the proxied stream, starts at once, seeks
        // to any saved position, and runs the progress timer. Taps go through the gesture
        // detector. A null entity, or any exception, hides the view.
        try {
            if (videoInfoEntity == null) {
                setVisibility(GONE);
                return;
            }

            videoPlaySeeBarView.setDataPlay(videoInfoEntity);

            // The box is resized before the path is set, so the first frame renders at the
            // screen-fitted size.
            resetVideoViewPlay(videoInfoEntity);

            ImageHelper.getInstance().load(videoInfoEntity.getImg_thumb(), videoPlayCoverImg);

            setVisibility(VISIBLE);
            final String url = videoInfoEntity.getUrl();

            String proxyUrl = Application.getProxy().getProxyUrl(url);

            setVideoPath(proxyUrl);

            // On completion the seek bar resets to 0, and playback seeks to the start and plays
            // again in a loop.
            setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.i(TAG, "onCompletion===");
                    videoPlaySeeBarView.update(0, videoInfoEntity.getPlay_time());
                    videoPlayVideoView.seekTo(0);
                    videoPlayVideoView.start();
                }
            });

            videoPlayVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtil.i(TAG, "setOnPreparedListener ");

                    // Captured for the mute toggle and release; the listener below is registered
                    // through the VideoView rather than on mp.
                    mediaPlayer = mp;

                    videoPlayVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            LogUtil.i(TAG, "setOnInfoListener what:" + what + ",extra:" + extra);
                            // The first frame removes the cover, play button and spinner, and
                            // shows the seek-bar view collapsed to its bottom bar; the event is
                            // consumed. Buffering is only logged.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                videoPlayCoverLayout.setVisibility(GONE);

                                videoPlayPlayImg.setVisibility(GONE);

                                videoPlaySeeBarView.setVisibility(VISIBLE);

                                videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(VISIBLE);

                                videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(GONE);

                                videoPlayLoadingProgressBar.setVisibility(GONE);

                                return true;
                            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                                LogUtil.i(TAG, "setOnInfoListener MEDIA_INFO_BUFFERING_START:" + what);
                            }
                            return false;
                        }
                    });
                }
            });

            // The spinner stays until the first rendered frame hides it.
            videoPlayLoadingProgressBar.setVisibility(VISIBLE);

            videoPlayPlayImg.setVisibility(GONE);

            // VideoView keeps a start requested before preparation and begins once prepared. A
            // seek issued before preparation is likewise held and applied then.
            start();

            // Only a positive saved position seeks, so an entity with no position starts from the
            // beginning.
            if (videoInfoEntity.getSeek() > 0) {
                videoPlayVideoView.seekTo(videoInfoEntity.getSeek());
            }

            // The controls collapse two seconds after setup, unless a tap restarts the countdown.
            handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);

            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (videoPlayVideoView != null && videoPlayVideoView.isPlaying()) {
                                videoPlaySeeBarView.update(videoPlayVideoView.getCurrentPosition() / 1000, videoPlayVideoView.getBufferPercentage());
                            }
                        }
                    });

            // Feeding the detector every event and returning true consumes the whole gesture, so
            // the detector sees the down event it needs. It also means the layout's own click
            // handling never runs while this listener is set.
            videoPlayLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            videoPlayPlayImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle as a double tap: pausing pins the controls open, and resuming
                    // schedules them to close.
                    if (videoPlayVideoView.isPlaying()) {
                        handler.removeCallbacks(closeRunable);
                        videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(View.GONE);

                        videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(View.VISIBLE);

                        videoPlayPlayImg.setVisibility(View.VISIBLE);

                        videoPlayBack.setVisibility(View.VISIBLE);

                        videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play);
                        videoPlayVideoView.pause();
                    } else {
                        videoPlayVideoView.start();
                        videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play_stop);
                        handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);
                    }
                }
            });
        } catch (Exception e) {
            setVisibility(GONE);
        }

    }


    /**
     * VideoPlayPageActivity播放
     *
     * @param videoInfoEntity
     */
    public void setDataPlayPage(final VideoInfoEntity videoInfoEntity) {
        // Prepares full-screen playback like setDataPlay, but does not start, seek or run a timer;
        // startPage must be called afterwards to begin. A null entity, or any exception, hides the
        // view.
        try {
            if (videoInfoEntity == null) {
                setVisibility(GONE);
                return;
            }

            videoPlaySeeBarView.setDataPlay(videoInfoEntity);

            resetVideoViewPlay(videoInfoEntity);

            ImageHelper.getInstance().load(videoInfoEntity.getImg_thumb(), videoPlayCoverImg);

            setVisibility(VISIBLE);
            final String url = videoInfoEntity.getUrl();

            String proxyUrl = Application.getProxy().getProxyUrl(url);

            setVideoPath(proxyUrl);

            setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.i(TAG, "onCompletion===");
                    videoPlaySeeBarView.update(0, videoInfoEntity.getPlay_time());
                    videoPlayVideoView.seekTo(0);
                    videoPlayVideoView.start();
                }
            });

            videoPlayVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtil.i(TAG, "setOnPreparedListener ");

                    // The cover is shown at preparation and stays until the first rendered frame
                    // hides it.
                    videoPlayCoverLayout.setVisibility(VISIBLE);

                    // These SurfaceView calls put the video surface above the window's other
                    // content and mark it as a media overlay.
                    videoPlayVideoView.setZOrderOnTop(true);
                    videoPlayVideoView.setZOrderMediaOverlay(true);

                    mediaPlayer = mp;

                    // This info listener is set directly on the player, while the other
                    // full-screen mode registers it through the VideoView; both hide the cover on
                    // the first frame.
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            LogUtil.i(TAG, "setOnInfoListener what:" + what + ",extra:" + extra);
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                videoPlayCoverLayout.setVisibility(GONE);

                                videoPlayPlayImg.setVisibility(GONE);

                                videoPlaySeeBarView.setVisibility(VISIBLE);

                                videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(VISIBLE);

                                videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(GONE);

                                videoPlayLoadingProgressBar.setVisibility(GONE);

                                return true;
                            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                                LogUtil.i(TAG, "setOnInfoListener MEDIA_INFO_BUFFERING_START:" + what);
                            }
                            return false;
                        }
                    });
                }
            });


            // Returns true for every event so the gesture detector receives the full sequence from
            // the first down event.
            videoPlayLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            // Tapping the play button pauses and pins the controls open, or resumes and schedules
            // them to close.
            videoPlayPlayImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoPlayVideoView.isPlaying()) {
                        handler.removeCallbacks(closeRunable);
                        videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(View.GONE);

                        videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(View.VISIBLE);

                        videoPlayPlayImg.setVisibility(View.VISIBLE);

                        videoPlayBack.setVisibility(View.VISIBLE);

                        videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play);
                        videoPlayVideoView.pause();
                    } else {
                        videoPlayVideoView.start();
                        videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play_stop);
                        handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);
                    }
                }
            });
        } catch (Exception e) {
            setVisibility(GONE);
        }

    }

    public void startPage() {
        // The spinner is raised only when nothing is playing yet; an already playing view keeps
        // its current look.
        if (!videoPlayVideoView.isPlaying()) {
            videoPlayLoadingProgressBar.setVisibility(VISIBLE);
        }

        videoPlayPlayImg.setVisibility(GONE);

        // Starts playback, posts the two-second hide, and replaces any earlier progress timer with
        // a fresh one-second ticker.
        start();

        handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = Observable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (videoPlayVideoView != null && videoPlayVideoView.isPlaying()) {
                            videoPlaySeeBarView.update(videoPlayVideoView.getCurrentPosition() / 1000, videoPlayVideoView.getBufferPercentage());
                        }
                    }
                });
    }

    /**
     * 重新计算播放窗口的分辨率
     *
     * @param videoInfoEntity
     */
    public void resetVideoViewPlay(VideoInfoEntity videoInfoEntity) {
        // Display rotation is read from the hosting activity's default display; the real video
        // size comes from the entity.
        Display display = activity.getWindowManager().getDefaultDisplay();
        //屏幕旋转方向
        int currentRotation = display.getRotation();

        int realWidth = videoInfoEntity.getWidth();
        int realHeight = videoInfoEntity.getHeight();

        LogUtil.i(TAG, "width:" + realWidth + ",height:" + realHeight + ",video url:" + videoInfoEntity.getUrl() + ",rotation:" + currentRotation + ",witdh" + UiUtil.getDeviceWidth() + ",heigth:" + UiUtil.getDeviceHeight());

        // Only ROTATION_90 counts as landscape here; ROTATION_270 takes the ratio branch below.
        if (currentRotation == Surface.ROTATION_90) {//横屏模式
            // The height is scaled to fill the device width. With width 1080 and a 1920x1080
            // video, height = 1080*1080/1920 = 607.
            int height = UiUtil.getDeviceWidth() * realHeight / realWidth;

            videoPlayCoverImg.getLayoutParams().height = height;
            videoPlayVideoView.getLayoutParams().height = height;
        } else {
            float rateReal = realWidth * 1.0f / realHeight;
            float rateHardware = UiUtil.getDeviceWidth() * 1.0f / UiUtil.getDeviceHeight();
            LogUtil.i(TAG, "rateReal:" + rateReal + ",rateHarware:" + rateHardware);

            // If the video is wider than the screen ratio it is fitted by width, otherwise by
            // height, and only that one dimension is changed. With a 1080x1920 screen (0.5625): a
            // 1920x1080 video (1.78) gets height 607, and a 720x1280 video (0.5625, not greater)
            // gets width 1920*720/1280 = 1080.
            if (rateReal > rateHardware) {//按宽度缩放
                int height = UiUtil.getDeviceWidth() * realHeight / realWidth;

                videoPlayCoverImg.getLayoutParams().height = height;
                videoPlayVideoView.getLayoutParams().height = height;
            } else {//按高度缩放
                int width = UiUtil.getDeviceHeight() * realWidth / realHeight;

                videoPlayCoverImg.getLayoutParams().width = width;
                videoPlayVideoView.getLayoutParams().width = width;
            }
        }

        // The layout params are changed in place, which does not lay the view out again by itself,
        // so a new layout is requested.
        videoPlayVideoView.requestLayout();
    }

    /**
     * 视频预览设置数据
     *
     * @param mediaFile
     */
    public void setDataPreview(final MediaFile mediaFile) {
        // Local preview mode sizes the video to the screen from rotation-corrected file
        // dimensions, plays the file with a looping completion, runs the progress timer, and lets
        // a tap show the controls. A null file, or any exception, hides the view.
        try {
            if (mediaFile == null) {
                setVisibility(GONE);
                return;
            }

            videoPlaySeeBarView.setDataPreview(mediaFile);

            VideoFile videoFile = VideoUtil.getVideoInfo(mediaFile.getPath());

            int videoWidth = videoFile.getWidth();

            int videoHeight = videoFile.getHeight();

            int rotation = videoFile.getRotation();
            // A rotation of 90 or 270 swaps width and height, so the ratio test uses the
            // orientation as displayed.
            int degree = rotation % 180;

            LogUtil.i(TAG, "rotation:" + videoFile.getRotation() + ",width:" + videoWidth + ",height:" + videoHeight);
            if (degree == 90) {//竖屏时交换分辨率
                videoWidth = videoFile.getHeight();
                videoHeight = videoFile.getWidth();
            }

            // Same fit rule as resetVideoViewPlay, without the landscape branch. A zero height or
            // width throws and lands in the catch.
            float rateReal = videoWidth * 1.0f / videoHeight;
            float rateHardware = UiUtil.getDeviceWidth() * 1.0f / UiUtil.getDeviceHeight();
            LogUtil.i(TAG, "rateReal:" + rateReal + ",rateHarware:" + rateHardware);

            if (rateReal > rateHardware) {//按宽度缩放
                int height = UiUtil.getDeviceWidth() * videoHeight / videoWidth;

                videoPlayCoverImg.getLayoutParams().height = height;
                videoPlayVideoView.getLayoutParams().height = height;
            } else {//按高度缩放
                int width = UiUtil.getDeviceHeight() * videoWidth / videoHeight;

                videoPlayCoverImg.getLayoutParams().width = width;
                videoPlayVideoView.getLayoutParams().width = width;
            }
            videoPlayVideoView.requestLayout();

            // The thumbnail is the frame at one second (1000*1000 microseconds), with the default
            // picture while loading or on failure.
            RequestOptions options = new RequestOptions()
                    .frame(1000 * 1000)
                    .centerCrop()
                    .error(R.mipmap.default_pic)
                    .placeholder(R.mipmap.default_pic);
            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load(mediaFile.getPath())
                    .into(videoPlayCoverImg);

            setVisibility(VISIBLE);

            // The file path is parsed as a URI rather than passed through the proxy.
            setVideoURI(Uri.parse(mediaFile.getPath()));

            setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.i(TAG, "onCompletion===");
                    // The reset seek bar uses the file's duration from the MediaFile, then
                    // playback loops from the start.
                    videoPlaySeeBarView.update(0, mediaFile.getTime());
                    videoPlayVideoView.seekTo(0);
                    videoPlayVideoView.start();
                }
            });

            videoPlayVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // This prepared callback leaves mediaPlayer unset. It only installs the
                    // first-frame listener, which hides the cover and play button and collapses
                    // the seek bar.
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                videoPlayCoverLayout.setVisibility(GONE);

                                videoPlayPlayImg.setVisibility(GONE);

                                videoPlaySeeBarView.setVisibility(VISIBLE);

                                videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(VISIBLE);

                                videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(GONE);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            });

            // Playback is requested before preparation; VideoView begins once the player is ready.
            start();

            videoPlayPlayImg.setVisibility(GONE);

            handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);

            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (videoPlayVideoView != null && videoPlayVideoView.isPlaying()) {
                                videoPlaySeeBarView.update(videoPlayVideoView.getCurrentPosition() / 1000, videoPlayVideoView.getBufferPercentage());
                            }
                        }
                    });

            // A tap here only reveals the controls and restarts the two-second hide; it does not
            // pause, unlike the gesture detector's double tap in the other modes.
            videoPlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.removeCallbacks(closeRunable);
                    videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(View.GONE);

                    videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(View.VISIBLE);

                    videoPlayPlayImg.setVisibility(View.VISIBLE);

                    handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);
                }
            });

            videoPlayPlayImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pause and resume toggle as the other modes, but the back button is left
                    // alone.
                    if (videoPlayVideoView.isPlaying()) {
                        handler.removeCallbacks(closeRunable);
                        videoPlaySeeBarView.getVideoPlaySeeBarBottomSeekBar().setVisibility(View.GONE);

                        videoPlaySeeBarView.getVideoPlaySeeBarLayout().setVisibility(View.VISIBLE);

                        videoPlayPlayImg.setVisibility(View.VISIBLE);

                        videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play);
                        videoPlayVideoView.pause();
                    } else {
                        videoPlayVideoView.start();
                        videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play_stop);
                        handler.postDelayed(closeRunable, DELAY_CLOSE_TIME);
                    }
                }
            });
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    public ImageView getVideoPlayDeleteImg() {
        return videoPlayDeleteImg;
    }

    public boolean isPlaying() {
        return videoPlayVideoView.isPlaying();
    }

    public void setVideoPath(String proxyUrl) {
        videoPlayVideoView.setVideoPath(proxyUrl);
    }

    public void setVideoURI(Uri uri) {
        videoPlayVideoView.setVideoURI(uri);
    }

    /**
     * Non-positive positions are ignored, so seekTo(0) does nothing here; the loop paths call the
     * VideoView directly to rewind.
     */
    public void seekTo(int msec) {
        if (msec > 0) {
            videoPlayVideoView.seekTo(msec);
        }
    }

    public void pause() {
        // The playing state is recorded even when false, which also clears any earlier pause, so a
        // following resume does nothing.
        isClickPlaying = videoPlayVideoView.isPlaying();
        if (isClickPlaying) {
            videoPlayVideoView.pause();
            // The position is taken after pausing, so resume returns to the exact frame left on.
            pausePlayTime = videoPlayVideoView.getCurrentPosition();
            videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play);
        }
    }

    public void resume() {
        // Does nothing unless the last pause stopped playback. A saved non-zero position is
        // applied once and cleared, then playback restarts with the stop icon.
        if (isClickPlaying) {
            videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play_stop);
            if (pausePlayTime != 0) {
                videoPlayVideoView.seekTo(pausePlayTime);
                pausePlayTime = 0;
            }
            videoPlayVideoView.start();
        }
    }

    public void start() {
        // The icon switches to the stop icon before starting, so it shows the playing state even
        // while VideoView waits for preparation.
        videoPlayPlayImg.setImageResource(R.mipmap.icon_video_play_stop);
        videoPlayVideoView.start();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        videoPlayVideoView.setOnCompletionListener(completionListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void operOnStop() {
        // Covers the video with the cover layout and hides the duration label; no method here
        // shows the label again.
        videoPlayCoverLayout.setVisibility(VISIBLE);
        videoPlayTimeTxt.setVisibility(GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void release() {
        // The timer stops first so no tick queries a player during teardown. Then any captured
        // player is released and the reference cleared.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (videoPlayVideoView != null) {
            // The listeners are detached and the VideoView reference dropped. Afterwards only the
            // progress tick checks this field for null, so no playback call should follow release.
            videoPlayVideoView.setOnErrorListener(null);
            videoPlayVideoView.setOnPreparedListener(null);
            videoPlayVideoView.setOnCompletionListener(null);
            videoPlayVideoView = null;
        }
    }

    public VideoPlaySeeBarView getVideoPlaySeeBarView() {
        return videoPlaySeeBarView;
    }

    public VideoView getVideoPlayVideoView() {
        return videoPlayVideoView;
    }

    /**
     * Reports what the last pause call recorded: true only if that pause stopped a playing video.
     */
    public boolean isClickPlaying() {
        return isClickPlaying;
    }

    /**
     * Callback through which the host learns of a long press on the video area during full-screen
     * play.
     */
    public interface OnVideoPlayListener {
        void onLongPressListener();
    }
}
