/*
 * Holds the status reply's data: an inherited list of withdrawal options, a coin balance, a money
 * string, a nickname, a tip and a nested status object. The activity fills its grid from the list
 * and shows nickname, coin and money.
 */
package com.syroria.app.activity.withdraw.wx;

import com.syroria.app.activity.withdraw.WithdrawInfoBean;
import com.syroria.app.entity.BaseListBean;

public class WithdrawWxStatusBean extends BaseListBean<WithdrawInfoBean> {



    /**
     * The activity shows this int as the balance text.
     */
    private int coin;

    /**
     * A string, shown in parentheses followed by 元.
     */
    private String money;
    private String nickname;
    private String tip;
    private WithdrawWxStatusInfoBean status;

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(WithdrawWxStatusInfoBean status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getCoin() {
        return coin;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTip() {
        return tip;
    }

    public WithdrawWxStatusInfoBean getStatus() {
        return status;
    }
}
