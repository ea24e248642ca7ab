package com.syroria.app.activity.safe.changepassword;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.SHAEncryptUtil;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password refuses a confirmation that differs, then sends the old (hashed) and new password. */
public class ChangePasswordActivityTest extends AppTestBase {

    @Test
    public void sendsOldAndNewPasswordOnceConfirmed() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/resetpassword", new JSONObject());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChangePasswordActivity.start(caller, ChangePasswordActivity.class);
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView commit = screen.findViewById(R.id.safe_changepassword_commit_tv);

        ((com.syroria.app.widget.ClearEditText) screen.findViewById(R.id.safe_changepassword_old_et)).setText("old-secret");
        ((com.syroria.app.widget.ClearEditText) screen.findViewById(R.id.safe_changepassword_new_et)).setText("new-secret");
        ((com.syroria.app.widget.ClearEditText) screen.findViewById(R.id.safe_changepassword_confirm_et)).setText("other");
        assertTrue(commit.isEnabled());
        commit.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reset_password_twice_error), toast());
        assertTrue(backend.requests("service/user/resetpassword").isEmpty());

        ((com.syroria.app.widget.ClearEditText) screen.findViewById(R.id.safe_changepassword_confirm_et)).setText("new-secret");
        shadowOf(Looper.getMainLooper()).idle();
        commit.performClick();
        waitFor(() -> !backend.requests("service/user/resetpassword").isEmpty());
        Map<String, String> sent = backend.requests("service/user/resetpassword").get(0).params;
        assertEquals("new-secret", sent.get("passwordNew"));
        assertEquals(SHAEncryptUtil.SHA512("old-secret"), sent.get("passwordOld"));
        waitFor(screen::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reset_password_success), toast());
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }
}
