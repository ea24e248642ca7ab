package com.syroria.lib_virtualApp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.gamedetail.AppInfo2;
import app.gamedetail.AppManager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download notifications: started with the modules, a game's download progress shows as its notification. */
public class AppNotifierTest extends AppTestBase {

    @Test
    public void downloadInProgressShowsItsNotification() throws Exception {
        HomeActivityTest.agree();
        AppManager2 service = (AppManager2) BaseApplication.Companion.getService("virtualApp");
        String pkg = "com.example.downloading";
        AppInfo2 game = service.createAppModel(new JSONObject().put("id", 43).put("packag", pkg)
                .put("appname", "Downloading Game").put("downurl", backend.url() + "/files/d.apk").put("versioncode", 1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VirtualAppManager.getInstance().launchAppLater(activity, (DownloadItem) game);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // what the download listener reports while the game's archive is coming in
        VirtualAppManager.getInstance().getAppItem(pkg).broadListener(pkg, 1, 42);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertTrue(shown.size() >= 1);
        Notification n = shown.get(shown.size() - 1);
        assertEquals("Downloading Game", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("42%", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
