package com.syroria.app.activity.safe.setpassword;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;
import com.syroria.app.activity.safe.AccountAndSafeActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.ClearEditText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** For a user with no password, account and security's password row reads "set password" and opens the
 * set-password screen, which sends the new password. */
public class SetPasswordActivityTest extends AppTestBase {

    @Test
    public void passwordRowOfAUserWithoutOneOpensSetPasswordWhichSendsIt() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("mobile", "13812345678")
                .put("password", "0"));
        backend.putOld("service/user/setpassword", new JSONObject());

        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AccountAndSafeActivity.start(caller, AccountAndSafeActivity.class);
        AccountAndSafeActivity safe = Robolectric.buildActivity(AccountAndSafeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView row = safe.findViewById(R.id.safe_edit_pass_word_tv);
        waitFor(() -> "设置密码".equals(row.getText().toString()));
        Screens.tap(safe.findViewById(R.id.safe_edit_pass_word));
        Intent intent = shadowOf(safe).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        ((ClearEditText) screen.findViewById(R.id.safe_setpassword_new_et)).setText("s3cret");
        ((ClearEditText) screen.findViewById(R.id.safe_setpassword_confirm_et)).setText("s3cret");
        screen.findViewById(R.id.safe_setpassword_commit_tv).performClick();
        waitFor(screen::isFinishing);
        assertEquals("s3cret", backend.requests("service/user/setpassword").get(0).params.get("password"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set_password_success), toast());
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }
}
