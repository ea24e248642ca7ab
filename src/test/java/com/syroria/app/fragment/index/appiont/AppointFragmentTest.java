package com.syroria.app.fragment.index.appiont;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.appointment.AppointmentActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppointFragmentTest extends AppTestBase {

    @Test
    public void listsRecentGamePartnersAndAPartnerTapOpensTheirPage() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/game/about", new JSONObject()
                .put("onlineFriend", new JSONArray()).put("nearUser", new JSONArray().put(new JSONObject().put("uid", "u8")
                        .put("nickname", "Rue").put("avatar", "").put("sex", "2").put("desc", "1.2km")))
                .put("gameUser", new JSONArray().put(new JSONObject().put("day", "Today").put("time", "20:15")
                        .put("gamename", "Word Chain").put("flag", "g1")
                        .put("user", new JSONArray().put(new JSONObject().put("uid", "u7").put("nickname", "Pico")
                                .put("avatar", "a.png").put("sex", "1").put("isOnline", true)))))
                .put("share", new JSONObject().put("title", "Come play").put("content", "c").put("url", "")));
        backend.putOld("service/game/multiplayer", new JSONObject().put("gameList", new JSONArray()
                .put(new JSONObject().put("flag", "g1").put("name", "Word Chain").put("pic", "").put("smallpic", ""))));
        // a known position: the head lists the nearby players
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        // as the index tab's "11" entry does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppointmentActivity.start(caller, AppointmentActivity.class);
        AppointmentActivity screen = Robolectric.buildActivity(AppointmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Rue"));
        // a nearby player's cell opens the player's page
        View nearby = textView(screen.getWindow().getDecorView(), "Rue");
        while (nearby.findViewById(R.id.list_item_holder_appiont_layout) == null) nearby = (View) nearby.getParent();
        Screens.tap(nearby.findViewById(R.id.list_item_holder_appiont_layout));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u8", next.getStringExtra(PlayerHomeActivity.USER_ID));
        // below the nearby row, the recent partners
        ((android.widget.ListView) screen.findViewById(R.id.appiont_list_view)).scrollListBy(screen.findViewById(R.id.holder_appiont_nearby_ll).getHeight());
        waitFor(() -> Screens.texts(screen).contains("Pico"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("Word Chain"));
        assertTrue(texts.toString(), texts.contains("Today"));
        assertTrue(texts.toString(), texts.contains("20:15"));
        waitFor(() -> Screens.texts(screen).contains("组局·你画我猜"));

        // a partner's cell opens the partner's page
        View cell = textView(screen.getWindow().getDecorView(), "Pico");
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        // Pico is online: the cell shows the badge
        View badge = cell.findViewById(R.id.list_item_appoint_lately_online_ll);
        assertTrue(badge.isShown() && badge.getWidth() > 0 && badge.getHeight() > 0);
        shadowOf(screen).clearNextStartedActivities();
        cell.performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u7", next.getStringExtra(PlayerHomeActivity.USER_ID));
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
