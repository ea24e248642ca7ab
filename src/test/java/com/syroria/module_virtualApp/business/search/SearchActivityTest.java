package com.syroria.module_virtualApp.business.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_virtualApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * /virtualApp/search shows the hot games and tags; typing shows the suggestions for the word, searching
 * shows its results, and a search with no results shows the empty page with the hot games.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class SearchActivityTest extends AppTestBase {
    static final String HOT = "android/game/v2.0/search-hotWords.html";
    static final String SUGGEST = "android/game/v2.0/search-suggest.html";
    static final String SEARCH = "android/game/v2.0/search.html";

    static JSONObject game(int id, String name) throws Exception {
        return new JSONObject().put("id", id).put("appname", name).put("packag", "com.example.s" + id).put("icopath", "")
                .put("tags", new JSONArray().put(new JSONObject().put("id", 9).put("name", "Casual")));
    }

    private SearchActivity open() throws Exception {
        backend.put(HOT, new JSONObject()
                .put("hotGame", new JSONArray().put(new JSONObject().put("game", game(11, "Moon Farm"))))
                .put("tagList", new JSONArray().put(new JSONObject().put("id", 3).put("name", "Puzzle"))));
        HomeActivityTest.agree();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/virtualApp/search").withString("searchHint", "farm").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        try {
            waitFor(() -> Screens.texts(screen).contains("Moon Farm") && Screens.texts(screen).contains("Puzzle"));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + Screens.texts(screen) + ", requests: " + backend.requests(HOT).size());
        }
        return screen;
    }

    @Test
    public void typingShowsSuggestionsAndSearchingShowsResults() throws Exception {
        SearchActivity screen = open();
        EditText box = screen.findViewById(R.id.etSearch);
        assertEquals("farm", box.getHint().toString());

        backend.put(SUGGEST, new JSONObject()
                .put("data", new JSONArray().put(game(21, "Block Drop")).put(new JSONObject().put("id", 22).put("appname", "Block Party")))
                .put("otherItem", new JSONArray().put(new JSONObject().put("id", 3).put("title", "Puzzle"))));
        box.setText("Block");
        try {
            waitFor(() -> Screens.texts(screen).contains("Block Party"));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + Screens.texts(screen) + ", requests: " + backend.requests(SUGGEST).size());
        }
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.List.of("Block Drop", "Puzzle 分类")));
        assertEquals("Block", backend.requests(SUGGEST).get(0).params.get("word"));

        backend.putList(SEARCH, new JSONObject().put("count", 2), "data",
                new JSONArray().put(game(31, "Block Tower")).put(game(32, "Block Bay")));
        screen.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> Screens.texts(screen).contains("Block Bay"));
        assertTrue(Screens.texts(screen).contains("Block Tower"));
        assertEquals("Block", backend.requests(SEARCH).get(0).params.get("word"));
    }

    @Test
    public void aSearchWithNoResultsShowsTheEmptyPage() throws Exception {
        SearchActivity screen = open();
        backend.put(SUGGEST, new JSONObject().put("data", new JSONArray()));
        backend.putList(SEARCH, new JSONObject().put("count", 0), "data", new JSONArray());
        EditText box = screen.findViewById(R.id.etSearch);
        box.setText("zzz");
        // no suggestions: the default page comes back
        waitFor(() -> screen.findViewById(R.id.fragment_default).isShown());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = screen.findViewById(R.id.fragment_result_empty);
        waitFor(() -> empty.isShown() && Screens.texts(empty).contains("Moon Farm"));
        assertEquals("zzz", backend.requests(SEARCH).get(0).params.get("word"));
    }
}
