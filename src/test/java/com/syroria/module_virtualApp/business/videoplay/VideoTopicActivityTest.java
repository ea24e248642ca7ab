package com.syroria.module_virtualApp.business.videoplay;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /special/detail shows the topic's header and its games with their videos and ratings. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class VideoTopicActivityTest extends AppTestBase {

    private JSONObject game(int id, String name, int rate) throws Exception {
        return new JSONObject().put("game_info", new JSONObject().put("id", id).put("appname", name)
                .put("packag", "com.example.v" + id).put("downurl", "")
                .put("video", new JSONObject().put("url", backend.url() + "/files/v" + id + ".mp4").put("img", ""))
                .put("evaluation", new JSONObject().put("rate", rate)));
    }

    @Test
    public void showsTheTopicAndItsGames() throws Exception {
        backend.putList("android/game/v1.0/special.html",
                new JSONObject().put("info", new JSONObject().put("title", "Summer picks").put("img", backend.url() + "/files/banner.png")
                        .put("info", "Games for long days").put("color", "#14383b")),
                "data", new JSONArray().put(game(21, "Sand Racer", 75)).put(game(22, "Tide Pool", 30)));
        HomeActivityTest.agree();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/special/detail").withInt("id", 5).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(VideoTopicActivity.class.getName(), started.getComponent().getClassName());
        VideoTopicActivity screen = Robolectric.buildActivity(VideoTopicActivity.class, started).setup().get();

        try {
            waitFor(() -> Screens.texts(screen).contains("Tide Pool"));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + Screens.texts(screen) + ", requests: " + backend.requests("android/game/v1.0/special.html").size());
        }
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("Games for long days"));
        assertTrue(shown.toString(), shown.indexOf("Sand Racer") < shown.indexOf("Tide Pool"));
        assertTrue(shown.toString(), shown.contains("75"));
        assertEquals("5", backend.requests("android/game/v1.0/special.html").get(0).params.get("id"));
    }
}
