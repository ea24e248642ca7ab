package com.syroria.app.business.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_web.WebFragment;
import com.syroria.lib_web.WebViewBase;
import com.syroria.lib_web.js.MyWebView;

import org.json.JSONObject;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /activity/detail opens the campaign page for its id; the page's script reaches the native modules. */
public class ActivityActivityTest extends AppTestBase {

    @Test
    public void campaignRouteLoadsThePageAndAnswersItsScript() throws Exception {
        HomeActivityTest.agree();
        Application app = RuntimeEnvironment.getApplication();
        String url = backend.url() + "/h5/campaign.html";
        Router.getInstance().build("/activity/detail").withInt("id", 7).withString("url", url).navigation();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ActivityActivity> controller = Robolectric.buildActivity(ActivityActivity.class, intent).setup();
        ActivityActivity page = controller.get();
        assertEquals(7, page.getId());
        WebViewBase webView = ((WebFragment<?>) page.getMainFragment()).getWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        waitFor(webView::isAttachedToWindow);

        // the page calls a module's method by "namespace.method" and gets its return value
        JSONObject sync = call(webView, "interaction.showToast", "{\"data\":\"报名成功\"}");
        assertEquals(0, sync.getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, call(webView, "interaction.noSuchMethod", null).getInt("code"));

        // a callback kept by the lifecycle module hears the page come back to the front
        call(webView, "lifeCycle.onShow", "{\"callbackId\":\"show1\"}");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"show1\"") && script.contains("回到前台") && script.endsWith(",false)"));
    }

    private static JSONObject call(WebViewBase webView, String method, String args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(MyWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class);
        call.setAccessible(true);
        return new JSONObject((String) call.invoke(bridge, method, args));
    }
}
