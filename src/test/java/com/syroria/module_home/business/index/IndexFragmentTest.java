package com.syroria.module_home.business.index;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.module_home.R;
import com.syroria.module_home.business.HomeActivity;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import app.gamedetail.ControllerPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w411dp-h2000dp")
public class IndexFragmentTest extends AppTestBase {
    static final String INDEX = "android/game/v2.0.1/index.html";
    static final String GROUP = "android/game/v1.0/index-groupGame.html";
    static final String RELATE = "android/player/v1.1/gameRelate-index.html";

    static JSONObject game(int id, String name) throws Exception {
        return new JSONObject().put("id", id).put("appname", name).put("packag", "pkg.g" + id).put("icopath", "");
    }

    static JSONObject row(int tagId, String title, int gameId, String name) throws Exception {
        return new JSONObject().put("tag_id", tagId).put("home_tag_title", title).put("home_tag_more", 1)
                .put("game", game(gameId, name));
    }

    private static IndexFragment indexOf(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        return (IndexFragment) ((ControllerPagerAdapter) pager.getAdapter()).getItem(0);
    }

    private static List<String> shown(IndexFragment f) {
        View v = f.getView();
        return Screens.texts(v);
    }

    @Test
    public void indexShowsGroupsGamesAndDailyTweets() throws Exception {
        JSONArray rows = new JSONArray()
                .put(row(1, "Puzzle Picks", 11, "Block Tower")).put(row(1, "Puzzle Picks", 12, "Color Lines"))
                .put(row(2, "Racing Hits", 21, "Turbo Lane"));
        backend.putList(INDEX, new JSONObject(), "data", rows);
        backend.put(RELATE, new JSONObject().put("dateline", 1700000000L).put("guessLike", new JSONArray()
                .put(new JSONObject().put("game_info", game(31, "Moon Farm"))
                        .put("rec_info", new JSONObject().put("ext", new JSONObject().put("title", "Calm farming"))))));

        IndexFragment index = indexOf(HomeActivityTest.openHome());
        waitFor(() -> shown(index).contains("Turbo Lane"));
        List<String> texts = shown(index);
        assertTrue(texts.toString(), texts.containsAll(List.of("Puzzle Picks", "Block Tower", "Color Lines", "Racing Hits")));
        // the first page asks with startKey/n written into the path
        assertEquals("60", backend.requests(INDEX).get(0).params.get("n"));
        waitFor(() -> shown(index).contains("Moon Farm"));
        assertTrue(shown(index).contains("Calm farming"));
    }

    @Test
    public void lastGroupLoadsAfterTheIndexPages() throws Exception {
        backend.putList(INDEX, new JSONObject().put("last_group_id", 9)
                        .put("suggestWords", new JSONArray().put(new JSONObject().put("word", "farm"))),
                "data", new JSONArray().put(row(1, "Puzzle Picks", 11, "Block Tower")));
        backend.putList(GROUP, new JSONObject().put("group", new JSONObject().put("title", "More To Play")),
                "data", new JSONArray().put(new JSONObject().put("game", game(41, "Star Miner"))));
        IndexFragment index = indexOf(HomeActivityTest.openHome());
        waitFor(() -> shown(index).contains("Star Miner"));
        assertTrue(shown(index).contains("More To Play"));
        assertEquals("9", backend.requests(GROUP).get(0).params.get("groupId"));
    }

    @Test
    public void noGroupPageWhenLastGroupIdIsZero() throws Exception {
        backend.putList(INDEX, new JSONObject().put("last_group_id", 0)
                        .put("suggestWords", new JSONArray().put(new JSONObject().put("word", "farm"))),
                "data", new JSONArray().put(row(1, "Puzzle Picks", 11, "Block Tower")));
        backend.putList(GROUP, new JSONObject(), "data", new JSONArray().put(new JSONObject().put("game", game(41, "Star Miner"))));
        IndexFragment index = indexOf(HomeActivityTest.openHome());
        waitFor(() -> shown(index).contains("Block Tower"));
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue(backend.requests(GROUP).isEmpty());
        assertFalse(shown(index).contains("Star Miner"));
    }

    @Test
    public void failingIndexShowsFailPage() {
        IndexFragment index = indexOf(HomeActivityTest.openHome());
        waitFor(() -> index.getView().findViewById(com.syroria.lib_support.R.id.failMsg) != null);
        assertTrue(index.getView().findViewById(com.syroria.lib_support.R.id.failMsg).isShown());
        assertFalse(shown(index).contains("Puzzle Picks"));
    }

    @Test
    public void emptyIndexShowsEmptyPage() throws Exception {
        backend.putList(INDEX, new JSONObject(), "data", new JSONArray());
        IndexFragment index = indexOf(HomeActivityTest.openHome());
        waitFor(() -> index.getView().findViewById(com.syroria.lib_support.R.id.emptyTip) != null);
        assertTrue(shown(index).contains("无数据哦"));
    }
}
