package app.gamedetail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.syroria.app.host.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.m4399.operate.controller.OpeHostActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginLoadingFragmentTest extends AppTestBase {
    static final String REDIRECT = "http://game.example/back";

    /** The game center config the passport service holds; its login page is on the stand-in. */
    static void putGameCenter(String status) throws Exception {
        backend.putRaw("resource/game_center2.htm", new JSONObject().put("status", status)
                .put("login_and_register_url", backend.url() + "/oauth2/page.do?client_id=%s&redirect_uri=%s&response_type=%s&auth_action=%s"));
    }

    /** A game calls the SDK's login (register: true for its register); the SDK's host opens. */
    static OpeHostActivity openSdk(boolean register, List<LoginResult> results) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSdk.getInstance().init(game, new LoginConfig.LoginConfigBuilder()
                .setClientID("c1").setRedirectUrl(REDIRECT).build(), results::add);
        if (register) {
            AccountSdk.getInstance().register(game, results::add);
        } else {
            AccountSdk.getInstance().login(game, results::add);
        }
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(OpeHostActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(OpeHostActivity.class, started).setup().get();
    }

    static Fragment shown(OpeHostActivity host) {
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void loginFetchesConfigThenWebLoginPageReportsTheRedirect() throws Exception {
        putGameCenter("up");
        List<LoginResult> results = new ArrayList<>();
        OpeHostActivity host = openSdk(false, results);

        waitFor(() -> shown(host) instanceof WebLoginFragment);
        WebView web = ((WebLoginFragment) shown(host)).webPage.getWebView();
        assertEquals(backend.url() + "/oauth2/page.do?client_id=c1&redirect_uri=" + REDIRECT
                + "&response_type=TOKEN&auth_action=LOGIN&reg_mode=reg_normal", shadowOf(web).getLastLoadedUrl());

        // the user signs in: the page goes to the game's redirect URL with the refresh token
        shadowOf(web).getWebViewClient().onPageStarted(web, REDIRECT + "?refresh_token=rt9&uid=42&ext_nick=Ann", null);
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getResultCode());
        assertEquals("42", results.get(0).getUID());
        assertEquals("rt9", results.get(0).getRefreshToken());
        assertTrue(host.isFinishing());
    }

    @Test
    public void registerPageReportsTheRedirectThatCarriesTheToken() throws Exception {
        putGameCenter("up");
        List<LoginResult> results = new ArrayList<>();
        OpeHostActivity host = openSdk(true, results);
        waitFor(() -> shown(host) instanceof WebRegisterFragment);
        WebView web = ((WebRegisterFragment) shown(host)).webPage.getWebView();

        // the page passes the redirect URL before the account exists, then again with the token and the code
        shadowOf(web).getWebViewClient().onPageStarted(web, REDIRECT, null);
        assertTrue(results.isEmpty());
        shadowOf(web).getWebViewClient().onPageStarted(web, REDIRECT + "?error_code=0&code=c7&refresh_token=rt9&uid=42", null);
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).getResultCode());
        assertEquals("c7", results.get(0).getAuthCode());
        assertTrue(host.isFinishing());
    }

    @Test
    public void withTheGameBoxInstalledLoginGoesThroughItsOauth() throws Exception {
        putGameCenter("up");
        ResolveInfo box = new ResolveInfo();
        box.activityInfo = new ActivityInfo();
        box.activityInfo.packageName = "box.example";
        box.activityInfo.name = "box.example.OauthActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("com.m4399.gamecenter.action.OAUTH"), box);
        List<LoginResult> results = new ArrayList<>();
        OpeHostActivity host = openSdk(false, results);

        waitFor(() -> shown(host) instanceof GboxOauthFragment);
        Intent oauth = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.m4399.gamecenter.action.OAUTH", oauth.getAction());
        assertEquals("c1", oauth.getStringExtra("client_id"));

        shadowOf(host).receiveResult(oauth, Activity.RESULT_OK,
                new Intent().putExtra("uid", "42").putExtra("refresh_token", "rt9"));
        assertEquals(1, results.size());
        assertEquals(2, results.get(0).getResultCode());
        assertEquals("42", results.get(0).getUID());
        assertTrue(host.isFinishing());
    }
}
