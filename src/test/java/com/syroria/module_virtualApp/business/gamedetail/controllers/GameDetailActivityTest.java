package com.syroria.module_virtualApp.business.gamedetail.controllers;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_virtualApp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.gamedetail.AppManager2;
import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /virtualApp/gameDetail shows the game from detail.html, and its bottom button starts the game's download. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
public class GameDetailActivityTest extends AppTestBase {

    @Test
    public void showsTheGameAndItsButtonDownloadsIt() throws Exception {
        byte[] apk = new byte[50_000];
        backend.putFile("files/marsh.apk", apk);
        String pkg = "com.example.marsh";
        backend.put("android/game/v1.0/detail.html", new JSONObject()
                .put("num_play", 12345)
                .put("game_info", new JSONObject().put("id", 31).put("appname", "Marsh Runner").put("packag", pkg)
                        .put("icopath", "").put("downurl", backend.url() + "/files/marsh.apk").put("size_byte", apk.length)
                        .put("appinfo", "Run across the marsh at dawn.").put("version", "1.2").put("dateline", 1700000000)
                        .put("tags", new JSONArray().put(new JSONObject().put("id", 4).put("name", "Racing"))))
                .put("comment", new JSONObject().put("data", new JSONArray()))
                .put("recommend", new JSONArray()));
        HomeActivityTest.agree();
        // the device is on Wi-Fi, so the download starts without the data prompt
        android.net.ConnectivityManager cm = BaseApplication.Companion.get().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // and its storage has room
        for (java.io.File volume : new java.io.File[]{android.os.Environment.getExternalStorageDirectory(),
                BaseApplication.Companion.get().getFilesDir(), BaseApplication.Companion.get().getCacheDir()}) {
            org.robolectric.shadows.ShadowStatFs.registerStats(volume, 262_144, 262_144, 262_144);
        }

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/virtualApp/gameDetail").withInt("id", 31).navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GameDetailActivity.class.getName(), started.getComponent().getClassName());
        GameDetailActivity screen = Robolectric.buildActivity(GameDetailActivity.class, started).setup().get();

        try {
            waitFor(() -> Screens.texts(screen).contains("Run across the marsh at dawn."));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + Screens.texts(screen) + ", requests: " + backend.requests("android/game/v1.0/detail.html").size());
        }
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("Marsh Runner"));
        assertEquals("31", backend.requests("android/game/v1.0/detail.html").get(0).params.get("id"));

        screen.findViewById(R.id.btn_bottom).performClick();
        try {
            waitFor(() -> backend.requests("files/marsh.apk").size() > 0);
        } catch (AssertionError e) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError("top: " + BaseApplication.Companion.getTopActivity() + ", dialog: "
                    + (dialog == null ? null : Screens.texts(dialog.getWindow().getDecorView())));
        }
        AppManager2 service = (AppManager2) BaseApplication.Companion.getService("virtualApp");
        assertNotNull(service.getAppModel(pkg));
    }
}
