/*
 * Holds two string values, bindAlipay and bindMobile, carried in WithdrawStatusBean's status
 * field, with plain setters and getters.
 */
package com.syroria.app.activity.withdraw;

public class WithdrawStatusInfoBean {

    private String bindAlipay;
    private String bindMobile;

    public void setBindAlipay(String bindAlipay) {
        this.bindAlipay = bindAlipay;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public String getBindAlipay() {
        return bindAlipay;
    }
}
