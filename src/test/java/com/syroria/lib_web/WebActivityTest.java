package com.syroria.lib_web;

import android.app.Application;
import android.content.Intent;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_web.js.MyWebView;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** /web/detail loads its url, and the page reads the launch data it was opened with through the lifecycle module. */
public class WebActivityTest extends AppTestBase {

    @Test
    public void routedPageLoadsItsUrlAndHandsTheLaunchDataToTheScript() throws Exception {
        HomeActivityTest.agree();
        Application app = RuntimeEnvironment.getApplication();
        String url = backend.url() + "/h5/mini.html";
        Router.getInstance().build("/web/detail").withString("url", url).withString("extraData", "{\"from\":\"banner\"}").navigation();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebViewBase webView = ((WebFragment<?>) page.getMainFragment()).getWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        Object bridge = shadowOf(webView).getJavascriptInterface(MyWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject answer = new JSONObject((String) call.invoke(bridge, "lifeCycle.getLaunchOptionsSync", null));
        assertEquals("banner", answer.getJSONObject("data").getString("from"));
    }
}
