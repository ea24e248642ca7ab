package com.syroria.app.entity;

/**
 * A team game shown by its picture.
 */
public class TeamGameEntity {

    private String pic_url;

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
