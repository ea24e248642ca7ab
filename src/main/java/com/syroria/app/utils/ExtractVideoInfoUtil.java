package com.syroria.app.utils;

import android.media.MediaMetadataRetriever;

/**
 * Reads facts of one video file.
 */
public class ExtractVideoInfoUtil {

    private final MediaMetadataRetriever retriever;

    public ExtractVideoInfoUtil(String path) {
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            release();
            throw e;
        }
    }

    /**
     * The video's length in milliseconds, as text ("0" when unknown).
     */
    public String getVideoLength() {
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? "0" : duration;
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            LogUtil.e("ExtractVideoInfoUtil", "release: " + e);
        }
    }
}
