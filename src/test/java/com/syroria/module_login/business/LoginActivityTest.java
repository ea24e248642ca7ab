package com.syroria.module_login.business;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.syroria.app.host.AppTestBase;
import com.syroria.lib_utils.utils.FastClickUtils;
import com.syroria.module_home.business.HomeActivity;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_home.business.me.MeFragment;
import com.syroria.module_login.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.gamedetail.ControllerPagerAdapter;
import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w411dp-h2000dp")
public class LoginActivityTest extends AppTestBase {

    private static final String PHONE_LOGIN = "user/android/v1.0/log-phone.html";
    private static final String SMS = "user/android/v1.0/sms-captcha.html";
    private static final String ONE_KEY_CONFIG = "user/sdk/android/v1.0/oneKey-config.html";

    @Before
    public void signedOut() {
        UserManager.Companion.getInstance().logout();
    }

    /** Taps the "me" tab's not-signed-in header and opens the login screen it routes to. */
    static LoginActivity openFromMe() {
        HomeActivity home = HomeActivityTest.openHome();
        ((CommonTabLayout) home.findViewById(com.syroria.module_home.R.id.commonTabLayout)).getChildAt(2).performClick();
        ViewPager pager = home.findViewById(com.syroria.module_home.R.id.viewPager);
        MeFragment me = (MeFragment) ((ControllerPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor(() -> me.getView() != null && me.getView().findViewById(com.syroria.module_home.R.id.noLoginView) != null
                && me.getView().findViewById(com.syroria.module_home.R.id.noLoginView).isShown());
        me.getView().findViewById(com.syroria.module_home.R.id.noLoginView).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("me", started.getStringExtra("login_source"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        // the carrier SDK is not available here: the screen falls back to the no-phone panel
        waitFor(() -> shown(login, R.id.noPhoneView));
        return login;
    }

    static boolean shown(LoginActivity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /** A tap as a person makes it, apart from the last (the panels drop taps within 500 ms). */
    static void tap(View v) throws Exception {
        java.lang.reflect.Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static LoginActivity openPhonePanel() throws Exception {
        LoginActivity login = openFromMe();
        tap(login.findViewById(R.id.phoneLoginIv));
        waitFor(() -> shown(login, R.id.phoneView));
        assertFalse(shown(login, R.id.noPhoneView));
        assertEquals(login.getString(R.string.login_by_phone), ((TextView) login.findViewById(R.id.titleTv)).getText().toString());
        return login;
    }

    @Test
    public void meHeaderOpensLoginWithTheNoPhonePanelWhenOneKeyIsUnavailable() {
        LoginActivity login = openFromMe();
        assertEquals(login.getString(R.string.login_by_yiwan), ((TextView) login.findViewById(R.id.titleTv)).getText().toString());
        // the one-key SDK asked the API host for its config and, without a carrier, failed
        waitFor(() -> !backend.requests(ONE_KEY_CONFIG).isEmpty() && LoginManager.Companion.getNoPassSdkInitStep() == 2);
        assertEquals("YOUR_CLIENT_ID", backend.requests(ONE_KEY_CONFIG).get(0).params.get("clientId"));
    }

    @Test
    public void phonePanelSendsCodeAndSignsIn() throws Exception {
        backend.put(SMS, new JSONObject());
        backend.put(PHONE_LOGIN, new JSONObject().put("uid", "42").put("accessToken", "tok-42").put("register", false)
                .put("info", new JSONObject().put("nick", "Neo").put("face", "")));
        LoginActivity login = openPhonePanel();
        ((EditText) login.findViewById(R.id.phoneEt)).setText("13800138000");
        SendSmsCaptchaTextView send = login.findViewById(R.id.smsSendTv);
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(() -> !backend.requests(SMS).isEmpty() && !send.isEnabled() && ShadowToast.getLatestToast() != null);
        assertEquals("13800138000", backend.requests(SMS).get(0).params.get("phone"));
        assertEquals(login.getString(R.string.login_sms_sent), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.captchaEt)).setText("123456");
        ((CheckBox) login.findViewById(R.id.phoneAgreementCb)).setChecked(true);
        tap(login.findViewById(R.id.loginBtn));
        waitFor(() -> UserManager.Companion.getInstance().isLogin());
        BackendStandIn.Request sent = backend.requests(PHONE_LOGIN).get(0);
        assertEquals("13800138000", sent.params.get("phone"));
        assertEquals("123456", sent.params.get("smsCaptcha"));
        assertEquals("42", UserManager.Companion.getInstance().getUser().getUid());
        waitFor(login::isFinishing);
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phonePanelShowsEachFieldsOwnMessage() throws Exception {
        backend.putRefusal(PHONE_LOGIN, 97, "The SMS code is wrong");
        LoginActivity login = openPhonePanel();
        tap(login.findViewById(R.id.loginBtn));
        assertEquals(login.getString(R.string.please_select_agreement), ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.phoneAgreementCb)).setChecked(true);
        tap(login.findViewById(R.id.loginBtn));
        assertEquals(login.getString(R.string.phone_is_error), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.phoneEt)).setText("13800138000");
        tap(login.findViewById(R.id.loginBtn));
        assertEquals(login.getString(R.string.sms_code_is_error), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.captchaEt)).setText("000000");
        tap(login.findViewById(R.id.loginBtn));
        waitFor(() -> "The SMS code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.Companion.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void noPasswordPanelFallsBackToNoPhonePanelWithoutCarrier() throws Exception {
        LoginActivity login = openPhonePanel();
        // the back arrow asks for the no-password (carrier one-key) panel; the carrier service is not
        // available, so the no-phone panel shows instead
        tap(login.findViewById(R.id.backIv));
        waitFor(() -> shown(login, R.id.noPhoneView));
        assertFalse(shown(login, R.id.phoneView));
        assertFalse(shown(login, R.id.noPassView));
    }
}
