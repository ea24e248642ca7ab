package cn.m4399.login.union.main;

import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.gamedetail.SdkConfig;
import common.AppInfo;
import common.NonPasswordLogin;

import static org.junit.Assert.assertEquals;

/** The one-key login SDK's API, as module_login's LoginManager calls it through NonPasswordLogin. */
public class LoginManagerTest extends AppTestBase {

    private static final String CONFIG = "user/sdk/android/v1.0/oneKey-config.html";

    @Test
    public void initAndPreLoginFetchTheConfigFromTheApiHostAndReportNoCarrier() throws Exception {
        HomeActivityTest.agree();
        // a config the SDK can't open (its decryption key isn't in the build)
        backend.put(CONFIG, new JSONObject().put("config", "bm90LWEtY29uZmln"));
        AtomicLong initCode = new AtomicLong(Long.MIN_VALUE);
        AtomicReference<String> initMessage = new AtomicReference<>();
        NonPasswordLogin.init(new SdkConfig().appContext(RuntimeEnvironment.getApplication()),
                new AppInfo().withId("YOUR_CLIENT_ID"), (code, msg) -> {
                    initCode.set(code);
                    initMessage.set(msg);
                });
        waitFor(() -> initCode.get() != Long.MIN_VALUE);
        assertEquals(180L, initCode.get());
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.m4399.login.union.R.string.m4399_login_error_config_miss),
                initMessage.get());
        assertEquals("YOUR_CLIENT_ID", backend.requests(CONFIG).get(0).params.get("clientId"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), backend.requests(CONFIG).get(0).params.get("packageName"));

        // pre-login: inited now, it asks for the config again and can't open it either
        AtomicLong loginCode = new AtomicLong(Long.MIN_VALUE);
        NonPasswordLogin.canSupport((code, msg) -> loginCode.set(code));
        waitFor(() -> loginCode.get() != Long.MIN_VALUE);
        assertEquals(180L, loginCode.get());
        // with no implementation the last result says "not initialised"
        assertEquals(80103L, NonPasswordLogin.getPreLoginStatus().code());
    }

    @Test
    public void loginWithoutAnActivityAnswersItsArgumentError() {
        HomeActivityTest.agree();
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        NonPasswordLogin.login(null, (c, msg, session) -> code.set(c), (token, accounts) -> { }, null);
        assertEquals(1L, code.get());
    }
}
