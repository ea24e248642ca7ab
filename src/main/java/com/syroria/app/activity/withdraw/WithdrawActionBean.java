/*
 * Plain data holder for the result of a withdrawal request. WithdrawActivity reads coin and
 * alipayScore into its balance texts after a success, and tip supplies the text of the success
 * dialog.
 */
package com.syroria.app.activity.withdraw;

public class WithdrawActionBean {
    private String img;
    private String tip;
    private int coin;
    private int alipayScore;
    private String money;

    public void setAlipayScore(int alipayScore) {
        this.alipayScore = alipayScore;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getImg() {
        return img;
    }

    public String getTip() {
        return tip;
    }

    public int getCoin() {
        return coin;
    }

    public int getAlipayScore() {
        return alipayScore;
    }

    public String getMoney() {
        return money;
    }
}
