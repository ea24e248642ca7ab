package com.galvibex.mobile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.cloud.CloudGameActivity;
import com.syroria.app.activity.setting.SettingActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen's cloud game entry opens the cloud game screen, which starts the SDK for the signed-in
 * user. The SDK's check that the app may use it is a licence check: its stand-in always refuses, so the screen says
 * so and no session is asked of the SDK's server. The session's native client (libCore) can't load on this host: its
 * package runs instrumented, where loading a native library does nothing.
 */
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.activity.web.WebActivity",
        "com.galvibex.mobile"})
public class GameActivityTest extends AppTestBase {

    @Test
    public void settingsEntryOpensTheGameWhichStopsAtTheSdksLicenceCheck() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.cloud_game_test).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(CloudGameActivity.class.getName(), intent.getComponent().getClassName());

        CloudGameActivity screen = Robolectric.buildActivity(CloudGameActivity.class, intent).setup().get();
        TextView status = screen.findViewById(R.id.cloud_game_status_tv);
        waitFor(() -> status.getText().toString().startsWith("云游戏初始化失败"));
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(backend.requests("api.php/client/start_game/").isEmpty());
        assertEquals(View.GONE, screen.findViewById(R.id.cloud_game_pad).getVisibility());
    }
}
