package app.gamedetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.business.setting.SettingActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_login.LoginUser;
import com.syroria.module_login.business.LoginActivity;
import com.syroria.module_login.business.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "login" service as the settings screen uses it: open the login screen, follow the sign-in, sign out. */
public class LoginServiceImplTest extends AppTestBase {

    @Test
    public void settingsLoginButtonFollowsTheLoginService() throws Exception {
        HomeActivityTest.agree();
        LoginService service = (LoginService) BaseApplication.Companion.getService("login");
        assertFalse(service.isLogin());
        assertNull(service.getCurrentUserInfo());

        Router.getInstance().build(RouterPaths.AppRoutes.SETTING).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        waitFor(() -> setting.findViewById(R.id.loginTv) != null);
        TextView label = setting.findViewById(R.id.loginTv);
        assertEquals("登录", label.getText().toString());

        // signed out: the button opens the login screen, tagged with where it came from
        setting.findViewById(R.id.loginBtn).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("setting", login.getStringExtra("login_source"));

        // the login screen signs the user in: the service reports the user, its listener turns the button
        LoginUser user = new LoginUser();
        user.parse(new JSONObject().put("uid", "77").put("accessToken", "tok-77").put("info", new JSONObject().put("nick", "Mia")));
        UserManager.Companion.getInstance().login(user);
        assertTrue(service.isLogin());
        assertEquals("77", service.getCurrentUserInfo().getUid());
        waitFor(() -> "退出登录".equals(label.getText().toString()));

        // signed in: the button asks first, then signs out through the service
        setting.findViewById(R.id.loginBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.syroria.lib_dialog.R.id.btn_dialog_horizontal_right).performClick();
        assertFalse(service.isLogin());
        waitFor(() -> "登录".equals(label.getText().toString()));
    }
}
