/*
 * Plain holder for a season entry's position and date strings, set and read without any checks or
 * conversion.
 */
package com.syroria.app.activity.combat;

public class CombatSeasonInfoBean {
    private String pos;
    private String date;

    public void setDate(String date) {
        this.date = date;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getPos() {
        return pos;
    }

    public String getDate() {
        return date;
    }
}
