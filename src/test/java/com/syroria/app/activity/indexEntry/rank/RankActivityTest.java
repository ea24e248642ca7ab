package com.syroria.app.activity.indexEntry.rank;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.SlideViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The praise rank, opened on the women's tab as the index page's rank entry does for a woman: the top three of now head the page; its flower tab; the board tabs and #1's avatar are tapped by finger. */
public class RankActivityTest extends AppTestBase {

    @Test
    public void womenTabShowsTheRankOfNow() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        JSONArray list = new JSONArray();
        String[] names = {"Ada", "Bea", "Cleo", "Dora", "Eve"};
        for (int i = 0; i < names.length; i++) {
            list.put(new JSONObject().put("uid", "50" + i).put("nickname", names[i]).put("avatar", "")
                    .put("rank", String.valueOf(i + 1)).put("num", String.valueOf(90 - i)).put("day", "1")
                    .put("hasPraise", false));
        }
        backend.putOld("service/usercard/praisetop", new JSONObject().put("list", list));
        JSONArray yesterday = new JSONArray();
        for (String name : new String[]{"Gia", "Hel", "Ines"}) {
            yesterday.put(new JSONObject().put("uid", "6" + name).put("nickname", name).put("avatar", "")
                    .put("flower", "9").put("rank", String.valueOf(yesterday.length() + 1)));
        }
        backend.putOld("service/flower/top", new JSONObject().put("all", new JSONArray()).put("yesterday", yesterday));
        backend.putOld("service/flower/famous", new JSONObject().put("list", new JSONArray().put(new JSONObject()
                .put("uid", "600").put("nickname", "Faye").put("avatar", "").put("day", "3"))));

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("tab", 1);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, intent).setup().get();

        waitFor(() -> find(rank.getWindow().getDecorView(), "Cleo") != null);
        assertNotNull(find(rank.getWindow().getDecorView(), "Ada"));
        assertNotNull(find(rank.getWindow().getDecorView(), "今日获赞：90"));
        boolean askedWomen = false;
        for (backend.BackendStandIn.Request r : backend.requests("service/usercard/praisetop")) {
            askedWomen |= "2".equals(r.params.get("sex")) && "1".equals(r.params.get("type"));
        }
        assertTrue(askedWomen);

        // a finger on #1's avatar opens the player
        android.support.v4.app.Fragment womenTab = null;
        for (android.support.v4.app.Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.syroria.app.activity.indexEntry.rank.woman.WomanRankFragment) womenTab = f;
        }
        View now = null;
        for (android.support.v4.app.Fragment c : womenTab.getChildFragmentManager().getFragments()) {
            if (c instanceof com.syroria.app.activity.indexEntry.rank.woman.WomanNowRankFragment) now = c.getView();
        }
        Screens.drawn(rank);
        Screens.tap(now.findViewById(R.id.rank_no_1_iv));
        Intent player = org.robolectric.Shadows.shadowOf(rank).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("500", player.getStringExtra(PlayerHomeActivity.USER_ID));

        // the flower tab, tapped by finger: yesterday's top (the first heads the page, the others fill the grid) and the hall of fame
        SlideViewPager boards = rank.findViewById(R.id.fragment_rank_view_pager);
        Screens.tap(rank.findViewById(R.id.fragment_flower_tv));
        assertEquals(0, boards.getCurrentItem());
        Screens.drawn(rank);
        rank.findViewById(R.id.holder_flows_yes_tv).performClick();
        waitFor(() -> find(rank.getWindow().getDecorView(), "Ines") != null);
        rank.findViewById(R.id.holder_flows_hof_tv).performClick();
        waitFor(() -> find(rank.getWindow().getDecorView(), "Faye") != null);

        // the women's tab strip holds its tabs: a tab is tapped on screen, and the
        // no-network event hides the strip with its tabs; the women's board is tapped back first
        Screens.tap(rank.findViewById(R.id.fragment_woman_tv));
        Screens.drawn(rank);
        View women = womenTab.getView();
        Screens.tap(women.findViewById(R.id.holder_flows_yes_tv));
        de.greenrobot.event.EventBus.getDefault().post(new com.syroria.app.event.BaseEvent("no_wifi"));
        assertTrue(!women.findViewById(R.id.holder_flows_yes_tv).isShown());
    }

    /** The men's board; its yesterday page, swiped back to after the tab strip faded out, brings the strip back. */
    @Test
    public void menYesterdayPageSelectedAgainBringsBackTheTabStrip() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        JSONArray list = new JSONArray();
        for (int i = 0; i < 30; i++) {
            list.put(new JSONObject().put("uid", "5" + i).put("nickname", "Man" + i).put("avatar", "")
                    .put("rank", String.valueOf(i + 1)).put("num", "9").put("day", "1").put("hasPraise", false));
        }
        backend.putOld("service/usercard/praisetop", new JSONObject().put("list", list));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("tab", 2);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        com.syroria.app.activity.indexEntry.rank.man.ManRankFragment men = null;
        for (android.support.v4.app.Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.syroria.app.activity.indexEntry.rank.man.ManRankFragment) men = (com.syroria.app.activity.indexEntry.rank.man.ManRankFragment) f;
        }
        View board = men.getView();
        View strip = board.findViewById(R.id.fragment_man_rank_tab_ll);
        Screens.drawn(rank);
        // the yesterday page loads when first selected
        Screens.tap(board.findViewById(R.id.holder_flows_yes_tv));
        View yesPage = null, nowPage = null;
        for (android.support.v4.app.Fragment c : men.getChildFragmentManager().getFragments()) {
            if (c instanceof com.syroria.app.activity.indexEntry.rank.man.ManYesRankFragment) yesPage = c.getView();
            if (c instanceof com.syroria.app.activity.indexEntry.rank.man.ManNowRankFragment) nowPage = c.getView();
        }
        View yes = yesPage;
        waitFor(() -> find(yes, "Man5") != null);
        Screens.tap(board.findViewById(R.id.holder_flows_now_tv));
        // the now page, scrolled down, fades the strip out; the pager is swiped back to yesterday's page
        android.widget.ListView nowList = nowPage.findViewById(R.id.rank_list_view);
        nowList.setSelectionFromTop(3, -10);
        Screens.drawn(rank);
        assertTrue(!strip.isShown());
        men.getFragmentFlowerRankViewPager().setCurrentItem(1);
        Screens.drawn(rank);
        assertTrue(strip.isShown());
    }

    /** A finger swiping leftwards from #1's avatar turns the women's board to yesterday's page. */
    @Test
    public void aSwipeFromTheTopAvatarTurnsTheBoard() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        JSONArray list = new JSONArray();
        for (int i = 0; i < 5; i++) {
            list.put(new JSONObject().put("uid", "50" + i).put("nickname", "Woman" + i).put("avatar", "")
                    .put("rank", String.valueOf(i + 1)).put("num", "9").put("day", "1").put("hasPraise", false));
        }
        backend.putOld("service/usercard/praisetop", new JSONObject().put("list", list));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("tab", 1);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        waitFor(() -> find(rank.getWindow().getDecorView(), "Woman2") != null);
        com.syroria.app.activity.indexEntry.rank.woman.WomanRankFragment women = null;
        for (android.support.v4.app.Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.syroria.app.activity.indexEntry.rank.woman.WomanRankFragment) women = (com.syroria.app.activity.indexEntry.rank.woman.WomanRankFragment) f;
        }
        View now = null;
        for (android.support.v4.app.Fragment c : women.getChildFragmentManager().getFragments()) {
            if (c instanceof com.syroria.app.activity.indexEntry.rank.woman.WomanNowRankFragment) now = c.getView();
        }
        Screens.drawn(rank);
        View avatar = now.findViewById(R.id.rank_no_1_iv);
        int[] at = new int[2];
        avatar.getLocationInWindow(at);
        float x = at[0] + avatar.getWidth() / 2f;
        float y = at[1] + avatar.getHeight() / 2f;
        View root = rank.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x - 200, y, 0));
        assertEquals(1, women.getFragmentFlowerRankViewPager().getCurrentItem());
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
