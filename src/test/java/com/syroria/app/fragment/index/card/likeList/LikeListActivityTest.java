package com.syroria.app.fragment.index.card.likeList;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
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

// The chat screen loads the voice engine's native library (device-bound) in its static block: instrumenting it
// lets Robolectric's own System.loadLibrary interceptor skip it on this host.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.im.acitivity.chatting.ChattingActivity"})
public class LikeListActivityTest extends AppTestBase {

    @Test
    public void showsWhoLikedMyCardAndTheChatButtonOpensAChatWithAGreeting() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/openIm/sayHello", new JSONObject().put("list", new JSONArray().put("Nice to meet you")));
        backend.putOldList("service/usercard/showLikeLog", new JSONObject().put("total", "1"), "list", new JSONArray()
                .put(new JSONObject().put("id", "l1").put("uid", "u5").put("nickname", "Juno").put("avatar", "")
                        .put("sex", "2").put("age", "23").put("hasFriend", "0").put("time", "yesterday")), 20);
        // as the card tab's like button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LikeListActivity.start(caller, LikeListActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LikeListActivity screen = Robolectric.buildActivity(LikeListActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Juno"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("最近喜欢"));
        assertTrue(texts.toString(), texts.contains("没感觉"));
        assertTrue(texts.toString(), texts.contains("23"));
        // the first page asks for the users who liked me (flag 1); the second page asks for flag 0
        assertTrue(backend.requests("service/usercard/showLikeLog").stream().anyMatch(r -> "1".equals(r.params.get("flag"))));

        // the row's greet button opens a chat with the user and one of the greetings
        View row = rowWith(screen.findViewById(android.R.id.content), "Juno");
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("打招呼"));
        Screens.tap(row.findViewById(R.id.card_like_go_chatting_tv));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u5", chat.getStringExtra("friend_uid"));
        assertEquals("Nice to meet you", chat.getStringExtra("send_msg"));

        // the bar's friends button opens the friend list
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(screen.findViewById(R.id.contact_iv));
        assertEquals(FriendListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWhoLikedBackShowsTheMutualMark() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/usercard/showLikeLog", new JSONObject().put("total", "1"), "list", new JSONArray()
                .put(new JSONObject().put("id", "l2").put("uid", "u6").put("nickname", "Kai").put("avatar", "")
                        .put("sex", "2").put("age", "25").put("hasFriend", "1").put("time", "today")), 20);
        backend.putOld("service/openIm/sayHello", new JSONObject().put("list", new JSONArray().put("Hi")));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LikeListActivity.start(caller, LikeListActivity.class);
        LikeListActivity screen = Robolectric.buildActivity(LikeListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Kai"));
        View mark = rowWith(screen.findViewById(android.R.id.content), "Kai").findViewById(R.id.card_like_each_other_iv);
        assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
    }

    /** The list row (a child of a ListView) that shows the text. */
    private static View rowWith(View root, String text) {
        if (root instanceof android.widget.ListView) {
            ViewGroup list = (ViewGroup) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
