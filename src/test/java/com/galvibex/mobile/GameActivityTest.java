package com.galvibex.mobile;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvibex.game.service.HeartBeatService;
import com.syroria.app.R;
import com.syroria.app.activity.cloud.CloudGameActivity;
import com.syroria.app.activity.setting.SettingActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 179: the settings screen's cloud game entry opens the cloud game screen, which starts the SDK for the signed-in
 * user and a session of the game the SDK's server allots; when the client reports the game on screen the pad shows
 * and the heartbeat starts with the session's record; back ends the session and reports its record stopped.
 * The session's native client (libCore) can't load on this host: its package runs instrumented, so its native
 * calls answer 0 (success) and its reports are the test's calls.
 */
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.activity.web.WebActivity",
        "com.galvibex.mobile"})
public class GameActivityTest extends AppTestBase {

    @Test
    public void settingsEntryStartsTheSessionTheServerAllots() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putRaw("api.php/client/init/", new JSONObject().put("code", 200).put("msg", ""));
        backend.putRaw("api.php/client/start_game/", new JSONObject().put("code", 200).put("data", new JSONObject()
                .put("gameId", 31).put("gsmId", 2).put("gsId", 5).put("gsIp", "127.0.0.1").put("gsTcpPort", 9000)
                .put("gsUdpPort", 9001).put("isLeftOver", 0).put("regionId", 1).put("serialId", 7).put("saveId", 8)
                .put("gsmToken", "gsm-tok").put("recordId", "rec-42")));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.cloud_game_test).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(CloudGameActivity.class.getName(), intent.getComponent().getClassName());

        CloudGameActivity screen = Robolectric.buildActivity(CloudGameActivity.class, intent).setup().get();
        TextView status = screen.findViewById(R.id.cloud_game_status_tv);
        waitFor(() -> "底层模块启动成功...".equals(status.getText().toString()));
        BackendStandIn.Request start = backend.requests("api.php/client/start_game/").get(0);
        assertEquals("tok", start.params.get("token"));
        assertEquals(31, GameActivity.m_GameInfo.game_id);
        assertEquals("127.0.0.1", GameActivity.m_GameInfo.gs_ip);
        assertEquals("gsm-tok", GameActivity.m_GameInfo.gsm_token);

        // the client reports the game started ("3/129/8"): the pad shows and the heartbeat starts
        GameActivity session = a.a.a.a.d.f().e();
        session.MsgFromC(3, 129, "8");
        waitFor(() -> screen.findViewById(R.id.cloud_game_pad).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.getVisibility());
        Intent heart = shadowOf(screen).getNextStartedService();
        assertEquals(HeartBeatService.class.getName(), heart.getComponent().getClassName());
        assertEquals("rec-42", heart.getStringExtra("recordId"));

        // back ends the game: the screen closes and the SDK's server hears the record stopped
        screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(screen::isFinishing);
        waitFor(() -> !backend.requests("api.php/client/stop_game/").isEmpty());
        assertEquals("rec-42", backend.requests("api.php/client/stop_game/").get(0).params.get("recordId"));
    }
}
