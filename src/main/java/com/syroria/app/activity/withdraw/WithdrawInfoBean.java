package com.syroria.app.activity.withdraw;

/**
 * One withdrawal option of the status list: its id is sent with the withdrawal, num is the amount
 * shown in the grid cell, kept as the server's text (it may be a decimal amount in 元). selected
 * is local state of the grid, never sent by the server.
 */
public class WithdrawInfoBean {
    private int id;
    private String num;
    private boolean selected;

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public boolean isSelected() {
        return selected;
    }
}
