package app.gamedetail;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syroria.app.host.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.ArrayList;

import cn.m4399.operate.controller.FragmentSchema;
import cn.m4399.operate.controller.OpeHostActivity;

import static app.gamedetail.LoginLoadingFragmentTest.openSdk;
import static app.gamedetail.LoginLoadingFragmentTest.putGameCenter;
import static app.gamedetail.LoginLoadingFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseWebFragmentTest extends AppTestBase {

    @Test
    public void loginPageAsksTheClientAndOpensTheForeignUserPage() throws Exception {
        putGameCenter("up");
        OpeHostActivity host = openSdk(false, new ArrayList<>());
        waitFor(() -> shown(host) instanceof WebLoginFragment);
        WebLoginFragment page = (WebLoginFragment) shown(host);
        WebView web = page.webPage.getWebView();

        // window.clientNegotiation.getClient()
        JSONObject client = new JSONObject(((BaseWebFragment.ClientInfoBridge)
                shadowOf(web).getJavascriptInterface("clientNegotiation")).getClient());
        assertEquals("Android", client.getString("platform"));
        assertEquals("c1", client.getString("appId"));
        assertEquals("login", client.getString("sdkName"));
        assertTrue(client.getBoolean("supportForeignUser"));

        // the page links to the foreign-user verification: it opens in a new host, with the page's cookies
        CookieManager.getInstance().setCookie(page.url, "sid=abc");
        String foreign = "http://ptlogin.example/resource/oauthForeign.html?uid=42";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, foreign));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OpeHostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, ((FragmentSchema) next.getSerializableExtra("schema")).getType());

        OpeHostActivity foreignHost = Robolectric.buildActivity(OpeHostActivity.class, next).setup().get();
        ForeignUserFragment foreignPage = (ForeignUserFragment) shown(foreignHost);
        WebView foreignWeb = foreignPage.webPage.getWebView();
        assertEquals(foreign, shadowOf(foreignWeb).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(foreign).contains("sid=abc"));

        // window.android.finishActivity(json): only a finished ID card verification closes the page
        Object android = shadowOf(foreignWeb).getJavascriptInterface("android");
        Method finish = android.getClass().getMethod("finishActivity", String.class);
        finish.setAccessible(true);
        finish.invoke(android, "{\"code\":100,\"action\":\"bind\"}");
        assertFalse(foreignHost.isFinishing());
        finish.invoke(android, "{\"code\":100,\"action\":\"idcardVerify\"}");
        assertTrue(foreignHost.isFinishing());
    }
}
