package com.syroria.lib_virtualApp.controllers;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_virtualApp.DownloadItem;
import com.syroria.lib_virtualApp.R;
import com.syroria.lib_virtualApp.VirtualAppManager;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.gamedetail.AppManager2;
import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A game that needs a signed-in user shows its launch gate and asks the user to sign in first. */
public class GameUpdateActivityTest extends AppTestBase {

    @Test
    public void loginGatedGameShowsItsNameAndOpensTheLoginScreen() throws Exception {
        HomeActivityTest.agree();
        String pkg = "com.example.gatedgame";
        AppManager2 service = (AppManager2) BaseApplication.Companion.getService("virtualApp");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VirtualAppManager.getInstance().launchAppLater(from, (DownloadItem) service.createAppModel(
                new JSONObject().put("id", 7).put("packag", pkg).put("appname", "Gated Game").put("downurl", "")));

        // what VirtualAppManager.installOrUpdate sends for a virtual game
        Router.getInstance().build("/virtualAppLib/update").withString("appName", "Gated Game").withString("pkg", pkg)
                .withString("path", "/nowhere/gated.apk").withInt("version", 3).withBoolean("isNeedLogin", true)
                .withString("gameKey", "k1").withInt("screenOrientation", 0).withString("notice", "").withString("buglyId", "")
                .navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GameUpdateActivity.class.getName(), started.getComponent().getClassName());
        GameUpdateActivity gate = Robolectric.buildActivity(GameUpdateActivity.class, started).setup().get();

        assertEquals("Gated Game", ((TextView) gate.findViewById(R.id.tvGameName)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (login == null) login = shadowOf(gate).getNextStartedActivity();
        assertNotNull(login);
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains("Login"));
    }
}
