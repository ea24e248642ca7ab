package com.syroria.app.fragment.index.friend;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendFragmentTest extends AppTestBase {

    @Test
    public void opensOnTheSquareAndTheFriendLabelShowsFriendsPosts() throws Exception {
        backend.putOld("service/dynamic/squareLatestReply", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(post("d1", "Nell Quay", "Anyone up for a round tonight?"))));
        backend.putOld("service/dynamic/index", new JSONObject().put("friends_num", 1)
                .put("recomend", new JSONObject().put("list", new JSONArray().put(player("Pia Lorne"))))
                .put("dynamic", new JSONObject().put("hasNext", false)
                        .put("list", new JSONArray().put(post("d2", "Otto Brand", "Beat my score in Star Lanes")))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_friend_circle).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> main.findViewById(R.id.fragment_friend_view_pager) != null);
        ViewPager pager = main.findViewById(R.id.fragment_friend_view_pager);
        waitFor(() -> pager.getCurrentItem() == 1 && hasText(root, "Anyone up for a round tonight?"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_square_line).getVisibility());

        main.findViewById(R.id.fragment_friend_tv).performClick();
        waitFor(() -> hasText(root, "Beat my score in Star Lanes"));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_friend_line).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fragment_square_line).getVisibility());

        // the recommended player above the posts opens the player's page
        waitFor(() -> hasText(root, "Pia Lorne"));
        Screens.tap(main.findViewById(R.id.list_item_recommend_ll));
        android.content.Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(com.syroria.app.activity.playHome.version2.PlayerHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("u-Pia Lorne", page.getStringExtra(com.syroria.app.activity.playHome.version2.PlayerHomeActivity.USER_ID));

        // the recommended players' head: its menu closes it, and the players go with it
        Screens.tap(main.findViewById(R.id.holder_friend_recommend_more_iv));
        shadowOf(Looper.getMainLooper()).idle();
        View close = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_window_close_tv);
        assertTrue("the menu's words stand on an opaque panel, not on the transparent popup", Screens.panel(close) != null);
        Screens.tap(close);
        assertFalse(hasText(root, "Pia Lorne"));
    }

    @Test
    public void withSixFriendsAndALocationTheNearbyHeadFoldsItsPlayers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        backend.putOld("service/dynamic/index", new JSONObject().put("friends_num", 6)
                .put("nearby", new JSONObject().put("list", new JSONArray().put(player("Quin Hart"))))
                .put("dynamic", new JSONObject().put("hasNext", false)
                        .put("list", new JSONArray().put(post("d2", "Otto Brand", "Beat my score in Star Lanes")))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_friend_circle).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> main.findViewById(R.id.fragment_friend_tv) != null);
        main.findViewById(R.id.fragment_friend_tv).performClick();
        waitFor(() -> hasText(root, "Quin Hart"));
        assertTrue(hasText(root, "收起"));
        Screens.tap(main.findViewById(R.id.holder_nearby_recommend_switch_iv));
        assertFalse(hasText(root, "Quin Hart"));
        assertTrue(hasText(root, "展开"));
    }

    static JSONObject player(String nickname) throws Exception {
        return new JSONObject().put("uid", "u-" + nickname).put("nickname", nickname).put("avatar", "").put("sex", "2").put("desc", "1km");
    }

    static JSONObject post(String id, String nickname, String text) throws Exception {
        return new JSONObject().put("content", new JSONObject().put("id", id).put("uid", "u-" + id)
                .put("nickname", nickname).put("avatar", "").put("content", text).put("type", "1")
                .put("img", new JSONArray()).put("img_thumb", new JSONArray()).put("label_id", "").put("label_name", "")
                .put("showtime", "1分钟前").put("address", "").put("location", "").put("addtime", "1700000000")
                .put("view_num", "3").put("praise_num", "2").put("comment_num", "0").put("flower_num", "0"))
                .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray()));
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
