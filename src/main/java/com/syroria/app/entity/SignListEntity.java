package com.syroria.app.entity;

/**
 * One day of the sign-in list: whether it is signed ("1") and its coins.
 */
public class SignListEntity {

    private String is_sign;
    private String sign_coin;

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public void setSign_coin(String sign_coin) {
        this.sign_coin = sign_coin;
    }
}
