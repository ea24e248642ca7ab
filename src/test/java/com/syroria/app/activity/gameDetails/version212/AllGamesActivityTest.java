package com.syroria.app.activity.gameDetails.version212;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.gameDetails.version212.doubleSingleH5.DosFragment;
import com.syroria.app.activity.gameDetails.version212.multiGames.AllGameMultiAdapter;
import com.syroria.app.activity.gamesearch.GameSearchActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The all-games screen shows the served double and single games under its tabs. */
public class AllGamesActivityTest extends AppTestBase {

    @Test
    public void showsTheServedGamesUnderTheTabs() throws Exception {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        JSONObject all = new JSONObject()
                .put("double", new JSONArray().put(new JSONObject().put("flag", "d1").put("name", "Duel").put("type", "1")))
                .put("single", new JSONArray().put(new JSONObject().put("flag", "s1").put("name", "Solo").put("type", "3")))
                .put("multi", new JSONArray());
        backend.putOld("service/game/getList", new JSONObject().put("all", all).put("h5_new", new JSONArray().put(new JSONObject().put("name", "H5")
                .put("list", new JSONArray().put(new JSONObject().put("flag", "h1").put("name", "Hop").put("type", "4"))))));

        // the task screens open it with the tab to show (go_tabs)
        Intent intent = new Intent().putExtra(AllGamesActivity.GO_TABS, AllGamesActivity.MULTI);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AllGamesActivity.start(caller, intent, AllGamesActivity.class);
        AllGamesActivity screen = Robolectric.buildActivity(AllGamesActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Duel"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("Solo"));
        // no game downloads yet: no cell shows the download shade
        assertTrue(!screen.findViewById(R.id.list_item_duo_game_shadow_loading_view).isShown());
        // the H5 grid's game, at the list's end, starts unshaded too
        android.widget.ListView list = screen.getWindow().getDecorView().findViewById(R.id.list_view);
        list.setSelection(list.getCount() - 1);
        waitFor(() -> textView(screen.getWindow().getDecorView(), "Hop") != null);
        View h5 = textView(screen.getWindow().getDecorView(), "Hop");
        while (h5.findViewById(R.id.list_item_duo_game_shadow_loading_view) == null) h5 = (View) h5.getParent();
        assertTrue(!h5.findViewById(R.id.list_item_duo_game_shadow_loading_view).isShown());
        assertTrue(backend.requests("service/game/getList").size() == 1);

        // the search button opens the game search
        Screens.tap(screen.findViewById(R.id.search_tv));
        assertEquals(GameSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The single-games page heads its grid with the number of served single games. */
    @Test
    public void theSingleGamesPageCountsTheServedGames() throws Exception {
        JSONObject all = new JSONObject().put("double", new JSONArray()).put("single", new JSONArray()).put("multi", new JSONArray());
        backend.putOld("service/game/getList", new JSONObject().put("all", all)
                .put("single", new JSONArray().put(new JSONObject().put("flag", "s1").put("name", "Solo"))
                        .put(new JSONObject().put("flag", "s2").put("name", "Pair"))));
        AllGamesActivity host = Robolectric.buildActivity(AllGamesActivity.class).setup().get();
        DosFragment page = new DosFragment(DosFragment.SINGLE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.onRefresh();
        waitFor(() -> backend.requests("service/game/getList").size() == 2 && page.getListView().getAdapter() != null);
        TextView count = page.getView().findViewById(R.id.holder_dos_fragment_count_tv);
        assertEquals("2", count.getText().toString());
    }

    /** A double-games page rebuilt with its recreated activity still heads its grid as the double games. */
    @Test
    public void aDoubleGamesPageKeepsItsTypeWhenTheActivityIsRecreated() {
        ActivityController<AllGamesActivity> controller = Robolectric.buildActivity(AllGamesActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DosFragment(DosFragment.DOUBLE), "dos").commitNow();
        controller.recreate();
        DosFragment page = (DosFragment) controller.get().getSupportFragmentManager().findFragmentByTag("dos");
        TextView kind = page.getView().findViewById(R.id.holder_dos_fragment_singleOrDouble_tv);
        assertEquals("个对战游戏", kind.getText().toString());
    }

    /** Download progress for a multiplayer game row not drawn since the list changed is skipped. */
    @Test
    public void progressForAnUndrawnMultiplayerRowIsSkipped() {
        AllGameMultiAdapter adapter = new AllGameMultiAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        adapter.notifyAnim(0.5f, 0);
        adapter.errorLoading(0);
    }

    private static View textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
