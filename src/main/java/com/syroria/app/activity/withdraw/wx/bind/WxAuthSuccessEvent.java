package com.syroria.app.activity.withdraw.wx.bind;

/**
 * Posted by WXEntryActivity when WeChat grants the authorisation BindWxActivity asked for. It
 * carries the code WeChat returned, which BindWxActivity exchanges for the access token.
 */
public class WxAuthSuccessEvent {
    private String openid;

    public WxAuthSuccessEvent(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
