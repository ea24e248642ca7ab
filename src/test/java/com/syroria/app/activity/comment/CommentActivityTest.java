package com.syroria.app.activity.comment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syroria.app.R;
import com.syroria.app.activity.comment.commentDetail.CommentDetailActivity;
import com.syroria.app.activity.comment.commentRecord.CommentRecordActivity;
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

public class CommentActivityTest extends AppTestBase {

    @Test
    public void showsMyEvaluationTagsAndATagOpensWhoGaveIt() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/game/getPlayerEvaluate", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", "t4").put("name", "Good teammate").put("num", "6"))));
        backend.putOldList("service/game/getPlayerEvaluatelist", new JSONObject().put("total", "6"), "list",
                new JSONArray().put(new JSONObject().put("uid", "u3").put("name", "Good teammate")
                        .put("nickname", "Runa").put("avatar", "").put("sex", "2").put("showtime", "3天前")), 20);
        // the intent the player page's evaluation block builds, on my own page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra(CommentActivity.USER_ID, "u1");
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Good teammate"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("大家对我的评价"));
        assertTrue(texts.toString(), texts.contains("6"));
        assertEquals("u1", backend.requests("service/game/getPlayerEvaluate").get(0).params.get("uid_to"));

        // the record button of my own page
        withText(screen.getWindow().getDecorView(), "评价记录").performClick();
        assertEquals(CommentRecordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Screens.tap(screen.findViewById(R.id.list_item_comment_ll));
        Intent detailIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("t4", detailIntent.getStringExtra(CommentDetailActivity.TAG_ID));
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> Screens.texts(detail).contains("Runa"));
        assertTrue(Screens.texts(detail).contains("评价详情"));
        assertEquals("t4", backend.requests("service/game/getPlayerEvaluatelist").get(0).params.get("label_id"));
    }

    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
