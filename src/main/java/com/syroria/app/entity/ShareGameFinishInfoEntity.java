package com.syroria.app.entity;

/**
 * The JSON info a game hands over when a finished round is shared.
 */
public class ShareGameFinishInfoEntity {

    private String gameName;
    private String flag;

    public String getGameName() {
        return gameName;
    }

    public String getFlag() {
        return flag;
    }
}
