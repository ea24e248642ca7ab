/*
 * Receives remote users' mute changes and volume reports as objects.
 */
package com.syroria.app.helper.voicechat;

public interface OnVoiceRoomEventListener {

    public void onUserMuteListener(int uid, boolean muted);

    public void onVoiceVolumeListener(AudioVolumeEntity entity);
}
