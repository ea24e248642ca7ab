package com.framework.providers;

import com.framework.net.ILoadPageEventListener;
import com.syroria.app.Application;
import com.syroria.app.host.AppTestBase;
import com.syroria.lib_network.ApiServerHostManager;
import com.syroria.module_home.business.rank.RankGameLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The envelope and paging rules every request rests on, against the stand-in. */
public class NetworkDataProviderTest extends AppTestBase {

    /** Records the outcome of one load. */
    static class Outcome implements ILoadPageEventListener {
        boolean done, success;
        int code;
        String message;

        @Override public void onBefore() { }
        @Override public void onSuccess() { success = true; done = true; }
        @Override public void onFailure(Throwable error, int code, String content, int failureType, JSONObject result) {
            this.code = code;
            this.message = content;
            done = true;
        }
    }

    private static JSONArray games(int count) throws Exception {
        JSONArray items = new JSONArray();
        for (int i = 1; i <= count; i++) {
            items.put(new JSONObject().put("game", new JSONObject().put("id", i).put("appname", "Game " + i)).put("num_play", 10 * i));
        }
        return items;
    }

    private static Outcome load(RankGameLoader loader) {
        Outcome outcome = new Outcome();
        loader.loadData(outcome);
        waitFor(() -> outcome.done);
        return outcome;
    }

    @Test
    public void theApiHostSettingReplacesEveryLinesHost() {
        ((Application) RuntimeEnvironment.getApplication()).init();
        ApiServerHostManager hosts = ApiServerHostManager.getInstance();
        hosts.resetApiServerHost();
        assertEquals(backend.url(), hosts.getApiServerHost(1));
        assertEquals(backend.url(), hosts.getApiServerHost(3));
        assertEquals("", hosts.getApiServerHost(5));
    }

    @Test
    public void pagesFollowMoreAndStartKeyUntilMoreIsZero() throws Exception {
        ((Application) RuntimeEnvironment.getApplication()).init();
        backend.putList("android/game/v1.0/rank.html", new JSONObject(), "data", games(7));
        RankGameLoader loader = new RankGameLoader();
        loader.setPageLoadSize(5);

        assertTrue(load(loader).success);
        assertEquals(3, loader.getRankGameList().getGameList().size());
        assertEquals("Game 1", loader.getRankGameList().getGameList().get(0).gameName);
        List<String> page = new ArrayList<>();
        for (Object m : loader.getPagingDataList()) page.add(((com.syroria.lib_virtualApp.GameDownloadModel) m).gameName);
        assertEquals(List.of("Game 4", "Game 5"), page);
        assertTrue(loader.haveMore());
        assertEquals("5", loader.getStartKey());

        assertTrue(load(loader).success);
        assertFalse(loader.haveMore());
        List<BackendStandIn.Request> sent = backend.requests("android/game/v1.0/rank.html");
        assertEquals(2, sent.size());
        assertEquals("", sent.get(0).params.get("startKey"));
        assertEquals("5", sent.get(1).params.get("startKey"));
        assertEquals("5", sent.get(1).params.get("n"));
    }

    @Test
    public void aFreshListShowsTheCachedPageWhileTheServerFails() throws Exception {
        ((Application) RuntimeEnvironment.getApplication()).init();
        backend.putList("android/game/v1.0/rank.html", new JSONObject(), "data", games(2));
        RankGameLoader first = new RankGameLoader();
        first.setPageLoadSize(4);
        assertTrue(load(first).success);
        java.lang.reflect.Field key = NetworkDataProvider.class.getDeclaredField("mHttpCacheKey");
        key.setAccessible(true);
        String cacheKey = (String) key.get(first);
        waitFor(() -> com.framework.manager.cache.HttpCacheManager.getInstance().isHaveCache(cacheKey)); // saved in the background

        backend.clear();
        RankGameLoader second = new RankGameLoader();
        second.setPageLoadSize(4);
        List<String> calls = new ArrayList<>();
        second.loadData(new ILoadPageEventListener() {
            @Override public void onBefore() { }
            @Override public void onSuccess() { calls.add("success"); }
            @Override public void onFailure(Throwable error, int code, String content, int failureType, JSONObject result) {
                calls.add("failure " + code);
            }
        });
        waitFor(() -> calls.contains("failure 404"));
        assertEquals(List.of("success", "failure 404"), calls);
        assertEquals(2, second.getRankGameList().getGameList().size());
    }

    @Test
    public void aCodeOtherThan100IsAFailureWithTheServersMessage() {
        ((Application) RuntimeEnvironment.getApplication()).init();
        RankGameLoader loader = new RankGameLoader();
        loader.setPageLoadSize(5);
        Outcome outcome = load(loader);
        assertFalse(outcome.success);
        assertEquals(404, outcome.code);
        assertTrue(outcome.message, outcome.message.startsWith("no such path"));
        assertTrue(loader.getRankGameList().getGameList().isEmpty());
    }
}
