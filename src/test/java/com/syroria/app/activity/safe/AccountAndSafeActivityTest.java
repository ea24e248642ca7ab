package com.syroria.app.activity.safe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.safe.changepassword.ChangePasswordActivity;
import com.syroria.app.activity.setting.SettingActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and security shows the bound mobile masked and, for a user with a password, "change password",
 * whose row opens the change-password screen. */
public class AccountAndSafeActivityTest extends AppTestBase {

    @Test
    public void showsTheMaskedMobileAndOpensChangePassword() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("mobile", "13812345678")
                .put("password", "1"));

        // the app's necessary permissions are granted (else each screen's resume asks for them)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(caller, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.setting_safe_ll).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        AccountAndSafeActivity screen = Robolectric.buildActivity(AccountAndSafeActivity.class, intent).setup().get();
        TextView mobile = screen.findViewById(R.id.safe_bind_mobile_tv);
        waitFor(() -> "138****5678".equals(mobile.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.safe_bind_mobile_arrow_iv).getVisibility());
        assertEquals("修改密码", ((TextView) screen.findViewById(R.id.safe_edit_pass_word_tv)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.safe_edit_pass_word).getVisibility());
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(
                Arrays.asList("绑定手机", "138****5678", "修改密码")));

        // a bound mobile's row opens nothing; the password row opens the change screen
        Screens.tap(screen.findViewById(R.id.safe_bind_mobile));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // (ButterKnife's click debouncing lets the next click through once the main looper has run)
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(screen.findViewById(R.id.safe_edit_pass_word));
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
