package com.syroria.app.activity.appointment;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sign-in asked for on the way to the appointment hall ends in the appointment screen, which shows the
 * recent game partners the service holds. */
public class AppointmentActivityTest extends AppTestBase {

    @Test
    public void signingInForTheAppointmentHallOpensIt() throws Exception {
        SPUtil.setString("first_login_out", "1");
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("sex", "1"));
        backend.putOld("service/game/about", new JSONObject()
                .put("onlineFriend", new JSONArray()).put("nearUser", new JSONArray())
                .put("gameUser", new JSONArray().put(new JSONObject().put("day", "Today").put("time", "20:15")
                        .put("gamename", "Word Chain").put("flag", "g1")
                        .put("user", new JSONArray().put(new JSONObject().put("uid", "u7").put("nickname", "Pico")
                                .put("avatar", "a.png").put("sex", "1").put("isOnline", true)))))
                .put("share", new JSONObject().put("title", "Come play").put("content", "c").put("url", "")));
        backend.putOld("service/game/multiplayer", new JSONObject().put("gameList", new JSONArray()));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.login(caller, ActionHelper.LOGIN_ACTION_APPOINTMENT);
        WebLoginActivity login = Robolectric.buildActivity(WebLoginActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = webView(login.findViewById(R.id.login_web_view));
        String answer = new JSONObject().put("code", 10000).put("data", new JSONObject().put("uid", "4711")
                .put("token", "tok")).toString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pro//" + URLEncoder.encode(answer, "UTF-8"));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), intent.getComponent().getClassName());

        AppointmentActivity screen = Robolectric.buildActivity(AppointmentActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Pico"));
        assertTrue(Screens.texts(screen).contains("Word Chain"));
        assertEquals("4711", backend.requests("service/game/about").get(0).params.get("uid"));
    }

    /** The web view inside the screen's PublicWebView. */
    static WebView webView(android.view.View view) {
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
