// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk.openapi), not served on Maven Central. WeChat sign-in,
// share and pay are not rebuilt: WeChat is never installed, nothing is ever sent.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
