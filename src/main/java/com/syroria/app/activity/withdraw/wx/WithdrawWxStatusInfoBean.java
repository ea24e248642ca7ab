/*
 * Holds the single bindWeixin string nested as status in WithdrawWxStatusBean.
 */
package com.syroria.app.activity.withdraw.wx;

public class WithdrawWxStatusInfoBean {
    private String bindWeixin;
    public void setBindWeixin(String bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public String getBindWeixin() {
        return bindWeixin;
    }
}
