package com.syroria.app.fragment.index.message.gameChance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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

// The chat screen loads the voice engine's native library (device-bound) in its static block: instrumenting it
// lets Robolectric's own System.loadLibrary interceptor skip it on this host.
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.syroria.app.im.acitivity.chatting.ChattingActivity"})
public class GameChanceActivityTest extends AppTestBase {

    @Test
    public void listsThePeopleMetInGamesAndARowTapOpensTheChat() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/game/encounter", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("id", "e7").put("uid", "u9").put("nickname", "Mira").put("avatar", "")
                        .put("gameName", "Word Chain").put("time", "10:30").put("sex", "2").put("isFriend", false)), 20);
        // nothing in the program opens it: the intent its own start builds
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GameChanceActivity.start(caller, GameChanceActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GameChanceActivity screen = Robolectric.buildActivity(GameChanceActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Mira"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("游戏中偶遇的人"));
        assertTrue(texts.toString(), texts.contains("和你在[Word Chain]中偶遇"));
        assertTrue(texts.toString(), texts.contains("加好友"));
        assertEquals("1", backend.requests("service/game/encounter").get(0).params.get("page"));
        // "加好友" can be read: its colour is not the fill of the background the adapter gives it
        android.widget.TextView add = rowWith(screen.getListView(), "Mira").findViewById(R.id.list_item_game_chance_add_friend_tv);
        android.content.res.ColorStateList fill = ((android.graphics.drawable.GradientDrawable) add.getBackground()).getColor();
        assertTrue(fill == null || fill.getDefaultColor() != add.getCurrentTextColor());

        // a row tap opens the chat with the encounter
        rowWith(screen.getListView(), "Mira").performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u9", chat.getStringExtra("friend_uid"));
        assertEquals("e7", chat.getStringExtra("game_chance_id"));

        // a first visit shows the guide; its button dismisses it for good
        Screens.tap(screen.findViewById(R.id.holder_game_chance_ll));
        assertEquals("1", SPUtil.getString("game_chance_guide", "0"));
        assertTrue(!screen.findViewById(R.id.holder_game_chance_ll).isShown());
    }

    private static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }
}
