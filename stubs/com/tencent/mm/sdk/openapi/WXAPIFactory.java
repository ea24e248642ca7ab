// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk.openapi), not served on Maven Central. WeChat sign-in,
// share and pay are not rebuilt: WeChat is never installed, nothing is ever sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new UnavailableWXAPI(appId);
    }

    /**
     * The WeChat app is not on this host: registration is refused and every request is dropped.
     */
    private static final class UnavailableWXAPI implements IWXAPI {
        private final String appId;

        UnavailableWXAPI(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
