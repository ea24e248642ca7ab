package com.syroria.app.im.acitivity.friendList;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.acitivity.searchLocal.SearchLocalFriendActivity;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendListActivityTest extends AppTestBase {

    @Test
    public void showsOnlineFriendsFirstThenByLetterAndTheSearchBarPassesTheList() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/dynamic/friendsList", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(friend("u5", "Zoe")).put(friend("u6", "Adam")))
                .put("online", new JSONArray().put(friend("u7", "Olive"))));
        // as the player home's friend count opens it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FriendListActivity.start(caller, FriendListActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Adam"));
        List<String> texts = Screens.texts(screen);
        int olive = texts.lastIndexOf("Olive"), adam = texts.indexOf("Adam");
        assertTrue(texts.toString(), olive >= 0 && olive < adam);
        // Olive's online row opens her page
        Screens.tap(screen.findViewById(R.id.list_item_invite_online_friend_ll));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("u7", page.getStringExtra(PlayerHomeActivity.USER_ID));
        // Zoe comes after Adam, further down the list
        ListView rows = screen.findViewById(R.id.friend_list_view);
        rows.setSelection(rows.getCount() - 1);
        waitFor(() -> Screens.texts(screen).contains("Zoe"));
        texts = Screens.texts(screen);
        assertTrue(texts.toString(), !texts.contains("Adam") || texts.indexOf("Adam") < texts.indexOf("Zoe"));
        assertEquals("1", backend.requests("service/dynamic/friendsList").get(0).params.get("flag"));

        // the search bar opens the local search with the friends loaded here
        Screens.tap(screen.findViewById(R.id.search_ll));
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchLocalFriendActivity.class.getName(), search.getComponent().getClassName());
        String json = search.getStringExtra(SearchLocalFriendActivity.FRIEND_JSON);
        assertTrue(json, json.contains("Adam") && json.contains("Zoe"));
    }

    static JSONObject friend(String uid, String name) throws Exception {
        return new JSONObject().put("uid", uid).put("nickname", name).put("avatar", "");
    }
}
