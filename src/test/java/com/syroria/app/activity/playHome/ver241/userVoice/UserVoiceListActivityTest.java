package com.syroria.app.activity.playHome.ver241.userVoice;

import android.content.Intent;
import android.view.View;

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

public class UserVoiceListActivityTest extends AppTestBase {

    @Test
    public void showsAStrangersVoicesAndTheAddButtonAsksForFriendship() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/voice/listByUid", new JSONObject().put("total", "1"), "list", new JSONArray()
                .put(new JSONObject().put("id", "v3").put("uid", "u6").put("name", "Isak").put("sex", "1")
                        .put("head_pic", "").put("info", "A lullaby in C").put("file_path", "").put("sec", "12")
                        .put("show_time", "昨天").put("look_num", "40").put("hot_good", "7").put("flower", "2")
                        .put("is_good", false)), 20);
        backend.putOld("service/dynamic/friends", new JSONObject());
        // the intent the player page's voice block builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserVoiceListActivity.class)
                .putExtra("user_id", "u6").putExtra("is_friend", "0");
        UserVoiceListActivity screen = Robolectric.buildActivity(UserVoiceListActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("A lullaby in C"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("Ta的最美声音"));
        assertTrue(texts.toString(), texts.contains("Isak"));
        assertEquals("u6", backend.requests("service/voice/listByUid").get(0).params.get("uid_to"));

        View add = screen.findViewById(R.id.toolbar_add_tv);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertTrue(texts.toString(), texts.contains("加好友"));
        Screens.tap(add);
        waitFor(() -> !backend.requests("service/dynamic/friends").isEmpty());
        assertEquals("u6", backend.requests("service/dynamic/friends").get(0).params.get("uid_to"));
        assertEquals("1", backend.requests("service/dynamic/friends").get(0).params.get("type"));
    }
}
