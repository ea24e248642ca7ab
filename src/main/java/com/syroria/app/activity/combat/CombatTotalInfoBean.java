/*
 * Plain holder for one entry's flag, name, picture, win count and win percentage. Each is kept as
 * a string exactly as set, and each getter returns null until its setter runs; nothing is parsed
 * or checked.
 */
package com.syroria.app.activity.combat;

public class CombatTotalInfoBean {
    private String flag;
    private String name;
    private String pic;
    private String win_num;
    private String win_percent;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }

    public void setWin_percent(String win_percent) {
        this.win_percent = win_percent;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getWin_percent() {
        return win_percent;
    }

    public String getWin_num() {
        return win_num;
    }

    public String getFlag() {
        return flag;
    }
}
