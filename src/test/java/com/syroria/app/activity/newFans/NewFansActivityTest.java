package com.syroria.app.activity.newFans;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syroria.app.R;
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

/** The new-fans list the message tab's head opens; a row's add-friend button follows the fan back. */
public class NewFansActivityTest extends AppTestBase {

    @Test
    public void showsNewFansAndAddFriendFollowsBack() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        for (String[] kv : new String[][]{{"set_sex", "1"}, {"user_info_sex", "1"}, {"set_avatar", "1"},
                {"user_info_avatar", "a.png"}, {"set_nickname", "1"}, {"user_info_nick_name", "Me"},
                {"set_birthday", "1"}, {"user_info_birthday", "2000-01-01"}}) {
            SPUtil.setString(kv[0], kv[1]);
        }
        backend.putOldList("service/msg/newFansList", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u8").put("nickname", "Mira").put("avatar", "")
                        .put("show_time", "2 min ago").put("is_friends", false).put("is_read", false)), 20);
        backend.putOld("service/dynamic/friends", 10000, "added", new JSONObject());
        // as the message tab's new-fans row does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewFansActivity.start(caller, NewFansActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        NewFansActivity screen = Robolectric.buildActivity(NewFansActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Mira"));
        assertTrue(Screens.texts(screen).contains("2 min ago"));
        TextView add = screen.findViewById(R.id.list_item_fans_add_friend_tv);
        assertEquals("加好友", add.getText().toString());

        add.performClick();
        waitFor(() -> "已添加".contentEquals(add.getText()));
        assertEquals("u8", backend.requests("service/dynamic/friends").get(0).params.get("uid_to"));
        assertEquals("1", backend.requests("service/dynamic/friends").get(0).params.get("type"));
    }
}
