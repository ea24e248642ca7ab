// Stand-in for the Weibo share SDK (not served by any registry): never installed, shares nothing.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
