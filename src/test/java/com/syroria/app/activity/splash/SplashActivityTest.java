package com.syroria.app.activity.splash;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older launcher on a launch after the first: it shows the start-up ad from the backend, whose button opens the main screen and the ad's game. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void laterLaunchShowsTheStartupAdAndItsButtonOpensMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // this version has run before: a normal launch
        SPUtil.setInt("cache_ver", DeviceUtil.getAppVersionCode());
        SPUtil.setBoolean("protocol_agree", true);
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/index/startup", new JSONObject().put("startup", new JSONObject()
                .put("id", "ad-889").put("type", "1").put("content", "Star Lanes is out").put("flag", "mf22").put("url", "")));
        backend.putOld("service/index/gamedetail", new JSONObject().put("game", new JSONObject().put("flag", "mf22")
                .put("name", "Star Lanes").put("frame_type", "3").put("zip_url", backend.url() + "/games/mf22")));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        TextView button = splash.findViewById(R.id.splash_button);
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("开始游戏", button.getText().toString());
        assertEquals("Star Lanes is out", ((TextView) splash.findViewById(R.id.splash_des_tv)).getText().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity()); // the ad stays up

        // the button reports the click and opens the main screen with the ad (action 102)
        button.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("action", 0));
        assertEquals("ad-889", new JSONObject(next.getStringExtra("action_value")).getString("id"));
        assertTrue(splash.isFinishing());
        waitFor(() -> !backend.requests("service/index/startupClick").isEmpty());
        assertEquals("ad-889", backend.requests("service/index/startupClick").get(0).params.get("id"));

        // the main screen asks for the ad's game by its flag and starts it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("mf22", backend.requests("service/index/gamedetail").get(0).params.get("flag"));
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("mf22", game.getStringExtra("game_flag"));
    }
}
