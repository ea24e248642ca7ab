package com.syroria.app.activity.gameDebug;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The debug launcher shows the signed-in user and starts a game from a typed URL in debug mode. */
public class GameDebugActivityTest extends AppTestBase {

    @Test
    public void startsTheTypedGameUrlInDebugMode() {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        // the older splash's debug entry: GameDebugActivity.start(self, GameDebugActivity.class)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GameDebugActivity.start(caller, GameDebugActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GameDebugActivity screen = Robolectric.buildActivity(GameDebugActivity.class, intent).setup().get();

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("测试模式"));
        assertTrue(texts.toString(), texts.contains("u1"));

        String url = backend.url() + "/game/index.html";
        ((EditText) screen.findViewById(R.id.local_et)).setText(url);
        Screens.tap(screen.findViewById(R.id.local_start));

        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(url + "?mode=debug", game.getStringExtra("url"));
        assertEquals(GameDebugActivity.LOCAL_GAME_DEBUG, game.getStringExtra(WebGameActivity.GAME_FLAG));
        assertEquals(url, SPUtil.getString("local_url_cache", ""));
    }
}
