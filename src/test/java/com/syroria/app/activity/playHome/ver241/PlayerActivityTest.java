package com.syroria.app.activity.playHome.ver241;

import android.content.Intent;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivityTest;
import com.syroria.app.activity.playerFriendList.ta.fans.TAFansActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerActivityTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void showsAPlayersInfoAndTheFansCountOpensTheFansList() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        // two posts, each previewed in the page's horizontal strip
        JSONObject player = PlayerHomeActivityTest.withPost(PlayerHomeActivityTest.player("u2", "Saga Nord"), "Ranked up today");
        JSONArray posts = player.getJSONObject("dynamic").put("total", "2").getJSONArray("list");
        JSONObject second = new JSONObject(posts.getJSONObject(0).toString());
        second.getJSONObject("content").put("id", "d4").put("content", "Duo win");
        posts.put(second);
        backend.putOld("service/user/home", player);
        // nothing in the program opens this page (its start() opens the v2 page): the intent its createIntent builds
        Intent intent = PlayerActivity.createIntent("u2").setClass(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        android.widget.TextView nick = screen.findViewById(R.id.player_info_view_nick_tv);
        waitFor(() -> "Saga Nord".equals(nick.getText().toString()));
        assertEquals("17", ((android.widget.TextView) screen.findViewById(R.id.player_info_view_fans_num_tv)).getText().toString());
        assertEquals("North  •  Harbor", ((android.widget.TextView) screen.findViewById(R.id.player_info_view_location_tv)).getText().toString());

        // the player's name and place are on the screen, under the title bar
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.Arrays.asList("Saga Nord", "North  •  Harbor")));
        // each count says what it counts, and both posts' previews stand side by side in the strip
        assertTrue(Screens.texts(screen.findViewById(R.id.player_info_view)).containsAll(java.util.Arrays.asList("好友", "粉丝", "鲜花")));
        assertTrue(Screens.texts(screen.findViewById(R.id.player_dynamic_recycler_view)).containsAll(java.util.Arrays.asList("Ranked up today", "Duo win")));
        screen.findViewById(R.id.player_info_view_fans_num_ll).performClick();
        Intent fans = shadowOf(screen).getNextStartedActivity();
        assertEquals(TAFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("u2", fans.getStringExtra(TAFansActivity.USER_ID));

        // the add-friend bar: a player whose profile is incomplete is asked to complete it first
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(screen.findViewById(R.id.player_add_rl));
        Intent add = shadowOf(screen).getNextStartedActivity();
        while (add != null && add.getComponent() == null) add = shadowOf(screen).getNextStartedActivity();
        assertEquals(PerfectUserInfoActivity.class.getName(), add.getComponent().getClassName());
    }
}
