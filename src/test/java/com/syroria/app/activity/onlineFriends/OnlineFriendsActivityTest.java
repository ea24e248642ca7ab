package com.syroria.app.activity.onlineFriends;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends now playing, opened from the index tab; a two-player game's button opens a chat with a PK invite. */
// The chat screen loads the voice engine's native library in its static block: instrumenting it lets Robolectric skip it.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.im.acitivity.chatting.ChattingActivity"})
public class OnlineFriendsActivityTest extends AppTestBase {

    @Test
    public void showsFriendsPlayingAndTheButtonInvitesToAMatch() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/game/getOnlineFriend", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("uid", "u6").put("nickname", "Corin").put("avatar", "").put("type", "1")
                        .put("flag", "chess").put("name", "Chess Duel").put("room_id", ""))));
        // as the index tab's friends-playing button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OnlineFriendsActivity.start(caller, OnlineFriendsActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        OnlineFriendsActivity screen = Robolectric.buildActivity(OnlineFriendsActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Corin"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("好友在玩"));
        assertTrue(texts.toString(), texts.contains("正在玩 [Chess Duel]"));
        assertTrue(texts.toString(), texts.contains("预约"));

        Screens.tap(screen.findViewById(R.id.onlineFriends_btn));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u6", chat.getStringExtra("friend_uid"));
        assertEquals("和我PK一局Chess Duel吧？", chat.getStringExtra("send_msg"));
    }
}
