/*
 * Checks whether external storage is mounted and whether the OS is at SDK 23 or above, and tests
 * microphone access by starting a real recording. The static audio fields configure that test
 * recorder, and isHasAudioPermission overwrites bufferSizeInBytes each time it runs.
 */
package com.syroria.app.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

/**
 * Description: 权限工具类
 */
public class PermissionUtil {
    //音频获取源
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    //采样率
    public static int sampleRateInHz = 44100;
    //设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    //音频数据格式:PCM 16位每个样本。
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    //缓冲区字节大小
    public static int bufferSizeInBytes = 0;

    /**
     * 判断是否有 获取本地存储的权限
     *
     * @return boolean
     */
    public static boolean getSDPermission() {
        // This reports only whether external storage is mounted; no runtime permission is queried.
        boolean result;
        //判断外部存储是否已挂载
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 是否大于等于android sdk 23 版本
     *
     * @return 是否大于等于23
     */
    public static boolean isMore23Version() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * 判断是否有 录音权限
     *
     * @return boolean
     */
    public static boolean isHasAudioPermission() {
        // The buffer is sized with getMinBufferSize for 44100 Hz stereo 16-bit PCM, and the
        // recorder is built with that size.
        bufferSizeInBytes = 0;
        //获取缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        //创建AudioRecord对象
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);
        // startRecording can throw IllegalStateException when the recorder did not initialise; the
        // exception is logged and the state check below decides the result.
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The recording state is the actual test: a blocked or denied microphone leaves the
        // recorder outside RECORDSTATE_RECORDING, and false is returned. Both paths release the
        // recorder so the microphone is freed.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;

    }
}
