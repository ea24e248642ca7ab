package com.syroria.app.activity.media;

/**
 * Holds the folder under which each capture session keeps its output. The caller sets it before
 * the recorder is created.
 */
public class FFMPEGCamera {
    private static String sVideoCachePath = "";

    public static void setVideoCachePath(String path) {
        // The session key is appended without a separator, so the folder path ends with one.
        if (path != null && !path.isEmpty() && !path.endsWith("/")) {
            path = path + "/";
        }
        sVideoCachePath = path;
    }

    public static String getVideoCachePath() {
        return sVideoCachePath;
    }
}
