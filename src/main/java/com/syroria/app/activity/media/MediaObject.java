package com.syroria.app.activity.media;

import java.io.File;

/**
 * One capture session's output: a folder keyed by a timestamp, holding the recorded clip
 * (key + ".mp4") and the photo (key + ".jpg").
 */
public class MediaObject {
    private final String key;
    private final String outputDirectory;

    public MediaObject(String key, String outputDirectory) {
        this.key = key;
        this.outputDirectory = outputDirectory;
    }

    public String getKey() {
        return key;
    }

    public String getOutputDirectory() {
        return outputDirectory;
    }

    public String getOutputVideoPath() {
        return outputDirectory + File.separator + key + ".mp4";
    }

    public String getOutputPicPath() {
        return outputDirectory + File.separator + key + ".jpg";
    }
}
