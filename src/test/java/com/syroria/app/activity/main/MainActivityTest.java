package com.syroria.app.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.fragment.index.index.IndexFragment;
import com.syroria.app.fragment.index.topList.TopListFragment;
import com.syroria.app.fragment.index.card.PageCardFragment;
import com.syroria.app.fragment.index.friend.FriendFragment;
import com.syroria.app.fragment.index.mine.MineFragment;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.host.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensWithFiveTabsAndATabTapSwitchesThePage() throws Exception {
        // the index tab's home list: one game in each section
        backend.putOld("service/index/home", new JSONObject()
                .put("specialGame", new JSONObject().put("pic", ""))
                .put("multi", new JSONArray().put(new JSONArray().put(game("Word Chain", "g1"))))
                .put("double", new JSONArray().put(game("Twin Racers", "g2")))
                .put("single", new JSONArray().put(game("Star Lanes", "g3")))
                .put("h5", new JSONArray().put(game("Tile Drop", "g4")))
                .put("multiCount", "1").put("doubleCount", "1").put("singleCount", "1").put("h5Count", "1")
                .put("menu", new JSONArray()));
        // as the older splash screen does, from an Activity
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(caller, MainActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> !backend.requests("service/index/home").isEmpty());

        int[] tabs = {R.id.tab_rb_index, R.id.tab_rb_appoint, R.id.tab_rb_friend_circle, R.id.tab_rb_top_list, R.id.tab_rb_mine};
        for (int tab : tabs) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        Fragment index = main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        assertTrue(index instanceof IndexFragment);
        waitFor(() -> hasText(index.getView(), "Star Lanes"));
        assertEquals(MainActivity.TAB_INDEX, main.getCurrentTab());

        // each tab tap shows its page and hides the one before
        Class<?>[] pages = {IndexFragment.class, PageCardFragment.class, FriendFragment.class, TopListFragment.class, MineFragment.class};
        Fragment previous = index;
        for (int tab : new int[]{MainActivity.TAB_TOP_LIST, MainActivity.TAB_CARD, MainActivity.TAB_FRIEND_CIRCLE, MainActivity.TAB_MINE}) {
            main.findViewById(tabs[tab]).performClick();
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("main_tab_" + tab) != null);
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + tab);
            assertTrue(pages[tab].isInstance(page));
            assertEquals(tab, main.getCurrentTab());
            assertTrue(page.isVisible());
            assertFalse(previous.isVisible());
            previous = page;
        }

        // the post button is on screen: not signed in, a tap asks for the login that then posts
        while (shadowOf(main).getNextStartedActivity() != null) ;
        View post = main.findViewById(R.id.tab_postTrends);
        assertTrue(post.isShown());
        post.performClick();
        assertEquals(ActionHelper.LOGIN_ACTION_POST_TRENDS, shadowOf(main).getNextStartedActivity().getIntExtra("action", 0));
    }

    /** A home screen the system re-creates keeps one page a tab, and only the checked tab's page shows. */
    @Test
    public void aRecreatedHomeScreenKeepsOnePageATab() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_rb_mine).performClick();
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        int index = 0, mine = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if ("main_tab_0".equals(f.getTag())) index++;
            if ("main_tab_4".equals(f.getTag())) mine++;
        }
        assertEquals(1, index);
        assertEquals(1, mine);
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + main.getCurrentTab());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("main_tab_")) assertEquals(f == shown, f.isVisible());
        }
    }

    private static JSONObject game(String name, String flag) throws Exception {
        return new JSONObject().put("name", name).put("flag", flag).put("pic", "").put("player", "12");
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
