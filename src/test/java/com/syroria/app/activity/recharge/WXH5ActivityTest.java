package com.syroria.app.activity.recharge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXH5ActivityTest extends AppTestBase {

    @Test
    public void loadsThePayPageAndHandsAWeixinPayLinkToWeChat() throws Exception {
        String page = backend.url() + "/pay/h5?order=L-90";
        // the intent RechargeActivity.wxpay builds
        Intent intent = new Intent();
        intent.putExtra(WXH5Activity.URL, page);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WXH5Activity.start(caller, intent, WXH5Activity.class);
        WXH5Activity screen = Robolectric.buildActivity(WXH5Activity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        WebView web = screen.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("http://pay.4399.com", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));

        // the page's weixin pay link leaves for WeChat and the screen closes
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx1");
        Intent wechat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx1", wechat.getDataString());
        assertTrue(screen.isFinishing());
    }
}
