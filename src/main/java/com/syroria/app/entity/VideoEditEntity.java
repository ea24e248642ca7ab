/*
 * Serializable video edit record: a path and two long timings, readable and writable both as
 * public fields and through the accessors.
 */
package com.syroria.app.entity;

import java.io.Serializable;

public class VideoEditEntity implements Serializable {

    public String path;
    public long time;
    public long current_time;

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public long getCurrent_time() {
        return current_time;
    }

    @Override
    public String toString() {
        // Prints path and time, each in single quotes, and leaves out current_time; for path a.mp4
        // and time 1500 the result is VideoEditInfo{path='a.mp4', time='1500'}.
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
