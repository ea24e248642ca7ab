package com.syroria.app.activity.playerFriendList.ta.fans;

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
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TAFansActivityTest extends AppTestBase {

    @Test
    public void showsAPlayersFansAndAddingOneSendsTheRequestAndMarksTheRow() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        // a complete profile, which adding a friend asks for
        SPUtil.setString("user_info_sex", "2");
        SPUtil.setString("set_sex", "1");
        SPUtil.setString("user_info_avatar", "a.png");
        SPUtil.setString("set_avatar", "1");
        SPUtil.setString("user_info_nick_name", "Me");
        SPUtil.setString("set_nickname", "1");
        SPUtil.setString("user_info_birthday", "2000-01-01");
        SPUtil.setString("set_birthday", "1");
        backend.putOldList("service/dynamic/friendsList", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u44").put("nickname", "Ysolde").put("avatar", "").put("is_friends", false)), 20);
        backend.putOld("service/dynamic/friends", new JSONObject());
        // the intent a player page's fans count builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TAFansActivity.class)
                .putExtra(TAFansActivity.USER_ID, "u2");
        TAFansActivity screen = Robolectric.buildActivity(TAFansActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Ysolde"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("TA的粉丝"));
        assertEquals("2", backend.requests("service/dynamic/friendsList").get(0).params.get("type"));

        TextView add = screen.findViewById(R.id.list_item_fans_add_friend_tv);
        assertEquals("加好友", add.getText().toString());
        add.performClick();
        waitFor(() -> "已添加".equals(add.getText().toString()));
        assertEquals("u44", backend.requests("service/dynamic/friends").get(0).params.get("uid_to"));
    }
}
