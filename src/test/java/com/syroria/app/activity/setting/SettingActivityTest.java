package com.syroria.app.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.safe.AccountAndSafeActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's settings icon opens the old settings; its account rows show when signed in and the
 * version row asks the update service. */
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, which holds every row
public class SettingActivityTest extends AppTestBase {

    @Test
    public void mineTabOpensSettingsWhoseVersionRowChecksForUpdates() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira Vale").put("avatar", "")
                .put("coin", "1").put("flower", "0").put("friendsNum", "0").put("fansNum", "0").put("dtNum", 0));
        backend.putOld("service/menu/all", new JSONObject().put("list", new JSONArray()));
        backend.putOld("service/operate/banners", new JSONObject().put("list", new JSONArray()));
        backend.putOld("service/sign/list", new JSONObject().put("isSign", "1"));
        backend.putOld("service/task/list", new JSONObject());
        // the service's newest version is the one installed: no resource to download
        backend.putOld("service/update/checkupdate", new JSONObject().put("version", DeviceUtil.getAppVersionName()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_mine).performClick();
        waitFor(() -> main.findViewById(R.id.mine_setting_iv) != null);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.mine_setting_iv).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.login_out).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_safe_ll).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_age_group_rl).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.debug_layout).getVisibility());
        assertEquals("v" + DeviceUtil.getAppVersionName(),
                ((TextView) setting.findViewById(R.id.setting_version)).getText().toString());

        Screens.tap(setting.findViewById(R.id.setting_check_ver_rl));
        waitFor(() -> "当前为最新版".equals(toast()));
        assertFalse(backend.requests("service/update/checkupdate").isEmpty());

        // the account row opens account and security
        Screens.tap(setting.findViewById(R.id.setting_safe_ll));
        Intent safe = shadowOf(setting).getNextStartedActivity();
        assertEquals(AccountAndSafeActivity.class.getName(), safe.getComponent().getClassName());

        // a finger on the title bar's back arrow closes settings
        Screens.tap(setting.findViewById(R.id.custom_actionbar_back_btn));
        assertTrue(setting.isFinishing());
    }

    /** The text of the latest toast, which ToastUtil shows in its own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }
}
