/*
 * A FrameLayout video view that drives one shared media player owned by the static
 * MediaPlayerManager and keeps its own view of playback in mCurrentState. setUp stores the URL,
 * and autoPlay or startVideo registers this view with VideoPlayerManager, both globally and under
 * a page key, before preparing the shared player. The public callbacks onPrepared, onInfo, onError
 * and onComplete move the state machine, show or hide loading through VideoPlayListener, and open
 * or close tracking segments in VideoTracker. Activity or fragment lifecycle events reach
 * doOnResume and doOnPause, which act only for the player registered as current for this page.
 */
package com.syroria.lib_video;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.media.AudioManager;
import android.net.Proxy;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_utils.utils.ActivityUtils;
import com.syroria.lib_video.render.view.DefaultVideoPlayerDisplay;
import com.syroria.lib_video.render.view.GSYVideoGLView;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.utils.FileUtils;

import com.syroria.lib_video.GLCustomRenderer;
import app.gamedetail.VideoModel;
import app.gamedetail.VideoTracker;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as a lifecycle observer of its host activity; only one instance at a time is meant to own
 * the shared player, as recorded in VideoPlayerManager.
 */
public class SimpleVideoPlayer extends FrameLayout implements LifecycleObserver, VideoPlayerControl {
    /**
     * State codes held in mCurrentState; mCurrentState starts at -1, which matches none of them,
     * so isNotInit stays false until setUp sets STATE_NORMAL.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING_BUFFERING_START = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_AUTO_PAUSE = 5;
    public static final int STATE_COMPLETE = 6;
    public static final int STATE_ERROR = 7;
    /**
     * While empty, startVideo returns at once and nothing is prepared.
     */
    public String mUrl = "";
    public ViewGroup mTextureViewContainer;
    protected ViewGroup mViewRoot;
    protected boolean mIsMute = false;
    protected boolean loop = false;
    /**
     * Position to seek to after the next prepare; autoPause, callComplete, saveCurrentProgress and
     * setSeekTo fill it, and onPrepared clears it once the seek is issued.
     */
    protected int mPosStartSeekTo = 0;
    protected boolean mIsError = false;
    protected int mCurrentState = -1;
    protected VideoPlayListener mOnVideoPlayListener;
    /**
     * True from the start of the first seek after prepare until seekCompleteFlag, videoStartFlag
     * and audioStartFlag are all set again; while true, onStatePlaying keeps the loading indicator
     * visible.
     */
    protected boolean mIsFirstSeeking = false;
    /**
     * Adds the render view to mTextureViewContainer and forwards the GL filter, renderer, mode and
     * orientation settings.
     */
    private VideoPlayerDisplay renderProxy = new DefaultVideoPlayerDisplay();
    /**
     * The three flags below are cleared together by setFistSeekStart and each is set by its own
     * onInfo event.
     */
    private boolean seekCompleteFlag = true;
    private boolean videoStartFlag = true;
    private boolean audioStartFlag = true;
    private AudioManager mAudioManager;
    /**
     * Passed to renderProxy.addTextureView on every prepare, so a change takes effect at the next
     * onPrepared.
     */
    private int landMarginTop = 0;
    private boolean inScreen = true;
    private boolean pageExited = false;
    /**
     * Once set, the activity's own resume and pause callbacks are ignored, and this lifecycle's
     * observer drives doOnResume and doOnPause instead.
     */
    private Lifecycle visibleLifecycle;
    /**
     * Page key used for VideoPlayerManager's per-page player slot; see getKey for the fallback
     * when it is empty.
     */
    private String fragmentKey;
    private VideoModel videoModel;
    /**
     * Wall-clock start of the current tracked play segment; 0 means no segment is open, so
     * onPlayEnd does nothing.
     */
    private long playStartTime = 0;
    /**
     * Static and shared by every instance. It reacts only to a transient focus loss and pauses the
     * shared player directly, without changing any view's mCurrentState.
     */
    public static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // The prepared flag is cleared in startVideo before prepare, so this skips a
                // player that is still preparing; an IllegalStateException from the player is
                // caught and logged.
                if (MediaPlayerManager.mIsMediaPlayerPrepared) {
                    try {
                        if (MediaPlayerManager.instance().mediaPlayerIsPlaying()) {
                            MediaPlayerManager.instance().mediaPlayerPause();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    public SimpleVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SimpleVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected int getLayoutId() {
        return R.layout.video_simple_layout;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPause() {
        return mCurrentState == STATE_PAUSE || mCurrentState == STATE_AUTO_PAUSE;
    }

    public boolean isComplete() {
        return mCurrentState == STATE_COMPLETE || mCurrentState == STATE_ERROR;
    }

    public boolean isNotInit() {
        return mCurrentState == STATE_NORMAL;
    }

    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    /**
     * Writes the static loop flag and applies it to the shared player at once, even if another
     * view currently owns that player.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
        MediaPlayerManager.CURRENT_PLAYING_LOOP = loop;
        MediaPlayerManager.instance().mediaPlayerLoop();
    }

    /**
     * The inflated layout must contain rlRootView and rlSurfaceContainer. The context must resolve
     * to a FragmentActivity, whose lifecycle then calls onResume, onPause and onDestroy here.
     */
    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mViewRoot = (ViewGroup) findViewById(R.id.rlRootView);
        mTextureViewContainer = (ViewGroup) findViewById(R.id.rlSurfaceContainer);
        mAudioManager = (AudioManager) BaseApplication.Companion.get().getSystemService(Context.AUDIO_SERVICE);
        ((FragmentActivity) ActivityUtils.INSTANCE.getActivity(context)).getLifecycle().addObserver(this);
    }

    public void setUp(String url) {
        setUp(url, false);
    }

    /**
     * Only records the source and resets the state to normal; playback begins later through
     * autoPlay or startVideo.
     */
    public void setUp(String url, boolean loop) {
        mUrl = url;
        this.loop = loop;
        onStateNormal();
    }

    protected void onStateNormal() {
        mCurrentState = STATE_NORMAL;
    }

    protected void onStatePreparing() {
        mCurrentState = STATE_PREPARING;
        showLoading();
    }

    /**
     * During the first seek after prepare, the loading indicator is left up; setFistSeekEnd hides
     * it once audio, video and the seek have all reported.
     */
    protected void onStatePlaying() {
        mCurrentState = STATE_PLAYING;
        if (!mIsFirstSeeking) {
            hideLoading();
        }
    }

    protected void onStatePause() {
        mCurrentState = STATE_PAUSE;
        updateKeepScreenOn(false);
    }

    protected void onStateAutoPause() {
        mCurrentState = STATE_AUTO_PAUSE;
        updateKeepScreenOn(false);
    }

    public void onStateError() {
        mCurrentState = STATE_ERROR;
        updateKeepScreenOn(false);
    }

    public void onStateComplete() {
        mCurrentState = STATE_COMPLETE;
        updateKeepScreenOn(false);
    }

    /**
     * Sets or clears the keep-screen-on flag on the window of the activity that hosts this view.
     */
    private void updateKeepScreenOn(boolean on) {
        Window window = ActivityUtils.INSTANCE.getActivity(getContext()).getWindow();
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void onStatePlaybackBufferingStart() {
        mCurrentState = STATE_PLAYING_BUFFERING_START;
        showLoading();
    }

    /**
     * Starts a fresh prepare of the shared player for mUrl, ending in the preparing state;
     * onPrepared later moves it to playing.
     */
    protected void startVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        // onVideoStart fires only for a start from normal, complete or error, not for the restart
        // that follows an auto-pause.
        if (mOnVideoPlayListener != null && (isComplete() || isError() || isNotInit())) {
            mOnVideoPlayListener.onVideoStart();
        }

        mIsError = false;
        // Registers this view as the current player before prepare, so later callbacks and the
        // autoPlay ownership check point at this instance.
        savePlayer();
        MediaPlayerManager.mIsMediaPlayerPrepared = false;
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        ActivityUtils.INSTANCE.getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // resolveCacheUrl returns an empty string, or whatever the cache proxy gives back, when no
        // cached path applies; in that case the original URL is played.
        String url = resolveCacheUrl(mUrl);
        MediaPlayerManager.CURRENT_PLAYING_URL = TextUtils.isEmpty(url) ? mUrl : url;
        MediaPlayerManager.CURRENT_PLAYING_LOOP = loop;
        onStatePreparing();
        MediaPlayerManager.instance().prepare();
        onPlayStart();
    }

    /**
     * Records this view both as the global current player and as the player for its page key,
     * which doOnResume and doOnPause check.
     */
    public void savePlayer() {
        VideoPlayerManager.getInstance().setCurrentVideoPlayer(this);
        VideoPlayerManager.getInstance().addPageCurrentPlayer(getKey(), this);
    }

    /**
     * Does nothing while the view is marked off-screen. From auto-pause it resumes in place or
     * rebuilds the player; from normal or complete it starts only on Wi-Fi.
     */
    public void autoPlay() {
        if (!isInScreen()) return;
        onExposureStart();
        if (mCurrentState == STATE_AUTO_PAUSE) {
            // Resuming in place needs this view to still own the shared player and the player not
            // to be released. Otherwise the player is prepared again, and onPrepared seeks back to
            // the position saved by autoPause.
            if (VideoPlayerManager.getInstance().getCurrentVideoPlayer() == this
                    && !MediaPlayerManager.mIsMediaPlayerRelease) {
                try {
                    MediaPlayerManager.instance().mediaPlayerStart();
                    updateKeepScreenOn(true);
                    onPlayStart();
                    onStatePlaying();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                //Android4.4 上延迟100毫秒后再重新播放
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reStartAndSeekToAdvance();
                        }
                    }, 100);
                } else {
                    reStartAndSeekToAdvance();
                }
            }
        } else if (mCurrentState == STATE_NORMAL || mCurrentState == STATE_COMPLETE) {
            // Off Wi-Fi the view is only registered and not played, so a later doOnResume still
            // finds it as this page's player.
            boolean isWifi = NetworkStatusManager.checkIsWifi();
            if (isWifi) {
                startVideo();
            } else {
                savePlayer();
            }
        }
    }

