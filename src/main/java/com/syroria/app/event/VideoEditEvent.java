/*
 * Event payload holding one MediaFile, which is set only through setVideoFile because no
 * constructor takes it.
 */
package com.syroria.app.event;

import com.syroria.app.entity.MediaFile;

public class VideoEditEvent {

    public void setVideoFile(MediaFile videoFile) {
        this.videoFile = videoFile;
    }

    public MediaFile getVideoFile() {
        return videoFile;
    }

    private MediaFile videoFile;
}
