package com.syroria.app.activity.gamesearch;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game search shows the hot words, searches the typed keyword, lists the results and keeps it in the history. */
public class GameSearchActivityTest extends AppTestBase {

    @Test
    public void searchesTheTypedKeywordAndListsTheResults() throws Exception {
        backend.putOld("service/game/searchindex", new JSONObject().put("hot", new JSONArray().put("Snake").put("Chess")));
        backend.putOld("service/game/search", new JSONObject()
                .put("result", new JSONArray().put(new JSONObject().put("flag", "g1").put("name", "Snake Duel")
                        .put("type", "1").put("player", "12")))
                .put("recommend", new JSONArray()));
        // the all-games screen's search button: GameSearchActivity.start(self, GameSearchActivity.class)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GameSearchActivity.start(caller, GameSearchActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GameSearchActivity screen = Robolectric.buildActivity(GameSearchActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Chess"));

        // the field fills the search box and shows its hint: a finger in the middle of the box reaches it
        EditText field = screen.findViewById(R.id.custom_search_edit_text);
        assertEquals("搜索", String.valueOf(field.getHint()));
        assertTrue(field.getWidth() > screen.findViewById(R.id.search_et).getWidth() / 2);
        Screens.tap(field);
        field.setText("Snake");
        Screens.tap(screen.findViewById(R.id.search_activity_confirm));
        waitFor(() -> Screens.texts(screen).contains("Snake Duel"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("找到1个结果"));
        assertTrue(texts.toString(), texts.contains("12对在玩"));
        assertEquals("Snake", backend.requests("service/game/search").get(0).params.get("keyword"));
        assertTrue(SPUtil.getString("game_search_history_data", "").contains("Snake"));

        // a search with no result recommends games; the next search's results replace them
        backend.putOld("service/game/search", new JSONObject().put("result", new JSONArray())
                .put("recommend", new JSONArray().put(new JSONObject().put("flag", "g9").put("name", "Chess Duel")
                        .put("type", "1").put("player", "3"))));
        ((EditText) screen.findViewById(R.id.custom_search_edit_text)).setText("Zzz");
        screen.findViewById(R.id.search_activity_confirm).performClick();
        waitFor(() -> Screens.texts(screen).contains("Chess Duel"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("没有找到相关游戏"));
        backend.putOld("service/game/search", new JSONObject().put("result", new JSONArray().put(new JSONObject()
                .put("flag", "g1").put("name", "Snake Duel").put("type", "1").put("player", "12"))).put("recommend", new JSONArray()));
        ((EditText) screen.findViewById(R.id.custom_search_edit_text)).setText("Snake");
        screen.findViewById(R.id.search_activity_confirm).performClick();
        waitFor(() -> Screens.texts(screen).contains("Snake Duel") && !Screens.texts(screen).contains("Chess Duel"));
    }
}
