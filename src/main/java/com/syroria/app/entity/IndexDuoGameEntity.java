package com.syroria.app.entity;

/**
 * A game tile: title, picture and how many people play.
 */
public class IndexDuoGameEntity {

    private String title;
    private String pic_url;
    private String people_play;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPeople_play() {
        return people_play;
    }

    public void setPeople_play(String people_play) {
        this.people_play = people_play;
    }
}
