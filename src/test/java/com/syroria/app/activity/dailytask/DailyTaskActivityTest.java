package com.syroria.app.activity.dailytask;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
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

public class DailyTaskActivityTest extends AppTestBase {

    @Test
    public void listsTheDailyTasksAndRoutesATapByTaskId() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("coin", "120"));
        backend.putOld("service/task/daylist", new JSONObject().put("shareTitle", "t").put("shareContent", "c").put("shareUrl", "u")
                .put("list", new JSONArray()
                        .put(new JSONObject().put("taskid", "203").put("title", "First top-up").put("icon", "").put("coin", "30").put("status", "1"))
                        .put(new JSONObject().put("taskid", "209").put("title", "Chat with friends").put("icon", "").put("coin", "8").put("status", "2"))));
        backend.putOld("service/task/getprize", new JSONObject());

        // as the mine tab's daily task row does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DailyTaskActivity.start(caller, DailyTaskActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        DailyTaskActivity screen = Robolectric.buildActivity(DailyTaskActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("First top-up"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("日常任务"));
        assertTrue(texts.toString(), texts.contains("+30金币"));
        assertTrue(texts.toString(), texts.contains("去完成"));
        assertTrue(texts.toString(), texts.contains("可领取"));

        // a claimable task asks for its reward
        row(screen, "Chat with friends").findViewById(R.id.list_item_task_status_tv).performClick();
        waitFor(() -> !backend.requests("service/task/getprize").isEmpty());
        assertEquals("209", backend.requests("service/task/getprize").get(0).params.get("taskid"));

        // the top-up task opens the coin shop
        row(screen, "First top-up").findViewById(R.id.list_item_task_status_tv).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuyZhuoBiActivity.class.getName(), next.getComponent().getClassName());
    }

    private static View row(Activity screen, String text) {
        ViewGroup list = screen.findViewById(R.id.novice_task_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
