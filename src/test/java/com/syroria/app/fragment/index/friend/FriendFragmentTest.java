package com.syroria.app.fragment.index.friend;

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

import static org.junit.Assert.assertEquals;

public class FriendFragmentTest extends AppTestBase {

    @Test
    public void opensOnTheSquareAndTheFriendLabelShowsFriendsPosts() throws Exception {
        backend.putOld("service/dynamic/squareLatestReply", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(post("d1", "Nell Quay", "Anyone up for a round tonight?"))));
        backend.putOld("service/dynamic/index", new JSONObject().put("friends_num", 1)
                .put("recomend", new JSONObject().put("list", new JSONArray().put(new JSONObject().put("uid", "u9")
                        .put("nickname", "Ivy Moss").put("avatar", "").put("sex", "2").put("desc", "Puzzle fan"))))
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
        waitFor(() -> hasText(root, "Ivy Moss"));
        Screens.tap(main.findViewById(R.id.list_item_recommend_ll));
        android.content.Intent page = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.syroria.app.activity.playHome.version2.PlayerHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("u9", page.getStringExtra(com.syroria.app.activity.playHome.version2.PlayerHomeActivity.USER_ID));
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
