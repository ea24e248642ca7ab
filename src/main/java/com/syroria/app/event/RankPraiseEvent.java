package com.syroria.app.event;

/**
 * A praise given from a rank list: the list's sex, the clicked index, the rank type, whether the
 * item was the list's holder, and the praised user.
 */
public class RankPraiseEvent {
    private String sex;
    private String index;
    private String type;
    private boolean isHolder;
    private String uid;

    public RankPraiseEvent(String sex, String index, String type, boolean isHolder, String uid) {
        this.sex = sex;
        this.index = index;
        this.type = type;
        this.isHolder = isHolder;
        this.uid = uid;
    }

    public String getSex() {
        return sex;
    }

    public String getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public boolean isHolder() {
        return isHolder;
    }

    public String getUid() {
        return uid;
    }
}
