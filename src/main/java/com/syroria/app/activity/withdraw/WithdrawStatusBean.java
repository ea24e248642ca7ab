/*
 * Data payload of the withdraw status response. It holds the list of WithdrawInfoBean options from
 * the base list bean, plus the alipay, alipayShow, alipayScore and changeAlipay values, a coin
 * count, a nested status and a tip. Setters fill it and getters read it. WithdrawModelImpl passes
 * it to the presenter and to WithdrawHelper.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.entity.BaseListBean;

public class WithdrawStatusBean extends BaseListBean<WithdrawInfoBean> {
    private String alipay;
    private String alipayShow;
    private int alipayScore;

    private String changeAlipay;
    private int coin;
    /**
     * Nested binding values, held as strings in WithdrawStatusInfoBean.
     */
    private WithdrawStatusInfoBean status;

    private String tip;

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setAlipayScore(int alipayScore) {
        this.alipayScore = alipayScore;
    }

    public void setAlipayShow(String alipayShow) {
        this.alipayShow = alipayShow;
    }

    public void setChangeAlipay(String changeAlipay) {
        this.changeAlipay = changeAlipay;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setStatus(WithdrawStatusInfoBean status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getCoin() {
        return coin;
    }

    public int getAlipayScore() {
        return alipayScore;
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

    public String getTip() {
        return tip;
    }

    public WithdrawStatusInfoBean getStatus() {
        return status;
    }
}
