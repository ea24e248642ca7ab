// Stand-in for the Weibo share SDK (not served by any registry): never installed, shares nothing.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
