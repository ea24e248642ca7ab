/*
 * Adds playback controls on top of SimpleVideoPlayer: a play button, a mute toggle, a seek bar,
 * and a confirm dialog before starting playback off Wi-Fi. State callbacks from the parent start
 * or stop a Timer. While mCurrentState is 2, 3, 4 or 5, the Timer posts refreshProgress to the
 * Handler every 300 ms, which moves the seek bar unless the user is dragging it. Taps on the video
 * call callStartBtnClick, which starts, pauses or resumes according to mCurrentState. A
 * VideoActionListener, if set, hears the first pause, the first seek and each switch to mute.
 */
package com.syroria.lib_video;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.syroria.lib_dialog.ButtonDialog;
import com.syroria.lib_dialog.DialogResult;
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_utils.utils.ToastUtils;
import com.syroria.lib_video.config.ConfigKeys;
import com.framework.config.Config;
import com.framework.manager.network.NetworkStatusManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import helper.FileSizeHelper;

public class ControlVideoPlayer extends SimpleVideoPlayer implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * True from the start of a drag until onSeekComplete, or until onStopTrackingTouch returns
     * early; while true, setProgress ignores timer updates so the thumb does not jump back during
     * or right after the seek.
     */
    protected boolean mStartTrackingTouch = false;
    /**
     * Seek bar value when the drag began, used to detect drags of only 1 or 2 steps.
     */
    protected int mStartTrackingProgress = 0;
    protected Handler mHandler;

    protected SeekBar mSeekBar;
    protected ImageView mPlayBtn, mVoiceBtn;

    /**
     * Set once the user accepts the traffic dialog; after that, starts off Wi-Fi skip the dialog
     * for the life of this view.
     */
    private boolean trafficConfirmed = false;
    /**
     * Formatted size of the video at mUrl, fetched once by FileSizeHelper and reused for every
     * later dialog.
     */
    private String         fileSizeStr;

    private VideoActionListener actionListener;

    public ControlVideoPlayer(Context context) {
        super(context);
    }

    public ControlVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ControlVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mPlayBtn = (ImageView) findViewById(R.id.ivPlay);
        mVoiceBtn = (ImageView) findViewById(R.id.ivVoice);
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mTextureViewContainer.setOnClickListener(this);
        mVoiceBtn.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        mTextureViewContainer.setOnTouchListener(this);
        mViewRoot.setOnClickListener(this);
        mSeekBar.setOnTouchListener(this);
        // Bound to the looper of the thread running init; timer ticks post here because a
        // TimerTask runs on the Timer's own thread.
        mHandler = new Handler();

        // Off Wi-Fi the play button shows, while the seek bar and voice button stay hidden until
        // onPrepared shows them.
        if (!NetworkStatusManager.checkIsWifi()) {
            mPlayBtn.setVisibility(VISIBLE);
            mSeekBar.setVisibility(GONE);
            mVoiceBtn.setVisibility(GONE);
        }
        // Stays hidden until onFramePrepared reveals it after a 300 ms delay.
        mTextureViewContainer.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer posts refreshes for a detached view.
        cancelProgressTimer();
    }


    @Override
    protected void onStateNormal() {
        super.onStateNormal();
        cancelProgressTimer();
    }

    @Override
    protected void onStatePause() {
        super.onStatePause();
        cancelProgressTimer();
        setControlVisible(VISIBLE);
        // firstPausePending is shared with onStateAutoPause, so the listener hears onFirstPause
        // once per view, from whichever pause comes first.
        if(firstPausePending){
            //第一次暂停
            firstPausePending = false;
            if(actionListener != null){
                actionListener.onFirstPause();
            }
        }
    }

    @Override
    protected void onStateAutoPause() {
        // Unlike onStatePause, this path leaves the play button as it is.
        super.onStateAutoPause();
        cancelProgressTimer();
        if(firstPausePending){
            //第一次暂停
            firstPausePending = false;
            if(actionListener != null){
                actionListener.onFirstPause();
            }
        }
    }

    @Override
    protected void onStatePlaying() {
        super.onStatePlaying();
        startProgressTimer();
        setControlVisible(GONE);
    }

    @Override
    public void onStatePlaybackBufferingStart() {
        super.onStatePlaybackBufferingStart();

        startProgressTimer();
    }

    @Override
    public void onStateComplete() {
        super.onStateComplete();
        cancelProgressTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_control_layout;
    }

    @Override
    protected void initVoice() {
        // Applies the persisted mute choice that onClick writes.
        boolean voice_config = (boolean) Config.getValue(ConfigKeys.CONFIG_VOICE_CONFIG);
        if (voice_config) {
            setVoiceOpen();
        } else {
            setVoiceClosed();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        startProgressTimer();
        // The seek bar and voice button may have been hidden in init when not on Wi-Fi.
        mSeekBar.setVisibility(VISIBLE);
        mVoiceBtn.setVisibility(VISIBLE);
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        // Ends the suppression of timer updates that onStartTrackingTouch began.
        mStartTrackingTouch = false;
    }

    protected void setControlVisible(int visibilty) {
        mPlayBtn.setVisibility(visibilty);
    }

    @Override
    public void setVoiceOpen() {
        mVoiceBtn.setImageResource(R.mipmap.video_png_voice_open);
        super.setVoiceOpen();
    }

    @Override
    public void setVoiceClosed() {
        mVoiceBtn.setImageResource(R.mipmap.video_png_voice_close);
        super.setVoiceClosed();
    }

    @Override
    protected void onFramePrepared() {
        super.onFramePrepared();
        // Reveals the container on the main thread 300 ms after the first frame is ready.
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                mTextureViewContainer.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The video area and the root view both act as the same play/pause toggle.
        if (v.getId() == R.id.rlSurfaceContainer || v.getId() == R.id.rlRootView) {
            callStartBtnClick();
        } else if (v.getId() == R.id.ivVoice) {
            // Each choice is persisted so initVoice applies it to the next player; onSilence fires
            // only when muting.
            if (mIsMute) {
                setVoiceOpen();
                Config.setValue(ConfigKeys.CONFIG_VOICE_CONFIG, true);
            } else {
                setVoiceClosed();
                Config.setValue(ConfigKeys.CONFIG_VOICE_CONFIG, false);
                if(actionListener != null)
                    actionListener.onSilence();
            }
        }
    }

    public void callStartBtnClick() {
        // Taps are ignored while isInScreen reports false.
        if (!isInScreen()) return;
        // States 0 and 7 start playback; off Wi-Fi this goes through checkNetworkBeforePlay unless
        // the user has already confirmed.
        if (mCurrentState == 0 || mCurrentState == 7) {
            if (!NetworkStatusManager.checkIsWifi()) {
                if (trafficConfirmed) {
                    startVideo();
                } else {
                    checkNetworkBeforePlay(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            trafficConfirmed = true;
                            startVideo();
                        }
                    });
                }
            } else {
                startVideo();
            }
        } else if (mCurrentState == 3) {
            // The current position is stored in mPosStartSeekTo before pausing, and then the same
            // pause path as a parent state change runs.
            mPosStartSeekTo = getCurrentPositionWhenPlaying();
            MediaPlayerManager.instance().mediaPlayerPause();
            onStatePause();
            onPlayEnd();
        } else if (mCurrentState == 4 || mCurrentState == 5) {
            // States 4 and 5 resume the existing player rather than starting a new one.
            MediaPlayerManager.instance().mediaPlayerStart();
            onStatePlaying();
            onPlayStart();
        }
    }

    private interface ConfirmCallback {
        void onConfirm();
    }

    ButtonDialog trafficDialog;

    private void checkNetworkBeforePlay(final ConfirmCallback callback) {
        // URLs not starting with "http" skip the network check and dialog and confirm at once.
        if (!mUrl.startsWith("http")) {
            if (callback != null) {
                callback.onConfirm();
            }
            return;
        }
        // With no network the user only gets a toast, and the callback never runs, so nothing
        // starts.
        if (!NetworkStatusManager.checkIsAvalible()) {
            ToastUtils.Companion.showToast(BaseApplication.Companion.get().getResources().getString(R.string.str_check_your_network), BaseApplication.Companion.get(), Toast.LENGTH_SHORT);
            return;
        }
        // The size is fetched only while none is cached; the fetch callback then shows the dialog.
        if (TextUtils.isEmpty(fileSizeStr)) {
            FileSizeHelper.getNetworkFileSizeStr(mUrl, new FileSizeHelper.FileSizeCallback() {
                @Override
                public void getFileSize(String fileSizeStr) {
                    ControlVideoPlayer.this.fileSizeStr = fileSizeStr;
                    showTrafficDialog(ControlVideoPlayer.this.fileSizeStr, callback);
                }
            });
        } else {
            showTrafficDialog(fileSizeStr, callback);
        }
    }

    private void showTrafficDialog(String fileSizeStr, final ConfirmCallback callback) {
        // The dialog and its listener are created once, so the listener keeps the callback from
        // the first call and every later show reuses it.
        if (trafficDialog == null) {
            trafficDialog = new ButtonDialog(getContext());
            trafficDialog.setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue);
            // Not cancelable, so only the two buttons close it.
            trafficDialog.setCancelable(false);
            trafficDialog.setOnDialogTwoHorizontalBtnsClickListener(new ButtonDialog.TwoButtonClickListener() {
                @Override
                public DialogResult onLeftBtnClick() {
                    return DialogResult.Cancel;
                }

                @Override
                public DialogResult onRightBtnClick() {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    return DialogResult.OK;
                }
            });
        }
        // The cached size fills the placeholder in the hint text.
        String msg = getContext().getString(R.string.video_traffic_hint, fileSizeStr);
        trafficDialog.show("", msg, getResources().getString(R.string.cancel), getResources().getString(R.string.video_continue_play));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mStartTrackingTouch = true;
        mStartTrackingProgress = seekBar.getProgress();
        // Every ancestor is told not to intercept, so a scrolling parent cannot take over the
        // drag; onStopTrackingTouch undoes this up the same chain.
        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(true);
            vpdown = vpdown.getParent();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        startProgressTimer();
        ViewParent vpup = getParent();
        while (vpup != null) {
            vpup.requestDisallowInterceptTouchEvent(false);
            vpup = vpup.getParent();
        }
        // Seeking applies only in states 2 to 6; otherwise the drag is dropped and timer updates
        // resume.
        if (mCurrentState != 3 &&
                mCurrentState != 4 &&
                mCurrentState != 5 &&
                mCurrentState != 2 &&
                mCurrentState != 6) {
            mStartTrackingTouch = false;
            return;
        }
        int progress = seekBar.getProgress();
        int delta = progress - mStartTrackingProgress;
        // A drag of only 1 or 2 steps is pushed 3 beyond the release point: from 40 released at 42
        // the seek goes to 45, from 40 released at 39 it goes to 36, clamped to 0..100.
        if (delta > 0 && delta < 3) {
            progress += 3;
            progress = progress > 100 ? 100 : progress;
        } else if (delta < 0 && delta > -3) {
            progress -= 3;
            progress = progress < 0 ? 0 : progress;
        }
        // A looping video is kept off 100, so the seek lands just before the end.
        if (loop && progress == 100) {
            progress = 99;
        }
        int duration = getDuration();
        // Progress is a percentage of the duration: with a duration of 60000 and progress 45, the
        // target is 27000.
        int position = duration * progress / 100;
        MediaPlayerManager.instance().mediaPlayerSeekTo(position);
        showLoading();
        // When isPause reports true and the bar is not at 100, the seek is followed by
        // callStartBtnClick, which acts on mCurrentState.
        if (isPause() && mSeekBar.getProgress() != 100) {
            callStartBtnClick();
        }
        // onFirstSeeking fires only after the first completed drag on this view.
        if(mIsFirstSeeking){
            mIsFirstSeeking = false;
            if(actionListener != null)
                actionListener.onFirstSeeking();
        }
    }


    /**
     * Null whenever no timer runs; startProgressTimer and cancelProgressTimer keep at most one
     * alive.
     */
    public Timer UPDATE_PROGRESS_TIMER;

    private boolean mIsFirstSeeking = true;

    private boolean firstPausePending = true;

    public void startProgressTimer() {
        // Cancelling first stops repeated starts from the state callbacks from leaving extra
        // timers running.
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        // The first tick runs at once, then one follows every 300 ms.
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }


    public void cancelProgressTimer() {
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
            mProgressTimerTask = null;
        }
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
            UPDATE_PROGRESS_TIMER.purge();
            UPDATE_PROGRESS_TIMER = null;
        }
    }

    protected ProgressTimerTask mProgressTimerTask;


    private class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            // The state is read on the timer thread, while refreshProgress itself runs on the
            // Handler's thread.
            if (mCurrentState == 2
                    || mCurrentState == 3
                    || mCurrentState == 4
                    || mCurrentState == 5) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshProgress();
                    }
                });
            }
        }
    }


    public void refreshProgress() {
        if (MediaPlayerManager.mIsMediaPlayerPrepared) {
            int position = getCurrentPositionWhenPlaying();
            int duration = getDuration();
            // A zero duration is divided as 1 so the division cannot throw; with position 15000
            // and duration 60000, the bar shows 25.
            int divier = duration == 0 ? 1 : duration;
            int progress = position * 100 / divier;
            setProgress(progress);
        }

    }


    private void setProgress(int progress) {
        // A computed 0 never moves the bar, and no value does while mStartTrackingTouch is set.
        if (!mStartTrackingTouch) {
            if (progress != 0) {
                mSeekBar.setProgress(progress);
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.seekBar) {
            // Only the direct parent is blocked here; onStartTrackingTouch covers the rest of the
            // chain once dragging starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (id == R.id.rlSurfaceContainer) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Restarting the timer when the finger lifts makes the bar resume updating.
                    startProgressTimer();
                    break;
            }
        }
        // Returning false lets the seek bar and the click listeners still receive the event.
        return false;
    }

    /**
     * Passing null stops the callbacks, since every call site checks for null.
     */
    public void setOnUmnegVideoActionListener(VideoActionListener actionListener){
        this.actionListener = actionListener;
    }

    /**
     * The methods have empty defaults, so a subclass overrides only the events it needs.
     */
    public static abstract class VideoActionListener{
        /**
         * 第一次暂停时回调
         */
        public void onFirstPause(){}

        /**
         * 静音
         */
        public void onSilence(){}

        /**
         * 第一次拖动
         */
        public void onFirstSeeking(){}
    }
}
