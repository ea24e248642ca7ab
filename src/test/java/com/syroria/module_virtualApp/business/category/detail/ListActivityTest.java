package com.syroria.module_virtualApp.business.category.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_virtualApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** /virtualApp/categoryDetail shows the paged games of one group under the group's title. */
public class ListActivityTest extends AppTestBase {

    private static JSONObject game(int id, String name) throws Exception {
        return new JSONObject().put("group_logo_icon_tag", "")
                .put("game", new JSONObject().put("id", id).put("appname", name).put("packag", "com.example.g" + id).put("icopath", ""));
    }

    @Test
    public void showsTheGroupsGamesUnderItsTitle() throws Exception {
        backend.putList("android/game/v1.0/index-groupGame.html",
                new JSONObject().put("group", new JSONObject().put("title", "Puzzle games")),
                "data", new JSONArray().put(game(11, "Block Drop")).put(game(12, "Word Maze")).put(game(13, "Tile Link")));
        HomeActivityTest.agree();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/virtualApp/categoryDetail").withString("categoryId", "7").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ListActivity.class.getName(), started.getComponent().getClassName());
        ListActivity screen = Robolectric.buildActivity(ListActivity.class, started).setup().get();

        try {
            waitFor(() -> Screens.texts(screen).contains("Tile Link") && Screens.texts(screen).contains("Puzzle games"));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + Screens.texts(screen) + ", requests: " + backend.requests("android/game/v1.0/index-groupGame.html").size());
        }
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.indexOf("Block Drop") < shown.indexOf("Word Maze"));
        assertTrue(shown.indexOf("Word Maze") < shown.indexOf("Tile Link"));
        assertEquals("7", backend.requests("android/game/v1.0/index-groupGame.html").get(0).params.get("groupId"));
    }
}
