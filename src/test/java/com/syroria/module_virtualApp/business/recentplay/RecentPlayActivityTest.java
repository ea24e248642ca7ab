package com.syroria.module_virtualApp.business.recentplay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_virtualApp.AppItem;
import com.syroria.lib_virtualApp.DownloadItem;
import com.syroria.lib_virtualApp.VirtualAppManager;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_virtualApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.gamedetail.AppManager2;
import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /virtualApp/recentPlay lists the user's virtual games, asks the server about withdrawn ones, deletes one. */
public class RecentPlayActivityTest extends AppTestBase {
    static final String INFO_MULTI = "android/game/v1.0/info-multi.html";

    private static void addGame(AppManager2 service, Activity from, int id, String pkg, String name) throws Exception {
        VirtualAppManager.getInstance().launchAppLater(from, (DownloadItem) service.createAppModel(new JSONObject()
                .put("id", id).put("packag", pkg).put("appname", name).put("downurl", backend.url() + "/files/" + id + ".apk")));
    }

    @Test
    public void listsTheGamesAndDeletesOne() throws Exception {
        HomeActivityTest.agree();
        AppManager2 service = (AppManager2) BaseApplication.Companion.getService("virtualApp");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        addGame(service, from, 71, "com.example.moonfarm", "Moon Farm");
        addGame(service, from, 72, "com.example.starminer", "Star Miner");
        // Star Miner was found withdrawn; the server lists it again
        ((AppItem) service.getAppModel("com.example.starminer")).setIsWithDraw(true);
        backend.put(INFO_MULTI, new JSONObject().put("list", new JSONArray().put(new JSONObject()
                .put("id", 72).put("packag", "com.example.starminer").put("appname", "Star Miner").put("status", 1))));

        Router.getInstance().build("/virtualApp/recentPlay").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RecentPlayActivity.class.getName(), started.getComponent().getClassName());
        RecentPlayActivity screen = Robolectric.buildActivity(RecentPlayActivity.class, started).setup().resume().get();
        waitFor(() -> Screens.texts(screen).contains("Moon Farm"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("Star Miner"));
        assertTrue(texts.toString(), texts.contains("我的游戏"));

        waitFor(() -> !backend.requests(INFO_MULTI).isEmpty());
        assertEquals("72", backend.requests(INFO_MULTI).get(0).params.get("ids"));
        waitFor(() -> !((AppItem) service.getAppModel("com.example.starminer")).getIsWithDraw());
        waitFor(() -> !Screens.texts(screen).contains("已下架"));

        // delete the first game, confirm in the dialog
        RecyclerView list = screen.findViewById(R.id.rvRecentPlay);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String name = ((android.widget.TextView) row.findViewById(R.id.tv_game_name)).getText().toString();
        row.findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.syroria.lib_dialog.R.id.btn_dialog_horizontal_right).performClick();
        waitFor(() -> !Screens.texts(screen).contains(name));
        assertFalse(Screens.texts(screen).contains(name));
    }
}
