package com.syroria.app.activity.playerFriendList.friend;

import android.content.Intent;
import android.widget.ListView;

import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.R;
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

public class PlayerFriendListActivityTest extends AppTestBase {

    @Test
    public void showsAPlayersFriendsAndARowOpensThatFriendsPage() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/dynamic/friendsList", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u31").put("nickname", "Wren").put("avatar", "").put("is_friends", true)), 50);
        // the intent a player page's friend count builds: type FRIEND, the player's uid
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerFriendListActivity.class)
                .putExtra(PlayerFriendListActivity.TYPE, PlayerFriendListActivity.FRIEND)
                .putExtra(PlayerFriendListActivity.USER_ID, "u2");
        PlayerFriendListActivity screen = Robolectric.buildActivity(PlayerFriendListActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Wren"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("TA的好友"));
        assertEquals("u2", backend.requests("service/dynamic/friendsList").get(0).params.get("uidHome"));
        assertEquals("1", backend.requests("service/dynamic/friendsList").get(0).params.get("type"));

        ListView list = screen.getListView();
        // the letter index stands beside the list, not squeezed below it
        assertTrue(screen.findViewById(R.id.friend_list_side_bar).getTop() < list.getBottom());
        int pos = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(pos), pos, 0);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("u31", player.getStringExtra(PlayerHomeActivity.USER_ID));
    }
}
