package com.syroria.app.entity;

/**
 * Action a web page asks for: op with the game name, flag and id it works on.
 */
public class WebAction {

    private String game_name;
    private String flag;
    private String op;
    private String id;

    public String getGame_name() {
        return game_name;
    }

    public String getFlag() {
        return flag;
    }

    public String getOp() {
        return op;
    }

    public String getId() {
        return id;
    }
}
