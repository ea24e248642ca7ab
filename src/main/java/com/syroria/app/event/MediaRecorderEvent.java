/*
 * Holds one MediaFile, null until setMediaFile is called, since no constructor takes it.
 */
package com.syroria.app.event;

import com.syroria.app.entity.MediaFile;

public class MediaRecorderEvent {
    private MediaFile mediaFile;

    public void setMediaFile(MediaFile mediaFile){
        this.mediaFile=mediaFile;
    }

    public MediaFile getMediaFile(){
        return mediaFile;
    }
}
