// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk.openapi), not served on Maven Central. WeChat sign-in,
// share and pay are not rebuilt: WeChat is never installed, nothing is ever sent.
package com.tencent.mm.sdk.openapi;

public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
