package com.syroria.app.entity;

/**
 * A gif waiting in the play list: its url and its index in the picture grid.
 */
public class GifPlayListEntity {

    private String url;
    private int index;

    public GifPlayListEntity(String url, int index) {
        this.url = url;
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
