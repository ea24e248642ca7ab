package com.syroria.app.activity.playerInfo;

import android.content.Intent;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerInfoActivityTest extends AppTestBase {

    @Test
    public void showsThePlayersDetailsAndTheAvatarOpensItFullSize() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/user/home", new JSONObject().put("uid", "u9").put("nickname", "Marit Vale")
                .put("avatar", "").put("avatarBig", "http://127.0.0.1:1/big.png").put("sex", "2")
                .put("province", "North").put("city", "Harbor"));
        // the intent the screen's own code reads: the uid under PlayerInfoActivity.UID
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInfoActivity.class)
                .putExtra(PlayerInfoActivity.UID, "u9");
        PlayerInfoActivity screen = Robolectric.buildActivity(PlayerInfoActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Marit Vale"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("TA的资料"));
        assertTrue(texts.toString(), texts.contains("女"));
        assertTrue(texts.toString(), texts.contains("North  Harbor"));
        assertEquals("u9", backend.requests("service/user/home").get(0).params.get("uidHome"));

        Screens.tap(screen.findViewById(R.id.player_info_avatar_rl));
        Intent avatar = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/big.png", avatar.getStringExtra("avatar"));
        PlayerAvatarActivity big = Robolectric.buildActivity(PlayerAvatarActivity.class, avatar).setup().get();
        assertTrue(Screens.texts(big).contains("头像"));
    }
}
