/*
 * Records an MP3 with MyMP3Recorder, built from the current user's uid, and plays it back through
 * a lazily created MediaPlayer. startRecord begins polling volume and elapsed time every 150 on
 * mHandler, and the poll stops recording after MAX_TIME plus a 400 offset. stopRecord, or that
 * automatic stop, marks the take as recorded and prepares the player on the recorder's file to
 * read its duration. playMp3 starts playback and reports progress every 100 until playback stops,
 * while onDestroy removes all callbacks, stops the recorder and releases the player.
 */
package com.syroria.app.helper.mp3;

import android.media.MediaPlayer;
import android.os.Handler;

import com.czt.mp3recorder.MyMP3Recorder;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.utils.UserUtil;

import java.io.IOException;

/**
 *
 * 自定义录音
 */
public class MyMP3RecordHelper {

    private static MyMP3RecordHelper helper;
    private MediaPlayer mediaPlayer;
    private MyMP3Recorder mRecorder;

    private long start_time;
    private Handler mHandler = new Handler();
    private MP3RecordListener listener;
    private int MIC_TIME_DELAY = 150;
    private int MED_TIME_DELAY = 1;
    private static final long MAX_TIME = 20000;
    public static final long LESS_TIME = 7000;
    /**
     * Set true by stopRecord and by the MAX_TIME stop, and read by recordFinished; setRecorded
     * lets callers clear it for a new take.
     */
    public boolean isRecorded = false;

    public MyMP3RecordHelper() {

        mRecorder =  new MyMP3Recorder(UserUtil.getUid());
    }

    public boolean getIsRecord() {
        return mRecorder.getIsRecording();
    }


    public void setRecorded(boolean isRecorded) {
        this.isRecorded = isRecorded;
    }

    /**
     * 录音时长不足时
     *
     */
    private boolean pause = false;
    /**
     * Within this class the pause flag guards only this method, so further calls within 500 of the
     * first do nothing; isPause exposes the flag.
     */
    public void setLengthLess() {
        if (pause) {
            return;
        }
        mRecorder.stop();
        if (listener != null) {
            listener.MP3LengthLess();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pause = false;
            }
        }, 500);
        pause = true;
        mHandler.removeCallbacks(getMicValueRunnable);
    }

    public void stopRecord() {
        mRecorder.stop();
        initMediaPlayer();
        // The duration comes from the prepared player and is 0 when preparation failed.
        // initMediaPlayer builds a player only when none exists, so resetMp3 must run between
        // takes for a new file's duration to be read.
        int duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        LogUtil.i("RecordView", "mediaPlayer.getDuration()==" + duration);
        isRecorded = true;
        if (listener != null) {
            listener.onStopRecord(duration);
        }
        mHandler.removeCallbacks(getMicValueRunnable);
    }

    public void startRecord() {
        // Ignored while already recording. Polling starts before the recorder does; if start
        // throws, the poll is removed and unPermission is reported.
        if (mRecorder.getIsRecording()) {
            return;
        }
        try {
            start_time = UnixUtil.getUnix();
            getMicValue();
            mRecorder.start();
        } catch (Exception e) {
            mHandler.removeCallbacks(getMicValueRunnable);
            if (listener != null) {
                listener.unPermission();
            }
        }
    }

    public void cancelRecord() {
        // Discards the take through the recorder and stops polling; isRecorded and any existing
        // player are left unchanged.
        mRecorder.cancel();
        mHandler.removeCallbacks(getMicValueRunnable);
    }

    private Runnable getMicValueRunnable = new Runnable() {
        @Override
        public void run() {

            getMicValue();
        }
    };

    private void getMicValue() {

        int value = mRecorder.getRealVolume();
        // The elapsed time includes the 400 offset. At 20401 elapsed, onProgress gets 20001, and
        // since 20401 > 20000 + 400 the recording stops and onRecordTimeMax receives 20000.
        long time = UnixUtil.getUnix() - start_time;
        if (listener != null && value > 0) {
            //扣除400毫秒的偏移
            listener.onProgress(value, time - 400);
        }
        if (time > MAX_TIME + 400) {
            mRecorder.stop();
            isRecorded = true;
            initMediaPlayer();
            if (listener != null) {
                listener.onRecordTimeMax(MAX_TIME);
            }
            mHandler.removeCallbacks(getMicValueRunnable);
        } else {

            mHandler.postDelayed(getMicValueRunnable, MIC_TIME_DELAY);
        }
    }


    public void playMp3() {
        // Only starts a prepared, idle player; with no player (no take yet, or preparation failed)
        // this does nothing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            getMediaPlayerProgress();
        }
    }


    private Runnable getMediaPlayerProgressRunnable = new Runnable() {
        @Override
        public void run() {

            // Rescheduling ends once the player is no longer playing, so pausing or completion
            // stops the reports; the fraction is position over duration, e.g. 2500 / 5000 = 0.5.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                return;
            }
            if (mediaPlayer != null && listener != null) {
                float f = ((float) mediaPlayer.getCurrentPosition()) / ((float) mediaPlayer.getDuration());
                LogUtil.i("RecordView", "currentPosition==" + f);
                listener.getMediaProgress(f, mediaPlayer.getDuration());
            }
            getMediaPlayerProgress();
        }
    };


    private void getMediaPlayerProgress() {
        mHandler.postDelayed(getMediaPlayerProgressRunnable, 100);
    }

    private void initMediaPlayer() {
        // The completion callback needs a listener set before playback ends. On IOException the
        // player is released and nulled, so getSec returns 0 and playMp3 does nothing.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    listener.onMp3Complete();
                }
            });
            try {
                mediaPlayer.setDataSource(mRecorder.getFile().getPath());

                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }


    public boolean getMp3Playing() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pauseMp3() {
        // Requires a player, i.e. a take whose preparation succeeded and no resetMp3 since.
        mediaPlayer.pause();
    }

    public void resetMp3() {
        //重置时要将进度条清空
        mHandler.removeCallbacks(getMediaPlayerProgressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean recordFinished() {
        return isRecorded;
    }



    public void onDestroy() {
        LogUtil.i("RecordView", "mediaPlayer==" + mediaPlayer);
        // Callbacks are removed before release so that no queued runnable touches a released
        // player.
        mHandler.removeCallbacks(getMediaPlayerProgressRunnable);
        mHandler.removeCallbacks(getMicValueRunnable);
        if (mRecorder.getIsRecording()) {
            mRecorder.stop();
        }
        if (mediaPlayer != null) {
            LogUtil.i("RecordView", "mediaPlayer.isPlaying()==" + mediaPlayer.isPlaying());
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public int getSec() {
        if (mediaPlayer == null) {
            return 0;
        }
        LogUtil.i("duration", "mediaPlayer.getDuration()==" + mediaPlayer.getDuration());
        // Adds back the 400 offset taken off the progress times; a player duration of 5000 returns
        // 5400.
        return mediaPlayer.getDuration() + 400;
    }

    public String getFile() {

        return mRecorder.getFile().getPath();

    }

    public boolean isPause() {

        return pause;
    }

    public void setOnMP3RecordListener(MP3RecordListener listener) {
        this.listener = listener;
    }

    public interface MP3RecordListener {
        void onRecordTimeMax(long time);

        void onProgress(int value, long time);

        void MP3LengthLess();

        void unPermission();

        void onStopRecord(long duration);

        void onMp3Complete();

        //播放回调

        void getMediaProgress(float position, int duration);
    }


}
