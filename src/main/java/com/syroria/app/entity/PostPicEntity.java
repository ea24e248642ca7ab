package com.syroria.app.entity;

/**
 * A picture of a post.
 */
public class PostPicEntity {

    private String pic_url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
