package com.syroria.app.activity.safe.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;
import com.syroria.app.activity.safe.AccountAndSafeActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With no mobile bound, account and security's mobile row opens binding; the code is asked for the typed
 * number and the bind sends number and code. */
public class BindMobileActivityTest extends AppTestBase {

    @Test
    public void unboundMobileRowOpensBindingWhichSendsCodeAndBinds() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("mobile", "").put("password", "0"));
        backend.putOld("service/user/getbindmobilecode", new JSONObject());
        backend.putOld("service/user/bindmobile", new JSONObject());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AccountAndSafeActivity.start(caller, AccountAndSafeActivity.class);
        AccountAndSafeActivity safe = Robolectric.buildActivity(AccountAndSafeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> "未绑定".equals(((TextView) safe.findViewById(R.id.safe_bind_mobile_tv)).getText().toString()));
        Screens.tap(safe.findViewById(R.id.safe_bind_mobile));
        Intent intent = shadowOf(safe).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), intent.getComponent().getClassName());

        BindMobileActivity screen = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        TextView getCode = screen.findViewById(R.id.safe_bind_mobile_getCode_tv);
        TextView commit = screen.findViewById(R.id.safe_bind_mobile_commit_tv);
        ((EditText) screen.findViewById(R.id.safe_bind_mobile_phoneNumb_et)).setText("13812345678");
        assertTrue(getCode.isEnabled());
        assertFalse(commit.isEnabled());
        getCode.performClick();
        waitFor(() -> "验证码发送成功".equals(toast()));
        assertEquals("13812345678", backend.requests("service/user/getbindmobilecode").get(0).params.get("mobile"));
        waitFor(() -> getCode.getText().toString().endsWith("秒后重新获取"));

        ((EditText) screen.findViewById(R.id.safe_bind_mobile_checkCode_et)).setText("2468");
        assertTrue(commit.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        commit.performClick();
        waitFor(() -> "绑定成功".equals(toast()));
        java.util.Map<String, String> bind = backend.requests("service/user/bindmobile").get(0).params;
        assertEquals("13812345678", bind.get("mobile"));
        assertEquals("2468", bind.get("mobilecode"));
        assertTrue(screen.isFinishing());
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }
}
