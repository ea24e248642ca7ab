/*
 * Data holder for one game record entry: string fields for time, picture, name, win state and
 * flag, plus lists of CombatHeadInfoBean participants. Each setter stores the given reference as
 * is, and each getter returns that stored reference.
 */
package com.syroria.app.activity.combat;

import java.util.List;

public class CombatInfoBean {
    private  String showtime;
    /**
     * Nested list: each inner list holds a group of CombatHeadInfoBean entries.
     */
    private  List<List<CombatHeadInfoBean>>  team_user;
    private  String pic;
    private  List<CombatHeadInfoBean>  user;
    private  String name;
    /**
     * The win state is kept as a string and is not interpreted by this class.
     */
    private  String is_win;
    private  String flag;


    public void setFlag(String flag){
        this.flag = flag;
    }

    public void setIs_win(String is_win){
        this.is_win = is_win;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setPic(String pic){
        this.pic = pic;
    }

    public void setShowtime(String showtime){
        this.showtime = showtime;
    }

    public void setTeam_user(List<List<CombatHeadInfoBean>> team_user){
        this.team_user = team_user;
    }

    public void setUser(List<CombatHeadInfoBean> user){
        this.user = user;
    }

    public String getShowtime(){
        return this.showtime;
    }
    public String getPic(){
        return this.pic;
    }
    public String getName(){
        return this.name;
    }
    public String getIs_win(){
        return this.is_win;
    }
    public String getFlag(){
        return this.flag;
    }
    public List<CombatHeadInfoBean> getUser(){
        return this.user;
    }
    public List<List<CombatHeadInfoBean>> getTeam_user(){
        return this.team_user;
    }
}
