package com.syroria.app.event;

/**
 * The user who was just praised.
 */
public class PraiseListEvent {
    private String uid;

    public PraiseListEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
