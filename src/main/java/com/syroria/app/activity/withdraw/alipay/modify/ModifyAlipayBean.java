/*
 * Holds the data part of a ModifyAlipayEntity response: the account, its display form, the bound
 * mobile number and a change field, each with a plain getter and setter. ModifyAlipayActivity
 * reads getMobile to pass the number to the phone-code dialog.
 */
package com.syroria.app.activity.withdraw.alipay.modify;

/*
 * 修改支付宝信息
 */
public class ModifyAlipayBean {
    private String alipay;              //支付宝
    private String alipayShow;          //用于显示的支付宝
    private String mobile;              //绑定的手机
    private String changeAlipay;

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setAlipayShow(String alipayShow) {
        this.alipayShow = alipayShow;
    }

    public void setChangeAlipay(String changeAlipay) {
        this.changeAlipay = changeAlipay;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getAlipayShow() {
        return alipayShow;
    }

    public String getChangeAlipay() {
        return changeAlipay;
    }
}
