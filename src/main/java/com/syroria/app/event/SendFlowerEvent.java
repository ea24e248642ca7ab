package com.syroria.app.event;

/**
 * Flowers sent in a chat: to whom and how many.
 */
public class SendFlowerEvent {
    private String target_id;
    private int num;

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
