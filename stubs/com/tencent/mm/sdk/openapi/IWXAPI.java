// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk.openapi), not served on Maven Central. WeChat sign-in,
// share and pay are not rebuilt: WeChat is never installed, nothing is ever sent.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
