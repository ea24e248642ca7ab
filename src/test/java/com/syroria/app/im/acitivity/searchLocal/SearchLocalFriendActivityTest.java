package com.syroria.app.im.acitivity.searchLocal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.widget.ClearEditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchLocalFriendActivityTest extends AppTestBase {

    @Test
    public void findsTheMatchingFriendsAmongThoseTheFriendListPassed() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/dynamic/friendsList", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(friend("u5", "Zoe")).put(friend("u6", "Adam")))
                .put("online", new JSONArray()));
        // opened from the friend list's search bar, with the friends it loaded
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FriendListActivity.start(caller, FriendListActivity.class);
        FriendListActivity list = Robolectric.buildActivity(FriendListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(list).contains("Zoe"));
        Screens.tap(list.findViewById(R.id.search_ll));
        Intent intent = shadowOf(list).getNextStartedActivity();
        SearchLocalFriendActivity screen = Robolectric.buildActivity(SearchLocalFriendActivity.class, intent).setup().get();

        ((ClearEditText) screen.findViewById(R.id.search_et)).getClearEt().setText("zo");
        Screens.tap(screen.findViewById(R.id.search_friend_go_tv));
        waitFor(() -> screen.findViewById(R.id.friend_list).getVisibility() == View.VISIBLE);
        List<String> texts = Screens.texts(screen.findViewById(R.id.friend_list));
        assertTrue(texts.toString(), texts.contains("Zoe"));
        assertFalse(texts.toString(), texts.contains("Adam"));

        // her row (avatar and name in friend_rl) opens her player page
        View friend = screen.findViewById(R.id.friend_rl);
        assertTrue(friend.isShown() && friend.getHeight() > 0);
        Screens.tap((View) friend.getParent());
        assertEquals(PlayerHomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static JSONObject friend(String uid, String name) throws Exception {
        return new JSONObject().put("uid", uid).put("nickname", name).put("avatar", "");
    }
}
