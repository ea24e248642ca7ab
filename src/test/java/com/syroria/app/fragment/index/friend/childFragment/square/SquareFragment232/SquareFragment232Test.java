package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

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

public class SquareFragment232Test extends AppTestBase {

    @Test
    public void showsLatestRepliesWithHotTagsAndTheRecommendTabLoadsRecommendedPosts() throws Exception {
        backend.putOld("service/dynamic/squareLatestReply", new JSONObject().put("hasNext", false)
                .put("labelList", new JSONArray().put(label("7", "Speed Runs")).put(label("8", "Puzzle Club")).put(label("9", "Tide Pool")))
                .put("list", new JSONArray().put(post("d1", "Nell Quay", "Anyone up for a round tonight?"))));
        backend.putOld("service/dynamic/recommend", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(post("d3", "Pia Marsh", "Best card deck of the week"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_rb_friend_circle).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> hasText(root, "Anyone up for a round tonight?"));
        waitFor(() -> hasText(root, "Speed Runs") && hasText(root, "Puzzle Club"));
        assertEquals("最新回复", ((TextView) main.findViewById(R.id.square_sort_tv)).getText().toString());
        // the hot tags' "more" row opens the list of all topics
        Screens.drawn(main);
        Screens.tap(main.findViewById(R.id.hot_label_more_ll));
        assertEquals(com.syroria.app.activity.labelList.LabelListActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // the third of three hot tags has its row in the list, and a tap opens its topic
        Screens.tap(((android.view.ViewGroup) main.findViewById(R.id.au_to_list_view)).getChildAt(1).findViewById(R.id.hot_label_left_item));
        assertEquals("9", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("label_id"));
        // the sort popup shows its two words, and "最新发布" loads the newest posts
        backend.putOld("service/dynamic/squareIndex", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(post("d2", "Rory Vale", "Fresh from the forge"))));
        Screens.tap(main.findViewById(R.id.hot_label_sort_ll));
        Screens.tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.pop_sort_trends_tv));
        waitFor(() -> hasText(root, "Fresh from the forge"));
        assertEquals("最新发布", ((TextView) main.findViewById(R.id.hot_label_sort_tv)).getText().toString());

        // at the list's top the pinned tab bar is hidden with its tabs; the header's tab is tapped
        assertEquals(false, main.findViewById(R.id.square_recommend_rl).isShown());
        Screens.tap(main.findViewById(R.id.hot_label_recommend_rl));
        waitFor(() -> hasText(root, "Best card deck of the week"));
        assertEquals("1", backend.requests("service/dynamic/recommend").get(0).params.get("page"));
        assertEquals(View.GONE, main.findViewById(R.id.square_sort_tv).getVisibility());
    }

    private static JSONObject label(String id, String name) throws Exception {
        return new JSONObject().put("id", id).put("name", name).put("icon", "").put("dt_num", "12");
    }

    private static JSONObject post(String id, String nickname, String text) throws Exception {
        return new JSONObject().put("content", new JSONObject().put("id", id).put("uid", "u-" + id)
                .put("nickname", nickname).put("avatar", "").put("content", text).put("type", "1")
                .put("img", new JSONArray()).put("img_thumb", new JSONArray()).put("label_id", "").put("label_name", "")
                .put("showtime", "1分钟前").put("address", "").put("location", "").put("addtime", "1700000000")
                .put("view_num", "3").put("praise_num", "2").put("comment_num", "0").put("flower_num", "0"))
                .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray()));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
