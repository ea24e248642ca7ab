package com.syroria.app.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syroria.app.R;
import com.syroria.app.activity.TestAudioActivity;
import com.syroria.app.activity.gameDetails.version212.AllGamesActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The older web screens load the voice engine's native library in their static blocks: instrumenting them lets
// Robolectric's own System.loadLibrary interceptor skip it on this host.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.activity.web.WebActivity",
        "com.syroria.app.activity.TestAudioActivity"})
public class WebActivityTest extends AppTestBase {

    private ActivityController<WebActivity> build(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(caller, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent);
    }

    private WebActivity open(String url) {
        return build(url).setup().get();
    }

    /** The page loads its URL with the mobileJs bridge, and the page's title becomes the screen's. */
    @Test
    public void loadsThePageWithItsBridgeAndTitle() {
        String url = backend.url() + "/h5/help-center.html";
        ActivityController<WebActivity> controller = build(url).create();
        WebView page = findWebView(controller.get().getWindow().getDecorView());
        assertNotNull(page);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        WebActivity screen = controller.start().postCreate(null).resume().visible().get();
        assertTrue(shadowOf(page).getJavascriptInterface("mobileJs") instanceof PublicWebJs);

        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "帮助中心");
        waitFor(() -> Screens.texts(screen).contains("帮助中心"));
    }

    /** The page's mobileJs calls read the signed-in user and open the game list. */
    @Test
    public void mobileJsReadsTheUserAndOpensTheGameList() {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        WebActivity screen = open(backend.url() + "/h5/invite.html");
        WebView page = findWebView(screen.getWindow().getDecorView());
        // a device's web view keeps the page's URL through the screen's javascript: calls, where Robolectric's takes
        // the last call's: the page is made the current entry again
        shadowOf(page).pushEntryToHistory(backend.url() + "/h5/invite.html");
        PublicWebJs mobileJs = (PublicWebJs) shadowOf(page).getJavascriptInterface("mobileJs");

        assertEquals("u1", mobileJs.getUserUid());
        assertEquals("t1", mobileJs.getUserToken());
        mobileJs.openGameList();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AllGamesActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A page of another host gets neither the user's token nor a signature with the app's key. */
    @Test
    public void mobileJsKeepsTheUserFromAnotherHostsPage() {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        WebActivity screen = open("http://example.invalid/h5/invite.html");
        WebView page = findWebView(screen.getWindow().getDecorView());
        shadowOf(page).pushEntryToHistory("http://example.invalid/h5/invite.html");
        PublicWebJs mobileJs = (PublicWebJs) shadowOf(page).getJavascriptInterface("mobileJs");

        assertEquals("", mobileJs.getUserToken());
        assertEquals("", mobileJs.MD5Params("uid=u1"));
    }

    /** When the https page host can't be reached, the page loads from the spare host, still over https. */
    @Test
    public void anUnreachablePageHostGivesWayToTheSpareHostOverHttps() {
        WebActivity screen = build("https://static.primary.example/h5/help-center.html").create().get();
        WebView page = findWebView(screen.getWindow().getDecorView());
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("static.spare.example"));
        assertEquals("https://static.spare.example/h5/help-center.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The shadow test page shows the device's properties; the audio test page signs in from a pro:// link. */
    @Test
    public void testPagesShowThePropertiesAndSignInFromALink() throws Exception {
        TestShadowActivity shadowPage = Robolectric.buildActivity(TestShadowActivity.class).setup().get();
        String props = Screens.texts(shadowPage).toString();
        assertTrue(props, props.contains("MODEL: "));
        assertTrue(props, props.contains("emulator: "));

        TestAudioActivity audio = Robolectric.buildActivity(TestAudioActivity.class).setup().get();
        com.tencent.smtt.sdk.WebView web = audio.findViewById(R.id.web_view);
        assertNotNull(shadowOf((WebView) web.getView()).getJavascriptInterface("mobileJs"));
        JSONObject login = new JSONObject().put("code", 10000).put("message", "")
                .put("data", new JSONObject().put("uid", "u7").put("token", "t7"));
        // the page navigates to a pro:// link: the engine asks the screen's client
        Field client = TestAudioActivity.class.getDeclaredField("webViewClient");
        client.setAccessible(true);
        boolean handled = ((com.tencent.smtt.sdk.WebViewClient) client.get(audio)).shouldOverrideUrlLoading(web,
                "http://pro//" + URLEncoder.encode(login.toString(), "UTF-8"));
        assertTrue(handled);
        assertEquals("u7", UserUtil.getUid());
        assertEquals("t7", UserUtil.getToken());
    }

    static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView found = findWebView(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
