package com.syroria.app.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.syroria.app.R;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.activity.userInfo.idAuthentication.IDAuthenticationActivity;
import com.syroria.app.activity.web.PublicWebJs;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.im.helper.IMLoginHelper;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web login and forgot password, on the same web screen. */
public class WebLoginActivityTest extends AppTestBase {

    /** After a logout, sign-in opens the web login page; the page's login hands over the account, the
     * user info is loaded, and an account that needs the real-name check is sent to authentication. */
    @Test
    public void webLoginSignsInAndSendsAnUnverifiedUserToTheRealNameCheck() throws Exception {
        SPUtil.setString("first_login_out", "1");
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("sex", "1"));
        WebLoginActivity screen = openWebLogin();
        WebView web = webView(screen.findViewById(R.id.login_web_view));
        assertEquals(UrlFactory.createLoginUrl(), shadowOf(web).getLastLoadedUrl());

        // the page ends its login by going to http://pro// with the login answer
        String answer = new JSONObject().put("code", 10000).put("data", new JSONObject().put("uid", "4711")
                .put("token", "tok").put("needIdcard", true)).toString();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pro//" + URLEncoder.encode(answer, "UTF-8")));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("tok", backend.requests("service/user/userinfo").get(0).params.get("token"));
        assertTrue(UserUtil.getLogin());
        // the sign-in reaches the older chat SDK too: its kit is made for the user
        assertEquals("4711", IMLoginHelper.getInstance().getIMKit().getUserContext().getShortUserId());

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn_confirm).performClick();
        Intent auth = shadowOf(screen).getNextStartedActivity();
        assertEquals(IDAuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("login", auth.getStringExtra("from"));
        assertTrue(screen.isFinishing());
    }

    /** The web login page's "forgot password" opens the reset page on the forgot-password screen; when the
     * reset page ends with the login answer, the web login signs the user in. */
    @Test
    public void forgotPasswordPageSignsInThroughTheWebLogin() throws Exception {
        SPUtil.setString("first_login_out", "1");
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("sex", "1"));
        WebLoginActivity login = openWebLogin();
        WebView loginWeb = webView(login.findViewById(R.id.login_web_view));
        PublicWebJs js = (PublicWebJs) shadowOf(loginWeb).getJavascriptInterface("mobileJs");
        js.loginWebStartPage("http://example.invalid/reset", "1");
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPassWordActivity.class.getName(), intent.getComponent().getClassName());

        ForgetPassWordActivity forget = Robolectric.buildActivity(ForgetPassWordActivity.class, intent).setup().get();
        WebView web = webView(forget.findViewById(R.id.login_web_view));
        assertEquals("http://example.invalid/reset", shadowOf(web).getLastLoadedUrl());
        String answer = new JSONObject().put("code", 10000).put("data", new JSONObject().put("uid", "4711")
                .put("token", "tok").put("needIdcard", false)).toString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pro//" + URLEncoder.encode(answer, "UTF-8"));
        assertTrue(forget.isFinishing());
        waitFor(login::isFinishing);
        assertEquals("4711", UserUtil.getUid());
        assertFalse(backend.requests("service/user/userinfo").isEmpty());
    }

    /** A link the reset page follows between its steps keeps the forgot-password screen open. */
    @Test
    public void aLinkOnTheResetPageKeepsTheResetGoing() throws Exception {
        // the extras the login page's loginWebStartPage(url, "1") puts
        Intent intent = new Intent().putExtra("url", "http://example.invalid/reset").putExtra("flag", "1");
        ForgetPassWordActivity forget = Robolectric.buildActivity(ForgetPassWordActivity.class, intent).setup().get();
        WebView web = webView(forget.findViewById(R.id.login_web_view));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.invalid/reset/code"));
        assertFalse(forget.isFinishing());
    }

    /** A login screen opened again for posting signs in and then opens the post screen. */
    @Test
    public void aLoginScreenOpenedAgainFollowsTheNewAction() throws Exception {
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("sex", "1"));
        ActivityController<ForgetPassWordActivity> controller = Robolectric.buildActivity(ForgetPassWordActivity.class, new Intent()).setup();
        controller.newIntent(new Intent().putExtra("action", ActionHelper.LOGIN_ACTION_POST_TRENDS));
        ForgetPassWordActivity screen = controller.get();
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        WebView web = webView(screen.findViewById(R.id.login_web_view));
        String answer = new JSONObject().put("code", 10000).put("data", new JSONObject().put("uid", "4711")
                .put("token", "tok").put("needIdcard", false)).toString();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pro//" + URLEncoder.encode(answer, "UTF-8")));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PostTrendsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static WebLoginActivity openWebLogin() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.login(caller, 30008);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WebLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebLoginActivity.class, intent).setup().get();
    }

    /** The web view inside the screen's PublicWebView. */
    public static WebView webView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
