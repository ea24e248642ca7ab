package com.syroria.app.activity.tableScreen;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen start-up page: it asks the backend for the start-up entry and, on a normal launch, goes on to the main screen. */
public class TableScreenActivityTest extends AppTestBase {

    @Test
    public void loadsTheStartupEntryThenOpensMain() throws Exception {
        SPUtil.setInt("cache_ver", DeviceUtil.getAppVersionCode());
        backend.putOld("service/index/startup", new JSONObject().put("startup", new JSONObject()
                .put("id", "s7").put("type", "1").put("content", "Star Lanes is out").put("flag", "g3").put("url", "")));
        // the intent the splash's goTableScreen builds (nothing in the program calls it)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TableScreenActivity.start(caller, TableScreenActivity.class);
        TableScreenActivity screen = Robolectric.buildActivity(TableScreenActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(1, backend.requests("service/index/startup").size());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(1, SPUtil.getInt("sp_first_install_count", 0));
    }
}
