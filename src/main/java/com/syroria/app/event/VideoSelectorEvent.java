/*
 * Event payload holding one MediaFile, which can be passed to the constructor or set later; the
 * no-argument constructor leaves it null.
 */
package com.syroria.app.event;

import com.syroria.app.entity.MediaFile;

public class VideoSelectorEvent {
    private MediaFile videoFile;

    public void setVideoFile(MediaFile videoFile) {
        this.videoFile = videoFile;
    }

    public MediaFile getVideoFile() {
        return videoFile;
    }

    public VideoSelectorEvent() {
    }

    public VideoSelectorEvent(MediaFile videoFile) {
        this.videoFile = videoFile;
    }
}
