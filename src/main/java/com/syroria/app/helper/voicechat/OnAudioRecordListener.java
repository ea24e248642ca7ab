/*
 * Receives each microphone loudness reading, in decibels, from AudioRecorder.
 */
package com.syroria.app.helper.voicechat;

public interface OnAudioRecordListener {

    void onAudioRecordListener(double value);
}
