package com.syroria.app.activity.withdraw;

/**
 * Picture-code payload: the address of the code image the user types into the dialog.
 */
public class WithdrawPicCodeBean {
    private String img;

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
