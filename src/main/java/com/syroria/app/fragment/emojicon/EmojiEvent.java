/*
 * Carries one emoji-panel command over the event bus: a type string from the four command
 * constants, an optional emoji and an int id that grid fragments copy from their arguments.
 */
package com.syroria.app.fragment.emojicon;

import com.zhuoqu.emoji.emoji.Emojicon;

public class EmojiEvent {

    public static final String DELETE_CMD = "delete_cmd";
    public static final String INPUT_CMD = "input_cmd";
    public static final String REFRESH_CMD = "refresh_cmd";
    public static final String REFRESH_RECENT_CMD = "refresh_recent_cmd";

    /**
     * Starts as INPUT_CMD, but every constructor overwrites it, so a null type passed in stays
     * null.
     */
    private String type = INPUT_CMD;

    private Emojicon emojicon;

    private int id;

    public EmojiEvent(String type) {
        this.type = type;
    }

    public EmojiEvent(String type, int id) {
        this.type = type;
        this.id = id;
    }

    public EmojiEvent(String type, Emojicon emoji, int id) {
        this.type = type;
        this.emojicon = emoji;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public Emojicon getEmojicon() {
        return this.emojicon;
    }
}