    /**
     * Acts only while playing or buffering. It records the current position before pausing so that
     * a later rebuilt player can seek back to it.
     */
    public void autoPause() {
        onExposureEnd();
        if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_PLAYING_BUFFERING_START) {
            try {
                mPosStartSeekTo = getCurrentPositionWhenPlaying();
                MediaPlayerManager.instance().mediaPlayerPause();
                onStateAutoPause();
                onPlayEnd();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the listener react to the coming frame reset, then prepares again from scratch;
     * mPosStartSeekTo keeps the resume position.
     */
    protected void reStartAndSeekToAdvance() {
        if (mOnVideoPlayListener != null) {
            mOnVideoPlayListener.onFrameResetStart();
        }
        startVideo();
    }

    /**
     * Player info callback: code 3 reports a prepared frame unless the first seek is still
     * running, 701 and 702 enter and leave buffering, and 10100, 10008 and 10009 each set one of
     * the three first-seek flags.
     */
    public void onInfo(int what, int extra) {
        if (what == 3) {
            if (!mIsFirstSeeking) {
                onFramePrepared();
            }
        } else if (what == 701) {
            // A repeated buffering-start is ignored so showLoading is not called twice.
            if (mCurrentState == STATE_PLAYING_BUFFERING_START) return;
            onStatePlaybackBufferingStart();
        } else if (what == 702) {
            // A buffering-end arrives in other states too; only a buffering state returns to
            // playing.
            if (mCurrentState == STATE_PLAYING_BUFFERING_START) {
                onStatePlaying();
            }
        } else if (what == 10100) {
            seekCompleteFlag = true;
            setFistSeekEnd();
            // When looping, a position of 0 after the event is read as a wrap to the start. The
            // current tracking segment is closed, and a new one opens 100 ms later.
            if (loop && getCurrentPositionWhenPlaying() == 0) { // 为视频循环做准备
                onPlayEnd();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPlayStart();
                    }
                }, 100);
            }
        } else if (what == 10008) {
            videoStartFlag = true;
            setFistSeekEnd();
        } else if (what == 10009) {
            audioStartFlag = true;
            setFistSeekEnd();
        }
    }

    /**
     * Called from onPrepared when a resume position exists; all three completion flags must be set
     * again before the first seek counts as done.
     */
    protected void setFistSeekStart() {
        mIsFirstSeeking = true;
        seekCompleteFlag = false;
        videoStartFlag = false;
        audioStartFlag = false;
    }

    /**
     * For example, if the seek and video events have arrived but the audio event has not, loading
     * stays visible. The last of the three to arrive hides it and reports the prepared frame once.
     */
    protected void setFistSeekEnd() {
        if (mIsFirstSeeking && seekCompleteFlag && audioStartFlag && videoStartFlag) {
            mIsFirstSeeking = false;
            hideLoading();
            onFramePrepared();
        }
    }

    protected void onFramePrepared() {
        if (mOnVideoPlayListener != null) mOnVideoPlayListener.onFramePrepared();
    }

    protected void showLoading() {
        if (mOnVideoPlayListener != null) mOnVideoPlayListener.showLoading();
    }

    protected void hideLoading() {
        if (mOnVideoPlayListener != null) mOnVideoPlayListener.hideLoading();
    }

    /**
     * Attaches the render view, then seeks to any saved position 10 ms later on the main thread
     * and clears it, so the next prepare starts from the beginning unless a new position is saved.
     */
    public void onPrepared() {
        renderProxy.addTextureView(mTextureViewContainer, landMarginTop);
        if (mPosStartSeekTo > 0) {
            setFistSeekStart();
            Observable.timer(10, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    MediaPlayerManager.instance().mediaPlayerSeekTo(mPosStartSeekTo);
                    mPosStartSeekTo = 0;
                }
            });
        }
        onStatePlaying();
        // Every prepare starts muted, so setVoiceOpen has to be called again after each new
        // prepare for sound to play.
        initVoice();
        if (mOnVideoPlayListener != null) mOnVideoPlayListener.onPrepared();
    }

    protected void initVoice() {
        setVoiceClosed();
    }

    /**
     * mIsError makes the next onComplete consume the flag and skip the completion listener and
     * completion state.
     */
    public void onError(int what, int extra) {
        mIsError = true;
        onStateError();
        onPlayEnd();
    }

    /**
     * isAuto chooses between onAutoComplete and onComplete; after an error, neither is called and
     * the state stays error.
     */
    public void onComplete(boolean isAuto) {
        hideLoading();
        onPlayEnd();
        if (mIsError) {
            mIsError = false;
        } else {
            if (isAuto) {
                if (mOnVideoPlayListener != null) mOnVideoPlayListener.onAutoComplete();
            } else {
                if (mOnVideoPlayListener != null) mOnVideoPlayListener.onComplete();
            }
            onStateComplete();
            mIsFirstSeeking = false;
        }
    }

    /**
     * A running position is saved before the early return, so even when already complete the view
     * keeps no stale position. The render views are removed 10 ms after focus is abandoned.
     */
    public void callComplete() {
        if (mCurrentState == STATE_PLAYING) {
            mPosStartSeekTo = getCurrentPositionWhenPlaying();
        }

        if (mCurrentState == STATE_COMPLETE) {
            return;
        }

        onExposureEnd();
        onComplete(false);
        try {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextureViewContainer.removeAllViews();
                }
            }, 10);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only to http URLs while the system reports no default proxy host. A cache path
     * inside the app's data directory is made readable with chmod when the file exists. Otherwise
     * the empty string is returned.
     */
    private String resolveCacheUrl(String url) {
        if (getContext() == null)
            return "";
        String newUrl = "";
        if (url.startsWith("http") && Proxy.getDefaultHost() == null) {
            newUrl = VideoCacheProxy.getVideoCacheUrl(url); //先转化为文件路径
            if (newUrl != null && newUrl.contains("data/data/" + getContext().getPackageName())) {
                String path = newUrl.replace("file:///", "");
                File file = new File(path);
                if (file.exists()) FileUtils.chmodAppCacheFile(file);
            }
        }
        return newUrl;
    }

    /**
     * A resource id of 0 is ignored and leaves the current background in place.
     */
    public void setViewRootBackground(int res) {
        if (mViewRoot != null) {
            if (res != 0) {
                mViewRoot.setBackgroundResource(res);
            }
        }
    }

    //Activitiy 销毁的时候需要释放掉 VideoPlayer
    public void onVideoDestroy() {
        // Releases the shared player only if this view owns it. The shared render view is removed
        // from this container whenever one exists, and the page slot is always cleared.
        onStateNormal();
        if (isCurrentVideoPlayer()) {
            try {
                MediaPlayerManager.instance().releaseMediaPlayer();
                mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
                updateKeepScreenOn(false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            VideoPlayerManager.getInstance().setCurrentVideoPlayer(null);
        }
        if (mTextureViewContainer != null && MediaPlayerManager.renderView != null) {
            mTextureViewContainer.removeView(MediaPlayerManager.renderView.getRenderView());
            MediaPlayerManager.renderView = null;
        }
        VideoPlayerManager.getInstance().removePageCurrentPlayer(getKey());
    }

    /**
     * Without a fragment key, the host context's hash is used, so key-less players in the same
     * activity share one page slot and the last one registered wins.
     */
    private String getKey() {
        String key = fragmentKey;
        return TextUtils.isEmpty(key) ? String.valueOf(getContext().hashCode()) : key;
    }

    public boolean isCurrentPageVideoPlayer() {
        return VideoPlayerManager.getInstance().getPageCurrentPlayer(getKey()) == this;
    }

    public boolean isCurrentVideoPlayer() {
        return VideoPlayerManager.getInstance().getCurrentVideoPlayer() == this;
    }

    //关闭音乐
    public void setVoiceClosed() {
        setMusicMute(true);
        mIsMute = true;
    }

    //打开音乐
    public void setVoiceOpen() {
        setMusicMute(false);
        mIsMute = false;
    }

    public boolean isMute() {
        return mIsMute;
    }

    //设置首帧seek的开始时间
    public void setSeekTo(int position) {
        mPosStartSeekTo = position;
    }

    /**
     * Skipped once the shared player is released. Muting sets the volume to 0 and gives up audio
     * focus, while unmuting sets full volume and requests transient focus.
     */
    public void setMusicMute(boolean isMute) {
        if (MediaPlayerManager.mIsMediaPlayerRelease) return;
        try {
            if (isMute) {
                MediaPlayerManager.instance().mediaPlayerVolume(0, 0);
                if (mAudioManager != null) mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            } else {
                MediaPlayerManager.instance().mediaPlayerVolume(1, 1);
                if (mAudioManager != null)
                    mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void saveCurrentProgress() {
        if (mCurrentState == STATE_PLAYING) {
            mPosStartSeekTo = getCurrentPositionWhenPlaying();
        }
    }

    /**
     * Returns 0 when there is no player, when it is released, or when it throws
     * IllegalStateException; onPlayEnd relies on this value.
     */
    protected int getDuration() {
        if (MediaPlayerManager.instance().getMediaPlayer() == null) return 0;
        try {
            if (!MediaPlayerManager.mIsMediaPlayerRelease) {
                return (int) MediaPlayerManager.instance().mediaPlayerDuration();
            }
            return 0;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The player is queried only in playing, buffering or paused states; in any other state, such
     * as preparing or complete, the result is 0.
     */
    public int getCurrentPositionWhenPlaying() {
        int position = 0;
        if (MediaPlayerManager.instance().getMediaPlayer() == null) return 0;
        switch (mCurrentState) {
            case STATE_PLAYING:
            case STATE_PLAYING_BUFFERING_START:
            case STATE_PAUSE:
            case STATE_AUTO_PAUSE:
                try {
                    position = (int) MediaPlayerManager.instance().mediaPlayerCurrentPosition();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return 0;
                }
                break;
        }
        return position;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The activity just become visible.
    }

    /**
     * Skipped when a visible lifecycle is attached or a fragment key is set, because then that
     * lifecycle or the owning code calls doOnResume.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The activity just resumed.
        if (visibleLifecycle != null) return;
        if (TextUtils.isEmpty(fragmentKey)) {
            doOnResume();
        }
    }

    /**
     * Only the page's current player resumes. If its URL matches the one recorded on leaving game
     * detail, that saved progress becomes the seek target. The recorded values are then cleared
     * whether or not they matched.
     */
    public void doOnResume() {
        if (isCurrentPageVideoPlayer()) {
            if (mUrl != null && mUrl.equals(VideoPlayerManager.getInstance().getGameDetailExitVideoUrl())) {
                mPosStartSeekTo = VideoPlayerManager.getInstance().getGameDetailExitProgress();
            }
            autoPlay();
            VideoPlayerManager.getInstance().setGameDetailExitVideoUrl("");
            VideoPlayerManager.getInstance().setGameDetailExitProgress(0);
        }
        pageExited = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (visibleLifecycle != null) return;
        // The activity just paused.
        if (TextUtils.isEmpty(fragmentKey)) {
            doOnPause();
        }
    }

    /**
     * Only the page's current player is paused, but every instance marks its page as exited.
     */
    public void doOnPause() {
        if (isCurrentPageVideoPlayer()) {
            autoPause();
        }
        pageExited = true;
    }

    /**
     * Runs on the host activity's destroy even when a fragment key or visible lifecycle is set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The activity just destroyed.
        onVideoDestroy();
    }

    @Override
    public void setEffectFilter(@NotNull GSYVideoGLView.ShaderInterface effectFilter) {
        renderProxy.setEffectFilter(effectFilter);
    }

    @Override
    public void setCustomGLRenderer(@NotNull GLCustomRenderer customFilter) {
        renderProxy.setCustomGLRenderer(customFilter);
    }

    @Override
    public void setGLRenderMode(int mode) {
        renderProxy.setGLRenderMode(mode);
    }

    public void setOnVideoPlayListener(VideoPlayListener mOnVideoPlayListener) {
        this.mOnVideoPlayListener = mOnVideoPlayListener;
    }

    @Override
    public void setIsLand(boolean land) {
        renderProxy.setIsLand(land);
    }

    public void setLandMarginTop(int marginTop) {
        landMarginTop = marginTop;
    }

    public boolean isInScreen() {
        return inScreen;
    }

    public boolean isExitPage() {
        return pageExited;
    }

    public void setInScreen(boolean inScreen) {
        this.inScreen = inScreen;
    }

    public void setFragmentKey(String fragmentKey) {
        this.fragmentKey = fragmentKey;
    }

    /**
     * Only the first non-null lifecycle is kept; if no fragment key was set, the lifecycle's hash
     * becomes the page key.
     */
    public void setVisibleLifeCycle(Lifecycle lifecycle) {
        if (visibleLifecycle != null || lifecycle == null) return;
        if (TextUtils.isEmpty(fragmentKey)) {
            fragmentKey = String.valueOf(lifecycle.hashCode());
        }
        visibleLifecycle = lifecycle;
        visibleLifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onInVisible() {
                // The activity just paused.
                doOnPause();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onVisible() {
                // The activity just resumed.
                doOnResume();
            }
        });
    }

    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    /**
     * Opens a tracking segment only when a video model with extra data is set.
     */
    protected void onPlayStart() {
        if (videoModel == null || videoModel.getVideoExtraData() == null) return;
        VideoTracker.INSTANCE.onVideoPlayStart();
        this.playStartTime = System.currentTimeMillis();
    }

    /**
     * Reports the watched share as elapsed wall time over getDuration. For example, 5000 elapsed
     * of 20000 gives 25, and elapsed at or above the duration gives 100. A duration of 0 also
     * gives 100, so no division by zero occurs.
     */
    protected void onPlayEnd() {
        if (playStartTime == 0 || videoModel == null || videoModel.getVideoExtraData() == null) return;
        long duration = getDuration();
        long current = System.currentTimeMillis() - playStartTime;
        if (current > 0) {
            int process = 100;
            if (current < duration) process = (int) (current * 100 / duration);
            VideoTracker.INSTANCE.onVideoPlayEnd(process, videoModel);
        }
        playStartTime = 0;
    }

    /**
     * The start of exposure is always reported, but the end is reported only when a model with
     * extra data is set.
     */
    protected void onExposureStart() {
        VideoTracker.INSTANCE.onVideoExposureStart();
    }

    protected void onExposureEnd() {
        if (videoModel == null || videoModel.getVideoExtraData() == null) return;
        VideoTracker.INSTANCE.onVideoExposureEnd(videoModel);
    }

    public void onSeekComplete() {

    }

    /**
     * Every callback defaults to doing nothing, so a subclass overrides only the events it needs.
     */
    public static abstract class VideoPlayListener {
        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void onPrepared() {
        }

        public void onFrameResetStart() {
        }

        public void onFramePrepared() {
        }

        public void onComplete() {
        }

        public void onVideoStart() {
        }

        public void onAutoComplete() {
        }
    }
}
