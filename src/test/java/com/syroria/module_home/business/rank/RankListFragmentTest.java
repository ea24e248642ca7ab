package com.syroria.module_home.business.rank;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.framework.manager.cache.HttpCacheManager;
import com.framework.providers.NetworkDataProvider;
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
public class RankListFragmentTest extends AppTestBase {
    static final String RANK = "android/game/v1.0/rank.html";

    static JSONArray games(int count) throws Exception {
        JSONArray items = new JSONArray();
        for (int i = 1; i <= count; i++) {
            items.put(new JSONObject().put("num_play", 1000 * i).put("game",
                    new JSONObject().put("id", i).put("appname", "Game " + i).put("packag", "pkg.rank" + i).put("icopath", "")));
        }
        return items;
    }

    /** Opens home and taps the rank tab. */
    static RankListFragment openRank() {
        HomeActivity home = HomeActivityTest.openHome();
        ((CommonTabLayout) home.findViewById(R.id.commonTabLayout)).getChildAt(1).performClick();
        ViewPager pager = home.findViewById(R.id.viewPager);
        return (RankListFragment) ((ControllerPagerAdapter) pager.getAdapter()).getItem(1);
    }

    private static String text(RankListFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void podiumTakesFirstThreeAndListTheRest() throws Exception {
        backend.putList(RANK, new JSONObject(), "data", games(5));
        RankListFragment rank = openRank();
        waitFor(() -> Screens.texts(rank.getView()).contains("Game 5"));
        assertEquals("Game 1", text(rank, R.id.tvGameNameFirst));
        assertEquals("Game 2", text(rank, R.id.tvGameNameSecond));
        assertEquals("Game 3", text(rank, R.id.tvGameNameThird));
        List<String> texts = Screens.texts(rank.getView());
        assertTrue(texts.toString(), texts.contains("Game 4"));
        assertEquals(1, texts.stream().filter("Game 1"::equals).count());
    }

    @Test
    public void podiumTakesTheServersTopThreeAfterTheCachedOnes() throws Exception {
        backend.putList(RANK, new JSONObject(), "data", games(5));
        RankListFragment first = openRank();
        waitFor(() -> Screens.texts(first.getView()).contains("Game 5"));
        java.lang.reflect.Field key = NetworkDataProvider.class.getDeclaredField("mHttpCacheKey");
        key.setAccessible(true);
        String cacheKey = (String) key.get(first.getPageDataViewModel().getNetworkPagingDataProvider());
        waitFor(() -> HttpCacheManager.getInstance().isHaveCache(cacheKey)); // saved in the background
        // the next start shows the cached rank first, then the server's, which has moved on by three
        JSONArray moved = games(8);
        for (int i = 0; i < 3; i++) moved.remove(0);
        backend.putList(RANK, new JSONObject(), "data", moved);
        RankListFragment again = openRank();
        waitFor(() -> Screens.texts(again.getView()).contains("Game 8"));
        assertEquals("Game 4", text(again, R.id.tvGameNameFirst));
        assertEquals("Game 6", text(again, R.id.tvGameNameThird));
    }

    @Test
    public void pagingGoesOnWhileMoreAndStopsAtMoreZero() throws Exception {
        backend.putList(RANK, new JSONObject(), "data", games(63));
        RankListFragment rank = openRank();
        waitFor(() -> Screens.texts(rank.getView()).contains("Game 4"));
        RecyclerView list = rank.getView().findViewById(R.id.recycleView);
        // near the end of the 60 (more=1) the next page is asked for from startKey 60
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> backend.requests(RANK).size() == 2);
        assertEquals("60", backend.requests(RANK).get(1).params.get("startKey"));
        // that page said more=0: scrolling to the end again asks nothing more
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(2, backend.requests(RANK).size());
    }

    @Test
    public void failingRankShowsFailPage() {
        RankListFragment rank = openRank();
        waitFor(() -> rank.getView().findViewById(com.syroria.lib_support.R.id.failMsg) != null);
        assertTrue(rank.getView().findViewById(com.syroria.lib_support.R.id.failMsg).isShown());
        assertFalse(Screens.texts(rank.getView()).contains("Game 1"));
    }
}
