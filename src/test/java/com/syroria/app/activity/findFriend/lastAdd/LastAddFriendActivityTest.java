package com.syroria.app.activity.findFriend.lastAdd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recently added friends, opened from the find-friend screen; a row opens that user's player page. */
public class LastAddFriendActivityTest extends AppTestBase {

    @Test
    public void showsRecentFriendsAndARowOpensThePlayerPage() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/dynamic/newFriends", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u9").put("nickname", "Tamsin").put("avatar", "")
                        .put("sex", "2").put("age", "24").put("time", "Tuesday")), 20);
        // as the find-friend screen's recent-friends button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LastAddFriendActivity.start(caller, LastAddFriendActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LastAddFriendActivity screen = Robolectric.buildActivity(LastAddFriendActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Tamsin"));
        assertTrue(Screens.texts(screen).contains("最近添加好友"));
        assertTrue(Screens.texts(screen).contains("24"));
        assertTrue(Screens.texts(screen).contains("Tuesday"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.custom_actionbar_right_imagebtn).getVisibility());

        rowOf(screen.findViewById(R.id.list_item_last_add_nick_tv)).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u9", next.getStringExtra(PlayerHomeActivity.USER_ID));
    }

    static View rowOf(View v) {
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }
}
