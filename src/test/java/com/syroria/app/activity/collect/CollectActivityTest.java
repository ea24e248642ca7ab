package com.syroria.app.activity.collect;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectActivityTest extends AppTestBase {

    @Test
    public void showsMyCollectedPostsAndTheHeartPraisesThePost() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/dynamic/collectList", new JSONObject(), "list",
                new JSONArray().put(post("d5", "Tove Lind", "Saved this raid plan")), 20);
        backend.putOld("service/dynamic/praise", new JSONObject());
        // the intent the "me" tab's collect row builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)
                .putExtra("from", "mine");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
        waitFor(() -> shows(screen.getWindow().getDecorView(), "Saved this raid plan"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("动态收藏"));
        assertTrue(shows(screen.getWindow().getDecorView(), "Tove Lind"));

        screen.findViewById(R.id.hear_ll).performClick();
        waitFor(() -> !backend.requests("service/dynamic/praise").isEmpty());
        assertEquals("d5", backend.requests("service/dynamic/praise").get(0).params.get("id"));

        screen.findViewById(R.id.list_item_friend_circle_ll).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d5", detail.getStringExtra("id"));
    }

    /** A post that names its place but carries no coordinates: a tap on the place opens nothing, and the app lives on. */
    @Test
    public void aPlaceWithoutCoordinatesOpensNothing() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        JSONObject saved = post("d6", "Tove Lind", "Coffee by the harbour");
        saved.getJSONObject("content").put("address", "Harbour Cafe").put("location", "");
        backend.putOldList("service/dynamic/collectList", new JSONObject(), "list", new JSONArray().put(saved), 20);
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> shows(screen.getWindow().getDecorView(), "Harbour Cafe"));

        while (shadowOf(screen).getNextStartedActivity() != null) { }
        screen.findViewById(R.id.list_item_friend_child_location_layout).performClick();
        org.junit.Assert.assertNull(shadowOf(screen).getNextStartedActivity());
    }

    static JSONObject post(String id, String nickname, String text) throws Exception {
        return new JSONObject().put("content", new JSONObject().put("id", id).put("uid", "u-" + id)
                .put("nickname", nickname).put("avatar", "").put("content", text).put("type", "1")
                .put("img", new JSONArray()).put("img_thumb", new JSONArray()).put("label_id", "").put("label_name", "")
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
