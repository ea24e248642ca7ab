/*
 * Holds one speaker's entry from an engine volume report: the user id and the volume as the engine
 * gave them.
 */
package com.syroria.app.helper.voicechat;

public class AudioVolumeDetailEntity {

    private int uid;

    private int volume;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }

    public AudioVolumeDetailEntity(int uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }
}
