package app.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_login.R;
import com.syroria.module_login.business.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

import cn.m4399.login.union.main.ClientConfig;
import cn.m4399.login.union.main.LoginManager;
import common.NonPasswordLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a Telecom SIM the one-key SDK the login module starts picks the Telecom provider; the carrier's
 * service is not available here, so its pre-login fails and the login screen falls back to its other ways in.
 */
public class CtLoginProviderTest extends AppTestBase {

    @Test
    public void telecomSimUsesTheTelecomProviderAndTheLoginScreenFallsBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46003");
        // the carrier keys an earlier run fetched, as the SDK keeps them
        ClientConfig config = new ClientConfig();
        for (String key : new String[]{"keyTelecom", "secretTelecom", "apiTelecom", "keyXioWo", "secretXioWo", "apiXiaoWo"}) {
            Field f = ClientConfig.class.getDeclaredField(key);
            f.setAccessible(true);
            f.set(config, key.startsWith("api") ? backend.url() + "/" + key : key + "-1");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(config);
        }
        app.getSharedPreferences("cn_m4399_login_union", Context.MODE_PRIVATE).edit().putString("persist_client_config",
                Base64.encodeToString(bytes.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP)).commit();

        // the app's start: the login module starts the one-key SDK
        HomeActivityTest.agree();
        waitFor(() -> LoginManager.getInstance().getLoginImpl() instanceof CtLoginProvider
                && NonPasswordLogin.getPreLoginStatus().code() == 80104);
        CtLoginProvider telecom = (CtLoginProvider) LoginManager.getInstance().getLoginImpl();
        assertEquals("Telecom", telecom.getName());
        assertTrue(telecom.isInitialized());

        // the login screen, opened as the app's modules open it, offers the other ways in
        Bundle extras = new Bundle();
        extras.putString("login_source", "me");
        ((LoginService) BaseApplication.Companion.getService("login")).openLoginView(extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(() -> {
            View noPhone = login.findViewById(R.id.noPhoneView);
            return noPhone != null && noPhone.isShown();
        });
    }
}
