package com.syroria.lib_virtualApp;

import android.app.Activity;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.gamedetail.AppInfo2;
import app.gamedetail.AppListChangeListener;
import app.gamedetail.AppManager2;
import app.gamedetail.AppModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "virtualApp" service keeps the games the user chose to play, newest first, and tells its listeners. */
public class VirtualAppManagerTest extends AppTestBase {

    @Test
    public void aGameAddedForLaterIsListedAndAnnounced() throws Exception {
        HomeActivityTest.agree();
        AppManager2 service = (AppManager2) BaseApplication.Companion.getService("virtualApp");
        assertNotNull(service);
        String pkg = "com.example.laterGame";
        assertNull(service.getAppModel(pkg));

        List<String> added = new ArrayList<>();
        AppListChangeListener listener = new AppListChangeListener() {
            public void onAppAdd(AppModel app) { added.add(app.getPackageName()); }
            public void onAppRemove(AppModel app) { }
            public void onAppInfoChange(AppModel app) { }
            public void onAppStatusChange(AppModel app) { }
            public void onAppInstalled(AppModel app) { }
            public void onAppDownloadSuc(AppModel app) { }
            public void onAppStart(AppModel app) { }
            public void onAppSoldOutChange(AppModel app) { }
        };
        service.addAppListChangeListener(listener);

        // the game model the app builds from the server's game JSON
        AppInfo2 game = service.createAppModel(new JSONObject().put("id", 42).put("packag", pkg)
                .put("appname", "Later Game").put("downurl", backend.url() + "/files/later.apk").put("versioncode", 2));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VirtualAppManager.getInstance().launchAppLater(activity, (DownloadItem) game);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        AppModel listed = service.getAppModel(pkg);
        assertNotNull(listed);
        assertEquals(pkg, listed.getPackageName());
        assertEquals(pkg, service.getAppList(10).get(0).getPackageName());
        assertTrue(added.contains(pkg));
    }
}
