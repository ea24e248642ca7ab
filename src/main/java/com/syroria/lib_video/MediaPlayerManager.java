/*
 * Wraps one IjkMediaPlayer behind a shared instance. Creation, data-source setup, surface changes
 * and release run on a dedicated HandlerThread through PlayerHandler messages, while the play,
 * pause, seek and query calls act on the player directly from the caller's thread. Callers set the
 * static address, header map and loop flag, then call prepare(), which queues a release message
 * and then a prepare message. Player callbacks arrive at this object and are passed to the main
 * thread, where they reach whichever SimpleVideoPlayer VideoPlayerManager holds as current at that
 * moment. The static release flag makes every mediaPlayer* method refuse until a prepare finishes.
 */
package com.syroria.lib_video;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_utils.utils.MediaFileUtils;
import com.framework.sofix.SoFix;
import com.framework.sofix.loader.SoLoader;
import com.framework.utils.RefInvoker;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkLibLoader;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MediaPlayerManager implements
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnVideoSizeChangedListener {
    
    /**
     * Runs on handlerThread's looper, so release, surface changes and player creation happen one
     * at a time, in the order their messages were sent.
     */
    public class PlayerHandler extends Handler {
        
        public PlayerHandler(Looper looper) {
            super(looper);
        }
    
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_RELEASE:
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    break;
                case HANDLER_SET_DISPLAY:
                    MediaPlayerManager.this.applySurface(msg.obj);
                    break;
                // Zeroes the video size so getVideoSize returns null until onVideoSizeChanged
                // reports the new stream, then releases any earlier player before building a new
                // one with the custom library loader.
                case HANDLER_PREPARE:
                    try {
                        currentVideoWidth = 0;
                        currentVideoHeight = 0;
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new IjkMediaPlayer(sLocalLibLoader);
                        // Below API 21 the new player is released and its private native_setup is
                        // called again through reflection, passed a WeakReference subclass whose
                        // get() returns the referent only when it is an IjkMediaPlayer, else null.
                        if (Build.VERSION.SDK_INT < 21) {
                            mediaPlayer.release();
                            WeakReference<IjkMediaPlayer> weakMediaPlayer = new WeakReference<IjkMediaPlayer>(
                                    mediaPlayer) {
                                @Override
                                public IjkMediaPlayer get() {
                                    return getStrongPlayer();
                                }
                
                                public IjkMediaPlayer getStrongPlayer() {
                                    Object obj = super.get();
                                    if (obj instanceof IjkMediaPlayer) {
                                        return (IjkMediaPlayer) obj;
                                    }
                                    return null;
                                }
                            };
                            RefInvoker.invokeMethod(
                                    mediaPlayer,
                                    IjkMediaPlayer.class,
                                    "native_setup",
                                    new Class[]{Object.class},
                                    new Object[]{weakMediaPlayer}
                            );
                        }
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Looks up the three-argument setDataSource overload by reflection and calls it with
            // the application context, CURRENT_PLAYING_URL as a Uri and MAP_HEADER_DATA as
            // headers; these statics are read when this message runs, not when prepare() was
            // called.
            Method setDataSourceMethod = IjkMediaPlayer.class.getDeclaredMethod("setDataSource", Context.class,
                            Uri.class, Map.class);


                        Uri convertUri = MediaFileUtils.Companion.convertToUri(CURRENT_PLAYING_URL);
                        setDataSourceMethod.invoke(mediaPlayer, BaseApplication.Companion.get(),convertUri, MAP_HEADER_DATA);
                        mediaPlayer.setLooping(CURRENT_PLAYING_LOOP);
                        // Every listener points back at this manager, so all events from this
                        // player pass through the methods below.
                        mediaPlayer.setOnPreparedListener(MediaPlayerManager.this);
                        mediaPlayer.setOnCompletionListener(MediaPlayerManager.this);
                        mediaPlayer.setOnBufferingUpdateListener(MediaPlayerManager.this);
                        mediaPlayer.setScreenOnWhilePlaying(true);
                        mediaPlayer.setOnSeekCompleteListener(MediaPlayerManager.this);
                        mediaPlayer.setOnErrorListener(MediaPlayerManager.this);
                        mediaPlayer.setOnInfoListener(MediaPlayerManager.this);
                        mediaPlayer.setOnVideoSizeChangedListener(MediaPlayerManager.this);
                        // Options are set before prepareAsync so they apply to this preparation;
                        // prepareAsync returns at once and completion comes through onPrepared.
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 12);
                        mediaPlayer.prepareAsync();
                        // Cleared only after prepareAsync is issued; if any earlier step throws,
                        // the flag stays true and the mediaPlayer* methods keep returning false or
                        // 0.
                        mIsMediaPlayerRelease = false;

                    } catch (Throwable e) {
                        e.printStackTrace();
                        // Any setup failure, including reflection or native errors, is reported as
                        // MEDIA_ERROR_UNKNOWN with extra 0 through onError, so the current view
                        // takes the same path as for a player-reported error.
                        MediaPlayerManager.this.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    }
                    break;
            }
            
        }
    }
    private static MediaPlayerManager sInstance;
    /**
     * Reassigned on the handler thread at each prepare and read directly by the control methods on
     * the caller's thread.
     */
    public IjkMediaPlayer mediaPlayer;
    
    /**
     * Message codes handled by PlayerHandler.
     */
    public static final int HANDLER_PREPARE = 0;
    public static final int HANDLER_SET_DISPLAY = 1;
    public static final int HANDLER_RELEASE = 2;
    
    public static com.syroria.lib_video.render.view.RenderView renderView;

    /**
     * Also used as the name of the player HandlerThread.
     */
    public static String TAG = "IMediaPlayer";
    
    public MediaPlayerManager() {


        // Each construction starts its own thread, and the handler is bound to that thread's
        // looper, so its messages run there.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new PlayerHandler(handlerThread.getLooper());
    }
    
    HandlerThread handlerThread;
    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static MediaPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new MediaPlayerManager();
        }
        
        return sInstance;
    }
    
    PlayerHandler handler;
    
    /**
     * On API 23 and later in a 64-bit process the library is loaded with System.loadLibrary.
     * Otherwise loading goes through SoFix, given a SoLoader that hands back to System.loadLibrary
     * and System.load. Failures on the SoFix path are logged and swallowed, so loadLibrary still
     * returns normally.
     */
    public static final IjkLibLoader sLocalLibLoader = new IjkLibLoader() {
        @Override
        public void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Process.is64Bit()) {
                System.loadLibrary(libName);
            } else {
                try {
                    SoFix.loadLibrary(BaseApplication.Companion.get(), libName, new SoLoader() {
                        @Override
                        public void loadLibrary(String libName) {
                            System.loadLibrary(libName);
                        }
                        
                        @Override
                        public void load(String absPath) {
                            System.load(absPath);
                        }
                    });
                } catch (Throwable e) {
                    Log.d("ijkplayer", "Can't load library");
                    Timber.v("Can't load library " );
                }
            }
        }
    };
    
    
    /**
     * Inputs for the next prepare, read on the handler thread when the prepare message runs;
     * mediaPlayerLoop also reapplies the loop flag to a live player.
     */
    public static Map<String, String> MAP_HEADER_DATA;
    public static boolean CURRENT_PLAYING_LOOP;
    public static String CURRENT_PLAYING_URL;
    /**
     * Written by onVideoSizeChanged and zeroed at the start of each prepare.
     */
    public int currentVideoWidth = 0;
    public int currentVideoHeight = 0;
    
    /**
     * 当前是否初始化播放器
     */
    public static boolean mIsMediaPlayerPrepared;
    
    
    
    /**
     * 当前播放器是否已经释放
     */
    public static boolean mIsMediaPlayerRelease;
    
    
    /**
     * Returns null while either dimension is 0, for example right after prepare; after a 1280x720
     * size report it returns Point(1280, 720).
     */
    public Point getVideoSize() {
        if (currentVideoWidth == 0 || currentVideoHeight == 0)
            return null;


        return new Point(currentVideoWidth, currentVideoHeight);
    }
    
    /**
     * 设置显示的Surface，在播放线程中应用到播放器
     * @param surface 为null时清除播放器的Surface
     */
    public void setDisplay(Surface surface) {
        // Posting keeps setSurface on the same thread as creation and release, so a surface queued
        // after prepare() is applied to the newly created player.
        if (handler != null) {
            Message msg = new Message();
            msg.what = HANDLER_SET_DISPLAY;
            msg.obj = surface;
            handler.sendMessage(msg);
        }
    }
    
    /**
     * A null surface detaches the player's output. A non-null one is applied only while it is
     * still valid, so a destroyed surface leaves the player unchanged. Errors are printed and
     * swallowed.
     */
    private void applySurface(Object surface) {
        try {
            if (surface == null) {

                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }

            } else {
                Surface realSurface = (Surface) surface;

                if (mediaPlayer != null && realSurface.isValid()) {
                    mediaPlayer.setSurface(realSurface);
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * 释放当前播放器，并在播放线程中重新创建和准备播放器
     */
    public void prepare() {
        // releaseMediaPlayer queues HANDLER_RELEASE unless already released; the queue is first-in
        // first-out, so that release runs before the HANDLER_PREPARE sent next.
        releaseMediaPlayer();
        Message msg = new Message();
        msg.what = HANDLER_PREPARE;
        handler.sendMessage(msg);
    }
    
    
    public boolean mediaPlayerStop() {
        // Returns false when the player is released or absent; an IllegalStateException from a
        // player in the wrong state also gives false instead of propagating.
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return false;
        }
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            return false;
        }
        return true;
    }
    
    public boolean mediaPlayerPause() {
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return false;
        }
        
        
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            return false;
        }
        return true;
    }
    
    /**
     * Reapplies CURRENT_PLAYING_LOOP, so set that static first to change looping on the live
     * player.
     */
    public boolean mediaPlayerLoop() {
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return false;
        }
        
        try {
            mediaPlayer.setLooping(CURRENT_PLAYING_LOOP);
        } catch (IllegalStateException e) {
            return false;
        }
        return true;
    }
    
    public boolean mediaPlayerSeekTo(long currentPosition) {
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return false;
        }
        
        try {
            mediaPlayer.seekTo(currentPosition);
        } catch (IllegalStateException e) {
            return false;
        }
        return true;
    }
    
    /**
     * Unlike stop, pause and seek, an exception from setVolume is not caught here.
     */
    public boolean mediaPlayerVolume(float left, float right) {
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return false;
        }
        
        
        mediaPlayer.setVolume(left,   right);

        return true;
    }

    
    /**
     * An exception from start is not caught and reaches the caller.
     */
    public boolean mediaPlayerStart() {
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return false;
        }
        
        mediaPlayer.start();
        return true;
    }
    
    public boolean mediaPlayerIsPlaying() {
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return false;
        }
        
        return mediaPlayer.isPlaying();
    }
    
    /**
     * Returns 0 rather than failing when the player is released or absent, as
     * mediaPlayerCurrentPosition does.
     */
    public long mediaPlayerDuration() {
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }
    
    public long mediaPlayerCurrentPosition() {
        if (mIsMediaPlayerRelease || mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }
    
    /**
     * Repeated calls do nothing until PREPARE clears the flag.
     */
    public void releaseMediaPlayer() {
        if (mIsMediaPlayerRelease) {
            return;
        }
        // The flag is set at once, before posting, so the mediaPlayer* methods refuse straight
        // away even though the native release runs later on the handler thread.
        mIsMediaPlayerRelease = true;


        Message msg = new Message();
        msg.what = HANDLER_RELEASE;
        handler.sendMessage(msg);

    }
    
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // This class only ever sets this flag to true, here. Playback starts at once on the
        // callback thread, before the main-thread notice below.
        mIsMediaPlayerPrepared = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    
        // Each callback moves to the main thread this way and looks up the current player when it
        // is delivered, so an event reaches whichever player is current by then; a null current
        // player drops the event.
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (VideoPlayerManager.getInstance().getCurrentVideoPlayer() != null) {
                            VideoPlayerManager.getInstance().getCurrentVideoPlayer().onPrepared();
                        }
                    }
                });
    }
    
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (VideoPlayerManager.getInstance().getCurrentVideoPlayer() != null) {
                            VideoPlayerManager.getInstance().getCurrentVideoPlayer().onComplete(true);
                        }
                    }
                });
    }
    
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The current player is fetched but nothing is called on it, so buffering
                        // percentages are not passed on.
                        VideoPlayerManager.getInstance().getCurrentVideoPlayer();
                    }
                });
    
    }
    
    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (VideoPlayerManager.getInstance().getCurrentVideoPlayer() != null) {
                            VideoPlayerManager.getInstance().getCurrentVideoPlayer().onSeekComplete();
                        }
                    }
                });
    }
    
    @Override
    public boolean onError(final IMediaPlayer iMediaPlayer, final int what, final int extra) {
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (VideoPlayerManager.getInstance().getCurrentVideoPlayer() != null) {
                            VideoPlayerManager.getInstance().getCurrentVideoPlayer().onError(what, extra);
                        }
                    }
                });
        // Returning true tells the player the error has been handled.
        return true;
    }
    
    @Override
    public boolean onInfo(final IMediaPlayer iMediaPlayer, final int what, final int extra) {
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (VideoPlayerManager.getInstance().getCurrentVideoPlayer() != null) {
                            VideoPlayerManager.getInstance().getCurrentVideoPlayer().onInfo(what, extra);
                        }
                    }
                });
        return false;
    }
    
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, final int width, final int height,
                                   int sarNum,
                                   int sarDen) {
        // The size is stored on the player's callback thread for getVideoSize; the main-thread
        // subscriber does nothing.
        currentVideoWidth = width;
        currentVideoHeight = height;
        Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                });
    }
    
    
    /**
     * Returns null before the first prepare, and a different object after each prepare.
     */
    public IjkMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
    
    
}
