package com.syroria.app.activity.userInfo.location;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile's location row opens the province list; a province opens its cities, a city comes back to
 * the province list's header and Save sends province and city. */
public class LocationActivityTest extends AppTestBase {

    @Test
    public void pickingAProvinceAndCitySavesThem() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("sex", "1")
                .put("card_list", new JSONArray()));
        backend.putOld("service/user/home", new JSONObject()
                .put("voice", new JSONObject().put("url", "").put("sec", "0"))
                .put("dynamic", new JSONObject().put("hasNext", false).put("list", new JSONArray())));
        backend.putOld("service/user/setcity", new JSONObject());

        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        UserInfoActivity.start(caller, UserInfoActivity.class);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.user_info_location_rl).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), intent.getComponent().getClassName());

        // a finger on the title bar's back arrow goes back without saving
        LocationActivity left = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        Screens.tap(left.findViewById(R.id.custom_actionbar_back_btn));
        assertTrue(left.isFinishing());
        assertTrue(backend.requests("service/user/setcity").isEmpty());

        LocationActivity provinces = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        // no city stored yet: the auto-location head is hidden, with its text
        assertFalse(provinces.findViewById(R.id.auto_location_tv).isShown());
        ListView list = provinces.findViewById(R.id.location_list_view);
        int zhejiang = position(list, "浙江");
        assertTrue("浙江 listed", zhejiang >= 0);
        list.performItemClick(list.getChildAt(zhejiang), zhejiang, zhejiang);
        Intent cityIntent = shadowOf(provinces).getNextStartedActivity();
        assertEquals(LocationCityActivity.class.getName(), cityIntent.getComponent().getClassName());
        assertEquals("浙江", cityIntent.getStringExtra("title"));

        LocationCityActivity cities = Robolectric.buildActivity(LocationCityActivity.class, cityIntent).setup().get();
        ListView cityList = cities.findViewById(R.id.city_list_view);
        int hangzhou = position(cityList, "杭州");
        assertTrue("杭州 listed", hangzhou >= 0);
        cityList.performItemClick(cityList.getChildAt(hangzhou), hangzhou, hangzhou);
        assertTrue(cities.isFinishing());
        assertEquals("浙江  杭州", ((TextView) provinces.findViewById(R.id.auto_location_tv)).getText().toString());

        Screens.tap(save(provinces));
        waitFor(provinces::isFinishing);
        Map<String, String> sent = backend.requests("service/user/setcity").get(0).params;
        assertEquals("浙江", sent.get("province"));
        assertEquals("杭州", sent.get("city"));
        assertEquals("杭州", UserUtil.getCity());
    }

    /** The list position (header included) of the row that shows the text. */
    private static int position(ListView list, String text) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(100000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (com.syroria.app.host.Screens.texts(list.getChildAt(i)).contains(text)) return i + list.getFirstVisiblePosition();
        }
        return -1;
    }

    private static android.view.View save(android.app.Activity screen) {
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>();
        todo.add(screen.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            android.view.View v = todo.poll();
            if (v instanceof TextView && "保存".contentEquals(((TextView) v).getText()) && v.isShown()) return v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }
}
