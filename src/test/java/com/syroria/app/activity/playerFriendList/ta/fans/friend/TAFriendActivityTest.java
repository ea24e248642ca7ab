package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TAFriendActivityTest extends AppTestBase {

    @Test
    public void showsAPlayersFriendsAndARowOpensThatPlayer() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/dynamic/friendsList", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u52").put("nickname", "Piet").put("avatar", "").put("is_friends", false)), 20);
        // the intent a player page's friend count builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TAFriendActivity.class)
                .putExtra(TAFriendActivity.USER_ID, "u2");
        TAFriendActivity screen = Robolectric.buildActivity(TAFriendActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Piet"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("TA的好友"));
        assertEquals("u2", backend.requests("service/dynamic/friendsList").get(0).params.get("uidHome"));

        ListView list = screen.getListView();
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("Piet")) row = list.getChildAt(i);
        }
        row.performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("u52", player.getStringExtra(PlayerHomeActivity.USER_ID));
    }
}
