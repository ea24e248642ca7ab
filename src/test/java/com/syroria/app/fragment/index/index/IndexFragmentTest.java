package com.syroria.app.fragment.index.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.appointment.AppointmentActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexFragmentTest extends AppTestBase {

    @Test
    public void showsTheFeedAndAGameTapAsksForTheGameAndTheEntryOpensItsScreen() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/index/home", home());
        // not the first start: the served banner shows
        SPUtil.setString(IndexHolder.FIRST_LOAD_BANNER, "0");
        backend.putOld("service/operate/banners", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", "b1").put("pic", "").put("title", "Spring").put("url", "").put("url_type", ""))));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(caller, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        Fragment index = main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        assertTrue(index instanceof IndexFragment);
        waitFor(() -> Screens.texts(index.getView()).contains("Twin Racers"));

        // the banner's close button closes it for good
        View banner = index.getView().findViewById(R.id.convenient_banner_rl);
        waitFor(banner::isShown);
        Screens.tap(index.getView().findViewById(R.id.close_convenient_banner));
        assertTrue(!banner.isShown());
        assertEquals(IndexHolder.MAX_BANNER_SHOW_COUNT, SPUtil.getInt(IndexHolder.BANNER_SHOW_COUNT + "b1", 0));

        List<String> texts = Screens.texts(index.getView());
        assertTrue(textView(index.getView(), "Star Lanes") != null);
        assertTrue(texts.toString(), texts.contains("Play Dates"));

        // a game tap asks the service for the game's details, by its flag
        View name = textView(index.getView(), "Twin Racers");
        View item = (View) name.getParent();
        while (item.findViewById(R.id.list_item_duo_game_iv) == null) item = (View) item.getParent();
        // no download yet: the game shows no download shade
        assertTrue(!item.findViewById(R.id.list_item_duo_game_shadow_loading_view).isShown());
        // the H5 grid's game, at the list's end, starts unshaded too
        android.widget.ListView list = index.getView().findViewById(R.id.list_view);
        list.setSelection(list.getCount() - 1);
        waitFor(() -> textView(index.getView(), "Hop") != null);
        View h5 = textView(index.getView(), "Hop");
        while (h5.findViewById(R.id.list_item_duo_game_shadow_loading_view) == null) h5 = (View) h5.getParent();
        assertTrue(!h5.findViewById(R.id.list_item_duo_game_shadow_loading_view).isShown());
        item.findViewById(R.id.list_item_duo_game_iv).performClick();
        waitFor(() -> !backend.requests("service/index/gamedetail").isEmpty());
        assertEquals("g2", backend.requests("service/index/gamedetail").get(0).params.get("flag"));

        // the "11" entry opens the play-together screen
        shadowOf(main).clearNextStartedActivities();
        View entry = textView(index.getView(), "Play Dates");
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the footer's avatar stands clear of the post button
    public void inAuditModeTheFlowerFooterOpensItsPlayersPage() throws Exception {
        backend.putOld("service/index/home", home().put("audit", new JSONObject().put("needAudit", true)
                .put("flower", new JSONObject().put("uid", "u9").put("nickname", "Rosa Vey").put("avatar", "").put("sex", "2"))
                .put("voice", new JSONObject().put("hasNext", false).put("list", new JSONArray()))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Screens.texts(main).contains("Rosa Vey"));
        Screens.tap(Screens.scrollTo(main.findViewById(R.id.index_auditing_footer_iv_rl)));
        assertEquals(PlayerHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A refresh whose answer holds no audit block leaves audit mode: its flower footer goes. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRefreshWithoutAnAuditBlockLeavesAuditMode() throws Exception {
        backend.putOld("service/index/home", home().put("audit", new JSONObject().put("needAudit", true)
                .put("flower", new JSONObject().put("uid", "u9").put("nickname", "Rosa Vey").put("avatar", "").put("sex", "2"))
                .put("voice", new JSONObject().put("hasNext", false).put("list", new JSONArray()))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Screens.texts(main).contains("Rosa Vey"));

        backend.putOld("service/index/home", home());
        ((IndexFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0")).onRefresh();
        waitFor(() -> !Screens.texts(main).contains("Rosa Vey"));
    }

    private static JSONObject home() throws Exception {
        return new JSONObject()
                .put("specialGame", new JSONObject().put("pic", ""))
                .put("multi", new JSONArray())
                .put("double", new JSONArray().put(game("Twin Racers", "g2")))
                .put("single", new JSONArray().put(game("Star Lanes", "g3")))
                .put("h5", new JSONArray().put(game("Hop", "h1")))
                .put("multiCount", "0").put("doubleCount", "1").put("singleCount", "1").put("h5Count", "0")
                .put("menu", new JSONArray().put(new JSONObject().put("title", "Play Dates").put("icon", "").put("type", "11")));
    }

    private static JSONObject game(String name, String flag) throws Exception {
        return new JSONObject().put("name", name).put("flag", flag).put("pic", "").put("player", "12");
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
