package com.syroria.app.activity.inviteFriend;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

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

/** The invite-friends list the appointment tab's head opens; with no game given, a friend's row opens a chat. */
// The chat screen loads the voice engine's native library in its static block: instrumenting it lets Robolectric skip it.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.im.acitivity.chatting.ChattingActivity"})
public class InviteFriendActivityTest extends AppTestBase {

    @Test
    public void listsFriendsByLetterAndARowOpensAChat() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        JSONArray friends = new JSONArray()
                .put(new JSONObject().put("uid", "u5").put("nickname", "Zelda").put("avatar", ""))
                .put(new JSONObject().put("uid", "u6").put("nickname", "Arlo").put("avatar", ""));
        // more friends than the screen holds: Zelda is reached through the letter index
        for (int i = 10; i < 24; i++) friends.put(new JSONObject().put("uid", "u" + i).put("nickname", "Mika" + i).put("avatar", ""));
        backend.putOld("service/dynamic/friendsList", new JSONObject().put("hasNext", false)
                .put("online", new JSONArray()).put("list", friends));
        // as the appointment tab's invite button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InviteFriendActivity.start(caller, InviteFriendActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        InviteFriendActivity screen = Robolectric.buildActivity(InviteFriendActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Arlo"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("邀请好友PK"));
        // sorted by initial letter, with letter headers
        assertTrue(texts.toString(), texts.contains("A") && !texts.contains("Zelda"));
        assertEquals("u1", backend.requests("service/dynamic/friendsList").get(0).params.get("uidHome"));

        // a friend's row, tapped
        Screens.tap(screen.findViewById(R.id.invite_friend_list_item_rl));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u6", chat.getStringExtra("friend_uid"));

        // touching "Z" on the letter index brings Zelda's row on screen
        View index = screen.findViewById(R.id.friend_list_side_bar);
        assertTrue(index.isShown() && index.getHeight() > 0 && index.getWidth() > 0);
        float z = index.getHeight() * 25.5f / 27;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, z, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, index.getWidth() / 2f, z, 0));
        waitFor(() -> Screens.texts(screen).contains("Zelda"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("Z"));
    }

    /** A finger on the letter index before any friend list has loaded leaves the screen as it is. */
    @Test
    public void theLetterIndexBeforeAnyListHasLoadedDoesNothing() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        // the friends list does not come: the backend holds nothing for it
        InviteFriendActivity screen = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        waitFor(() -> !backend.requests("service/dynamic/friendsList").isEmpty());
        View index = screen.findViewById(R.id.friend_list_side_bar);
        assertTrue(index.isShown() && index.getHeight() > 0);
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, index.getHeight() / 2f, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, index.getWidth() / 2f, index.getHeight() / 2f, 0));
        assertTrue(!screen.isFinishing());
    }
}
