package com.syroria.app.helper;

import com.syroria.app.entity.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the videos picked or recorded for the post being written, shared between the selector,
 * the editor, the preview and the post screen.
 */
public class MediaHelper {

    private static volatile MediaHelper helper;

    private final List<MediaFile> videoFileList = new ArrayList<>();

    public static MediaHelper getHelper() {
        if (helper == null) {
            synchronized (MediaHelper.class) {
                if (helper == null) {
                    helper = new MediaHelper();
                }
            }
        }
        return helper;
    }

    public List<MediaFile> getVideoFileList() {
        return videoFileList;
    }

    /**
     * Replaces the held videos with the given ones.
     */
    public void setVideoFileList(List<MediaFile> list) {
        videoFileList.clear();
        if (list != null) {
            videoFileList.addAll(list);
        }
    }

    /**
     * A post carries one video: the given one replaces whatever was held.
     */
    public void setVideoFile(MediaFile mediaFile) {
        videoFileList.clear();
        if (mediaFile != null) {
            videoFileList.add(mediaFile);
        }
    }

    public void removeVideoFile(MediaFile mediaFile) {
        videoFileList.remove(mediaFile);
    }
}
