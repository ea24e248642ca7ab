/*
 * Receives volume reports as JSON text and microphone loudness readings.
 */
package com.syroria.app.helper.voicechat;

public interface OnVoiceChatEventListener {

    public void onAudioVolumeIndication(String content);

    public void onAudioRecordValue(double value);
}
