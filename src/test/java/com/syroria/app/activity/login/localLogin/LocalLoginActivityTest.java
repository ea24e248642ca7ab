package com.syroria.app.activity.login.localLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sign-in asked for by a screen opens the third-party login; with the agreement unticked a login button
 * only asks for it, and the phone button goes on to the web login with the same action. */
public class LocalLoginActivityTest extends AppTestBase {

    @Test
    public void loginButtonsWaitForTheAgreementAndPhoneGoesToWebLogin() {
        LocalLoginActivity screen = open();
        // the agreement shows accepted from the start; the buttons say what they are
        ImageView check = screen.findViewById(R.id.local_login_check_iv);
        assertEquals(R.mipmap.icon_login_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(
                Arrays.asList("微信登录", "QQ登录", "《用户协议》", "《隐私政策》")));

        tap(screen, R.id.protocol_ll);
        assertEquals(R.mipmap.icon_login_un_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        tap(screen, R.id.wx_ll);
        assertEquals("请同意并勾选《用户协议》及《隐私政策》", toast());
        assertTrue(backend.requests("service/third/login").isEmpty());

        tap(screen, R.id.protocol_ll);
        assertEquals(R.mipmap.icon_login_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        // "more" shows the Weibo and 4399 buttons
        tap(screen, R.id.login_more_iv);
        assertTrue(screen.findViewById(R.id.login_weibo_iv).isShown() && screen.findViewById(R.id.login_4399_iv).isShown());
        tap(screen, R.id.login_phone_iv);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebLoginActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(UrlFactory.createLoginUrl(), web.getStringExtra("url"));
        assertEquals(30008, web.getIntExtra("action", 0));
        assertTrue(screen.isFinishing());
    }

    /** QQ is asked to sign in; its error is the screen's failure, its answer (an activity result) signs in. */
    @Test
    @Config(instrumentedPackages = "com.tencent.tauth", shadows = QQAnswer.class)
    public void qqSignInGoesThroughTheSdk() throws Exception {
        backend.putOld("service/third/login", new JSONObject().put("uid", "77").put("token", "t77"));
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Qiu"));
        LocalLoginActivity screen = open();

        tap(screen, R.id.qq_ll);
        assertTrue(ShadowLog.getLogsForTag("ThirdLoginHelper").stream().anyMatch(l -> l.msg.contains("QQ service unavailable")));
        assertTrue(backend.requests("service/third/login").isEmpty());

        screen.onActivityResult(11101, Activity.RESULT_OK,
                new Intent().putExtra("key_response", "{\"access_token\":\"qt\",\"openid\":\"qo\"}"));
        waitFor(() -> !backend.requests("service/user/userinfo").isEmpty());
        Map<String, String> sent = backend.requests("service/third/login").get(0).params;
        assertEquals("qt/qo/qq", sent.get("accesstoken") + "/" + sent.get("openid") + "/" + sent.get("loginfrom"));
        waitFor(screen::isFinishing);
    }

    /** The QQ SDK's reading of a sign-in's activity result: its answer, as JSON under "key_response". */
    @Implements(Tencent.class)
    public static class QQAnswer {
        @Implementation
        protected static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener)
                throws Exception {
            if (requestCode != 11101 || data == null) return false;
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
            return true;
        }
    }

    private static LocalLoginActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.login(caller, 30008);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(LocalLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LocalLoginActivity.class, intent).setup().get();
    }

    /** Taps as a user (the view must be on screen), then lets ButterKnife's click debouncing reset on the main looper. */
    private static void tap(Activity screen, int id) {
        Screens.tap(screen.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }
}
