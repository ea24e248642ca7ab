package com.syroria.app.activity.invite;

/**
 * The invite-code state of the signed-in user: show is "true" while the user may still fill in
 * an inviter's code, tip is the text the fill-in dialog shows.
 */
public class InviteStatusBean {
    private String show;
    private String tip;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
