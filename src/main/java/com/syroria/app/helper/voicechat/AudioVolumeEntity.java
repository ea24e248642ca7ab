/*
 * Wraps the per-speaker volume entries so that one report is serialized or passed on as a whole.
 */
package com.syroria.app.helper.voicechat;

import java.util.List;

public class AudioVolumeEntity {

    private List<AudioVolumeDetailEntity> list;

    public List<AudioVolumeDetailEntity> getList() {
        return list;
    }

    public void setList(List<AudioVolumeDetailEntity> list) {
        this.list = list;
    }
}
