/*
 * Samples the microphone as 16-bit PCM at 8000 Hz on a worker thread and turns each read into a
 * loudness value in decibels for an OnAudioRecordListener. The constructor runs init, which builds
 * the AudioRecord and the thread but starts neither. start launches the thread, and stop clears
 * the run flag so the worker stops and releases the recorder itself. Each value goes from the
 * worker through mHandler, as message 1001, to the listener. The run flag, mThread and
 * mAudioRecord are shared between the calling thread and the worker.
 */
package com.syroria.app.helper.voicechat;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.syroria.app.utils.LogUtil;

public class AudioRecorder {

    final static int SAMPLE_RATE_IN_HZ = 8000;//采样率
    final static int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);//计算最小缓冲区
    private static final String TAG = "AudioRecord";
    Thread mThread;//获取声音数据线程
    AudioRecord mAudioRecord;//音频获取源
    boolean isGetVoiceRun;//是否正在获取声音
    int interval = 100;//每次获取音频的间隔

    OnAudioRecordListener listener;

    /**
     * Built with no Looper argument, so it delivers to the looper of the thread that constructs
     * this object, and that thread must have one.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                listener.onAudioRecordListener((Double) msg.obj);
            }
        }
    };

    Object mLock = new Object();

    public AudioRecorder(int interval, OnAudioRecordListener listener) {
        this.listener = listener;
        this.interval = interval;
        init();
    }

    public void init() {
        if (isGetVoiceRun) {
            LogUtil.i(TAG, "还在录着呢");
            return;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            LogUtil.i("sound", "mAudioRecord初始化失败");
            mAudioRecord.release();
            mAudioRecord = null;
            mThread = null;
            return;
        }
        isGetVoiceRun = true;
        // The worker keeps this instance, so a later change to mAudioRecord cannot swap out the
        // recorder it reads from.
        final AudioRecord record = mAudioRecord;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {

                record.startRecording();//开始录音
                short[] buffer = new short[BUFFER_SIZE];
                // Ends once stop clears the flag or mThread no longer refers to this thread.
                while (isGetVoiceRun && mThread == Thread.currentThread()) {
                    //r是实际读取的数据长度
                    int r = record.read(buffer, 0, BUFFER_SIZE);
                    // Each square is at most 32768 * 32768 = 1,073,741,824, so it fits an int,
                    // while the running sum is kept in a long.
                    long v = 0;
                    // 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < r; i++) {
                        v += buffer[i] * buffer[i];
                    }
                    LogUtil.i(TAG, "v:" + v + ",r:" + r);
                    // 平方和除以数据总长度，得到音量大小。
                    double mean = v / (double) r;
                    // Mean square of the samples in decibels: if every sample is 1000, the mean is
                    // 1,000,000 and 10 * log10 of that is 60.
                    double volume = 10 * Math.log10(mean);

                    Message message = new Message();
                    message.obj = volume;
                    message.what = 1001;
                    // Reads of zero or fewer samples are dropped, but an all-silent buffer still
                    // sends negative infinity.
                    if (r > 0) {
                        mHandler.sendMessage(message);
                    }
                    LogUtil.i(TAG, "分贝值:" + volume);
                    if (volume > 80) {
                        LogUtil.i(TAG, "恭喜您获得一元优惠券");
                    }
                    synchronized (mLock) {
                        try {
                            mLock.wait(interval);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                record.stop();
                record.release();
                // Cleared only if no later init has installed a newer recorder.
                if (mAudioRecord == record) {
                    mAudioRecord = null;
                }
            }
        });
    }

    /**
     * A thread can start only once, so a second call throws IllegalThreadStateException, and after
     * a failed init this does nothing.
     */
    public void start() {
        if (mThread != null) {
            mThread.start();
        }
    }

    /**
     * Asks the loop to end; the recorder is stopped and released on the worker thread after
     * its current read and pause, or released here if the thread was never started.
     */
    public void stop() {
        isGetVoiceRun = false;
        if (mThread != null && mThread.getState() == Thread.State.NEW) {
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord = null;
            }
            mThread = null;
        }
    }
}
