/*
 * Carries a command for the emoji panel over the event bus: one of the four command strings, plus
 * an optional id and emoji depending on which constructor built it. After construction only the id
 * can be changed.
 */
package com.syroria.app.fragment.emoji;

import com.zhuoqu.emoji.emoji.Emojicon;

/**
 * 表情eventbus
 */
public class EmojiEvent {
    public static final String DELETE_CMD = "delete_cmd";  // 删除表情
    public static final String REFRESH_CMD = "refresh_cmd";  // 刷新表情
    public static final String INPUT_CMD = "input_cmd";  // 输入表情
    public static final String REFRESH_RECENT_CMD = "refresh_recent_cmd";  // 刷新最近表情

    //刷新的类型
    private String type = INPUT_CMD;

    //刷新那个表情的id
    private int id;

    //具体是那个表情
    private Emojicon emojicon;

    /**
     * Leaves id at 0 and the emoji null.
     */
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
        return type;
    }

    public Emojicon getEmojicon() {
        return emojicon;
    }
}
