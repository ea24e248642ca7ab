/*
 * Records to an MP3 file through MP3Recorder and reports events to an MP3RecordListener.
 * startRecord starts the recorder, stamps the start time and begins polling the volume every
 * MIC_TIME_DELAY on mHandler. The polling stops the recording on its own once MAX_TIME has passed.
 * stopRecord rejects recordings shorter than LESS_TIME and then ignores both start and stop for
 * 500 through the pause flag.
 */
package com.syroria.app.helper.mp3;

import android.os.Handler;

import com.czt.mp3recorder.MP3Recorder;
import com.syroria.app.common.Constant;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UnixUtil;

import java.io.File;

public class MP3RecordHelper {



    private static MP3RecordHelper helper;
    private MP3Recorder mRecorder;
    private static final String fileName = "voice.mp3";
    public static final String VOICE_PATH = Constant.CACHE_DIR + fileName;
    private long start_time;
    private long end_time;
    /**
     * Created with the constructing thread's Looper, so volume polling and the pause reset run on
     * that thread.
     */
    private Handler mHandler = new Handler();
    private MP3RecordListener listener;
    private int MIC_TIME_DELAY = 150;
    private static final long MAX_TIME = 10000;
    //1000毫秒
    private static final long LESS_TIME = 1000;

    public MP3RecordHelper(String filePath) {
        File file = new File(filePath);
        mRecorder = new MP3Recorder(file);
    }

    public void stopRecord() {
        if(pause){
            return;
        }
        end_time = UnixUtil.getUnix();
        // Example: a stop 600 after start is below LESS_TIME (1000), so the recorder is only
        // marked not recording, MP3LengthLess fires (a listener must be set), and calls are
        // ignored for 500. A stop at 1500 stops normally and reports 1500.
        if (end_time - start_time < LESS_TIME) {
            mHandler.removeCallbacks(getMicValueRunnable);
            listener.MP3LengthLess();
            mRecorder.setmIsRecording(false);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pause = false;
                }
            }, 500);
            pause = true;
            return;
        }
        // Skips the stop when the recorder is not recording, e.g. after getMicValue already
        // stopped it at MAX_TIME.
        if (!mRecorder.getIsRecording()) {
            return;
        }
        mRecorder.stop();
        mHandler.removeCallbacks(getMicValueRunnable);
        if (listener != null) {
            listener.onStopRecord(end_time - start_time);
        }

    }

    public void startRecord() {
        if (pause){
            return;
        }

        try {
            LogUtil.i("MP3RecordHelper", "startRecord");

            mRecorder.start();
            // The start time is taken only after start() succeeds; on failure the recorder is
            // marked idle and onError receives the exception.
            start_time = UnixUtil.getUnix();
            getMicValue();
        } catch (Exception e) {
            LogUtil.i("MP3RecordHelper", " error:" + e.getMessage());
            mRecorder.setmIsRecording(false);
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    private Runnable getMicValueRunnable = new Runnable() {
        @Override
        public void run() {

            getMicValue();
        }
    };


    private void getMicValue() {

        int value = mRecorder.getRealVolume();

        // Zero volume readings are not reported; at a 150 delay, a full MAX_TIME of 10000 takes
        // about 67 polls.
        if (listener != null && value > 0) {
            listener.onProgress(value);
        }
        if (UnixUtil.getUnix() - start_time > MAX_TIME) {

            mRecorder.stop();
            mHandler.removeCallbacks(getMicValueRunnable);
            if (listener != null) {
                listener.onRecordTimeMax(MAX_TIME);
            }
        } else {

            mHandler.postDelayed(getMicValueRunnable, MIC_TIME_DELAY);
        }

    }

    private boolean pause = false;


    public void setOnMP3RecordListener(MP3RecordListener listener) {
        this.listener = listener;
    }

    public interface MP3RecordListener {
        void onRecordTimeMax(long time);

        void onProgress(int value);

        void MP3LengthLess();

        void onError(Exception e);

        void onStopRecord(long sec);
    }
}
