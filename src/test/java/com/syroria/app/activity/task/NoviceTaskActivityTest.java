package com.syroria.app.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.activity.sign.sign240.Sign240Activity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoviceTaskActivityTest extends AppTestBase {

    @Test
    public void listsTheNoviceTasksWithRewardsAndRoutesATap() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("coin", "120"));
        backend.putOld("service/task/list", new JSONObject().put("cnt", "300").put("list", new JSONArray()
                .put(new JSONObject().put("task", new JSONArray()
                        .put(new JSONObject().put("taskid", "101").put("title", "Sign in once").put("icon", "").put("coin", "20").put("status", "1"))
                        .put(new JSONObject().put("taskid", "100").put("title", "Add a friend").put("icon", "").put("coin", "40").put("status", "2"))))));
        backend.putOld("service/task/getprize", new JSONObject());

        // as the mine tab's novice task row does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NoviceTaskActivity.start(caller, NoviceTaskActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        NoviceTaskActivity screen = Robolectric.buildActivity(NoviceTaskActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Sign in once"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("新手任务"));
        assertTrue(texts.toString(), texts.contains("+40金币"));
        assertTrue(texts.toString(), texts.contains("可领取"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("新用户完成新手任务即可获得300金币")));

        // a done task claims its reward
        row(screen, "Add a friend").findViewById(R.id.list_item_task_status_tv).performClick();
        waitFor(() -> !backend.requests("service/task/getprize").isEmpty());
        assertEquals("100", backend.requests("service/task/getprize").get(0).params.get("taskid"));

        // the sign task opens the sign-in screen
        row(screen, "Sign in once").findViewById(R.id.list_item_task_status_tv).performClick();
        assertEquals(Sign240Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    static View row(Activity screen, String text) {
        ViewGroup list = screen.findViewById(R.id.novice_task_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
