package com.syroria.app.activity.gameDetails;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two-player game list shows the served games; tapping a tile asks for that game's detail. */
public class GameDetailsActivityTest extends AppTestBase {

    @Test
    public void listsTheTwoPlayerGamesAndATapFetchesTheGame() throws Exception {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        backend.putOld("service/index/gethome", new JSONObject().put("duoGame", new JSONArray()
                .put(new JSONObject().put("flag", "g1").put("name", "Snake Duel").put("type", "1").put("player", "12"))
                .put(new JSONObject().put("flag", "g2").put("name", "Word Chain").put("type", "3").put("player", "7"))));
        // nothing in the program opens it: the intent its own start builds
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailsActivity.start(caller, GameDetailsActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GameDetailsActivity screen = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Snake Duel"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("双人/单人游戏"));
        assertTrue(texts.toString(), texts.contains("12对在玩"));
        assertTrue(texts.toString(), texts.contains("Word Chain"));
        assertTrue(texts.toString(), texts.contains("7人在玩"));

        // a tap on the first tile asks for that game's detail
        screen.getListView().findViewById(R.id.list_item_duo_game_ll).performClick();
        waitFor(() -> !backend.requests("service/index/gamedetail").isEmpty());
        assertEquals("g1", backend.requests("service/index/gamedetail").get(0).params.get("flag"));
    }

    /** A pull to refresh shows the list the service now holds. */
    @Test
    public void aPullToRefreshShowsTheNewList() throws Exception {
        backend.putOld("service/index/gethome", new JSONObject().put("duoGame", new JSONArray()
                .put(new JSONObject().put("flag", "g1").put("name", "Snake Duel").put("type", "1").put("player", "12"))));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailsActivity.start(caller, GameDetailsActivity.class);
        GameDetailsActivity screen = Robolectric.buildActivity(GameDetailsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Snake Duel"));

        JSONArray games = new JSONArray();
        for (String name : new String[]{"Tank Clash", "Word Chain", "Pong", "Kite Race"}) {
            games.put(new JSONObject().put("flag", name).put("name", name).put("type", "3").put("player", "4"));
        }
        backend.putOld("service/index/gethome", new JSONObject().put("duoGame", games));
        screen.onRefresh();
        waitFor(() -> Screens.texts(screen).contains("Kite Race"));
        assertTrue(Screens.texts(screen).contains("Tank Clash"));
    }
}
