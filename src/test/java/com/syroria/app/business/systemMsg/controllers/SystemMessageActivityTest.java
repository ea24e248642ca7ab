package com.syroria.app.business.systemMsg.controllers;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.business.systemMsg.manager.SystemMessageChangeManager;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.lib_database.business.AppDataBase;
import com.syroria.lib_support.paging.PagingItem;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import app.gamedetail.Router;
import app.gamedetail.SystemMessage;
import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages fetched at start are stored, and /app/system_message lists them and marks them read. */
public class SystemMessageActivityTest extends AppTestBase {

    private static final String PATH = "android/general/v1.0/system-message.html";

    @Test
    public void routeListsTheMessagesFetchedAtStart() throws Exception {
        JSONArray list = new JSONArray()
                .put(new JSONObject().put("id", 2).put("title", "Server upkeep").put("content", "Down at three")
                        .put("creatTime", 1700000000L).put("template", new JSONObject().put("tpl", 1)))
                .put(new JSONObject().put("id", 1).put("title", "Welcome aboard").put("content", "Thanks for joining")
                        .put("creatTime", 1690000000L).put("template", new JSONObject().put("tpl", 1)));
        backend.put(PATH, new JSONObject().put("list", list));

        HomeActivityTest.agree();
        waitFor(() -> !backend.requests(PATH).isEmpty());
        BackendStandIn.Request sent = backend.requests(PATH).get(0);
        assertEquals("-1", sent.params.get("lastId")); // nothing stored yet
        waitFor(() -> !SystemMessageChangeManager.getInstance().isRead()); // stored: the list is unread

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/app/system_message").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), started.getComponent().getClassName());
        SystemMessageActivity page = Robolectric.buildActivity(SystemMessageActivity.class, started).setup().get();
        waitFor(() -> Screens.texts(page).contains("Welcome aboard"));
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.contains("系统消息"));
        assertTrue(texts.toString(), texts.indexOf("Server upkeep") < texts.indexOf("Welcome aboard"));
        assertTrue(texts.toString(), texts.contains("Down at three"));
        assertTrue(SystemMessageChangeManager.getInstance().isRead());
        assertFalse(texts.contains("no such path"));
    }

    @Test
    public void messagesWithTheSameTimeAllPageIn() throws Exception {
        List<SystemMessage> stored = new ArrayList<>();
        for (long id = 301; id <= 303; id++) {
            SystemMessage message = new SystemMessage();
            message.setMessageId(id);
            message.setTime(1000L); // all three at one time
            stored.add(message);
        }
        // Room reads off the main thread; pages of two put a page boundary among the three
        FutureTask<List<Long>> walk = new FutureTask<>(() -> {
            AppDataBase.Companion.getInstance().messageDao().insertAll(stored);
            SystemMessageRepository repository = new SystemMessageRepository();
            repository.setPageLoadSize(2);
            List<Long> ids = new ArrayList<>();
            for (List<PagingItem> page = repository.getFirstPage(); !page.isEmpty();
                 page = repository.getNextPage(page.get(page.size() - 1).getId())) {
                for (PagingItem item : page) ids.add(((SystemMessage) item).getMessageId());
            }
            return ids;
        });
        new Thread(walk).start();
        List<Long> ids = walk.get();
        assertEquals(Arrays.asList(303L, 302L, 301L), ids.subList(Math.max(0, ids.size() - 3), ids.size()));
    }
}
