package com.syroria.module_login.business;

import android.os.Bundle;

import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_login.LoginUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The carrier one-key login the no-password panel starts: the carrier service isn't available here. */
public class LoginManagerTest extends AppTestBase {

    @Test
    public void oneKeyLoginReportsTheSdkFailureAndOpensNoCarrierPage() throws Exception {
        HomeActivityTest.agree();
        // a Unicom SIM: the one-key SDK would pick its Unicom page
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimOperator("46001");
        backend.put("user/sdk/android/v1.0/oneKey-config.html", new JSONObject().put("config", "bm90LWEtY29uZmln"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AtomicInteger before = new AtomicInteger();
        AtomicReference<String> failure = new AtomicReference<>();
        LoginManager.Companion.getInstance().doNonPasswordLogin(login, new LoginManager.LoginCallback() {
            @Override public void onBefore() { before.incrementAndGet(); }
            @Override public void onLoginSuccess(LoginUser loginUser) { failure.set("signed in"); }
            @Override public void onMultiUser() { failure.set("multi"); }
            @Override public void onSuccess(Bundle data) { }
            @Override public void onFailure(int errCode, String msg, Bundle ext) { failure.set(errCode + ":" + msg); }
        });
        waitFor(() -> failure.get() != null);
        assertEquals(1, before.get());
        assertEquals("180:" + login.getString(cn.m4399.login.union.R.string.m4399_login_error_config_miss), failure.get());
        assertFalse(LoginManager.Companion.isDoingLogin());
        // no carrier page (Unicom's WoLoginActivity or Telecom's AuthActivity) opened
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
