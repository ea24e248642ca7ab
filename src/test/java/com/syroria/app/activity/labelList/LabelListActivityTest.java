package com.syroria.app.activity.labelList;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.R;
import com.syroria.app.activity.tag.LabelActivity;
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

public class LabelListActivityTest extends AppTestBase {

    @Test
    public void listsAllTagsAndATagOpensItsHotAndNewPosts() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/dynamic/label", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", "41").put("name", "Speedrun").put("icon", "").put("dt_num", "12"))
                .put(new JSONObject().put("id", "42").put("name", "Cosplay").put("icon", "").put("dt_num", "3"))));
        backend.putOld("service/dynamic/labelTopic", new JSONObject().put("hasNext", false)
                .put("info", new JSONObject().put("id", "41").put("name", "Speedrun").put("icon", "")
                        .put("desc", "Fastest runs of the week").put("dt_num", "12").put("flag", ""))
                .put("list", new JSONArray().put(post("d21", "Hana", "Sub-20 on level one"))));
        backend.putOld("service/dynamic/squareIndex", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(post("d22", "Oskar", "New route found"))));
        // as the square's hot-tag "more" row does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LabelListActivity.start(caller, LabelListActivity.class);
        LabelListActivity screen = Robolectric.buildActivity(LabelListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Cosplay"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("全部话题"));
        assertTrue(texts.toString(), texts.contains("12次参与"));

        screen.findViewById(R.id.hot_label_left_item).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("41", open.getStringExtra("label_id"));
        LabelActivity label = Robolectric.buildActivity(LabelActivity.class, open).setup().get();
        waitFor(() -> shows(label.getWindow().getDecorView(), "Fastest runs of the week"));
        assertTrue(shows(label.getWindow().getDecorView(), "12次参与"));
        // the hot tab shows the hot posts, the new tab (selected once the page opens) the newest
        waitFor(() -> shows(label.getWindow().getDecorView(), "Sub-20 on level one"));
        waitFor(() -> shows(label.getWindow().getDecorView(), "New route found"));
        assertEquals("41", backend.requests("service/dynamic/labelTopic").get(0).params.get("label_id"));
        assertEquals("41", backend.requests("service/dynamic/squareIndex").get(0).params.get("label_id"));
    }

    private static JSONObject post(String id, String nickname, String text) throws Exception {
        return new JSONObject().put("content", new JSONObject().put("id", id).put("uid", "u-" + id)
                .put("nickname", nickname).put("avatar", "").put("content", text).put("type", "1")
                .put("img", new JSONArray()).put("img_thumb", new JSONArray()).put("label_id", "41").put("label_name", "Speedrun")
                .put("showtime", "1分钟前").put("address", "").put("location", "").put("addtime", "1700000000")
                .put("view_num", "3").put("praise_num", "2").put("comment_num", "0").put("flower_num", "0"))
                .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray()));
    }

    /** A view on the screen (itself and its parents visible, perhaps scrolled out of the window) shows the text. */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
