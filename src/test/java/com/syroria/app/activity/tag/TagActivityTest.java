package com.syroria.app.activity.tag;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.syroria.app.R;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import java.util.List;

import backend.BackendStandIn;
import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TagActivityTest extends AppTestBase {

    @Test
    public void showsTheTagsPostsAndAPostOpensItsDetail() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/dynamic/squareIndex", new JSONObject().put("hasNext", false)
                .put("list", new JSONArray().put(new JSONObject().put("content", new JSONObject().put("id", "d31")
                        .put("uid", "u9").put("nickname", "Ines").put("avatar", "").put("content", "Cosplay meetup Sunday")
                        .put("type", "1").put("img", new JSONArray()).put("img_thumb", new JSONArray()).put("label_id", "42")
                        .put("label_name", "Cosplay").put("showtime", "1分钟前").put("address", "").put("location", "")
                        .put("addtime", "1700000000").put("view_num", "3").put("praise_num", "2").put("comment_num", "0")
                        .put("flower_num", "0"))
                        .put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray())))));
        // the intent a square post's tag builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                .putExtra(TagActivity.LABEL_ID, "42").putExtra(TagActivity.TITLE, "Cosplay");
        TagActivity screen = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Cosplay meetup Sunday"));
        assertEquals("42", backend.requests("service/dynamic/squareIndex").get(0).params.get("label_id"));

        ListView list = screen.getListView();
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("Ines")) row = list.getChildAt(i);
        }
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d31", detail.getStringExtra("id"));
    }

    @Test
    public void aRefreshAfterLoadingMoreStartsAgainFromTheNewest() throws Exception {
        JSONArray posts = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            posts.put(new JSONObject().put("content", new JSONObject().put("id", "d" + i).put("uid", "u9").put("nickname", "Ines")
                    .put("content", "Post " + i).put("type", "1").put("img", new JSONArray()).put("img_thumb", new JSONArray())
                    .put("addtime", "170000000" + i).put("view_num", "0").put("praise_num", "0").put("comment_num", "0")
                    .put("flower_num", "0")).put("comment", new JSONObject().put("hasNext", false).put("list", new JSONArray())));
        }
        backend.putOldList("service/dynamic/squareIndex", new JSONObject(), "list", posts, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                .putExtra(TagActivity.LABEL_ID, "42").putExtra(TagActivity.TITLE, "Cosplay");
        TagActivity screen = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Post 1"));
        screen.getListView().startLoadMore();
        waitFor(() -> screen.getAdapter().getLists().size() == 2);

        // the user's own new post refreshes the list: page 1 again, with the first request's cursor
        EventBus.getDefault().post(new BaseEvent("send_trends_success"));
        waitFor(() -> backend.requests("service/dynamic/squareIndex").size() == 3);
        List<BackendStandIn.Request> sent = backend.requests("service/dynamic/squareIndex");
        assertEquals("1", sent.get(2).params.get("page"));
        assertEquals(sent.get(0).params.get("addtime"), sent.get(2).params.get("addtime"));
    }
}
