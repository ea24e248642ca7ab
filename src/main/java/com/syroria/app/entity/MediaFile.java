package com.syroria.app.entity;

import java.io.Serializable;

/**
 * A picture or video file; type is PIC or VIDEO, time the video length in seconds.
 */
public class MediaFile implements Serializable {

    public static final int PIC = 1;
    public static final int VIDEO = 2;

    private int type;
    private String path;
    private String name;
    private int time;

    public MediaFile(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
