/*
 * Serializable video record holding dynamic_id, url and img_thumb strings and four ints,
 * play_time, width, height and seek, each private and set or read only through its own accessor
 * pair.
 */
package com.syroria.app.entity;

import java.io.Serializable;

public class VideoInfoEntity implements Serializable {

    private String dynamic_id;
    private String url;
    private String img_thumb;
    /**
     * The four int fields start at 0 and the three String fields at null, so a record whose
     * setters were never called reports zero width and height rather than failing.
     */
    private int play_time;
    private int width;
    private int height;
    private int seek;

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg_thumb(String img_thumb) {
        this.img_thumb = img_thumb;
    }

    public void setPlay_time(int play_time) {
        this.play_time = play_time;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getDynamic_id() {
        return dynamic_id;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_thumb() {
        return img_thumb;
    }

    public int getPlay_time() {
        return play_time;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSeek() {
        return seek;
    }
}
