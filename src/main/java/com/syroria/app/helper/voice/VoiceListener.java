/*
 * Callbacks for recording start, stop and cancel, mic level changes, and recordings shorter than
 * one second.
 */
package com.syroria.app.helper.voice;

public interface VoiceListener {

    // 录音开始
    void onRecording();

    // 录音结束
    void onStopRecording();

    // 录音被取消
    void onCancelRecording();

    // 麦克音量变化
    void onMicLevelChange(int level);

    // 录音少于1秒
    void onMicLessOnSec();

}
