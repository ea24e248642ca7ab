/*
 * Holds five chart scores as strings. CombatHeadView parses each one with Double.parseDouble, in
 * the order hand, luck, learn, logic, reaction, to feed the radar view. Each value must therefore
 * be a numeric string, or that parse throws.
 */
package com.syroria.app.activity.combat;

public class CombatLevelBean {
    /**
     * Stored unparsed; no validation happens here.
     */
    private  String hand;
    private  String reaction;
    private  String luck;
    private  String logic;
    private  String learn;


    public void setHand(String hand){
        this.hand = hand;
    }

    public void setLearn(String learn){
        this.learn = learn;
    }

    public void setLogic(String logic){
        this.logic = logic;
    }

    public void setLuck(String luck){
        this.luck = luck;
    }

    public void setReaction(String reaction){
        this.reaction = reaction;
    }

    public String getHand(){
        return this.hand;
    }
    public String getReaction(){
        return this.reaction;
    }
    public String getLuck(){
        return this.luck;
    }
    public String getLogic(){
        return this.logic;
    }
    public String getLearn(){
        return this.learn;
    }
}
