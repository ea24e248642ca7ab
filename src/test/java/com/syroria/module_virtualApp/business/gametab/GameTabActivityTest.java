package com.syroria.module_virtualApp.business.gametab;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_virtualApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.gamedetail.Router;
import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /virtualApp/gameTab shows the tags in its sidebar and the games of the tag it was opened with;
 * a tag picked in the sidebar shows its own games. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class GameTabActivityTest extends AppTestBase {
    static final String TAG = "android/game/v1.0/tag.html";

    static JSONObject game(int id, String name) throws Exception {
        return new JSONObject().put("home_tag_logo_icon_tag", "")
                .put("game", new JSONObject().put("id", id).put("appname", name).put("packag", "com.example.t" + id).put("icopath", ""));
    }

    @Test
    public void showsTheTagsAndTheGamesOfTheOpenedTag() throws Exception {
        backend.putList(TAG, new JSONObject()
                        .put("sidebar", new JSONArray().put(new JSONObject().put("id", 3).put("name", "Puzzle"))
                                .put(new JSONObject().put("id", 4).put("name", "Racing")))
                        .put("info", new JSONObject().put("id", 3).put("name", "Puzzle")),
                "data", new JSONArray().put(game(31, "Block Drop")).put(game(32, "Word Maze")));
        HomeActivityTest.agree();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/virtualApp/gameTab").withInt("gameTabId", 3).withString("gameTabName", "Puzzle").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GameTabActivity.class.getName(), started.getComponent().getClassName());
        GameTabActivity screen = Robolectric.buildActivity(GameTabActivity.class, started).setup().get();

        try {
            waitFor(() -> Screens.texts(screen).contains("Word Maze"));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + Screens.texts(screen) + ", requests: " + backend.requests(TAG).size());
        }
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("Puzzle") && shown.contains("Racing"));
        assertTrue(shown.toString(), shown.indexOf("Block Drop") < shown.indexOf("Word Maze"));
        assertEquals("3", backend.requests(TAG).get(0).params.get("id"));

        // another tag in the sidebar: its page asks for that tag's games
        backend.putList(TAG, new JSONObject(), "data", new JSONArray().put(game(41, "Turbo Lane")));
        RecyclerView tabs = screen.findViewById(R.id.rvTab);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> Screens.texts(screen).contains("Turbo Lane"));
        List<BackendStandIn.Request> sent = backend.requests(TAG);
        assertEquals("4", sent.get(sent.size() - 1).params.get("id"));
    }
}
