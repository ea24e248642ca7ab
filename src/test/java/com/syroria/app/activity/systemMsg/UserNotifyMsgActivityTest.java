package com.syroria.app.activity.systemMsg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syroria.app.R;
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

/** The personal notices the message tab's head opens; tapping an unread notice clears its dot. */
public class UserNotifyMsgActivityTest extends AppTestBase {

    @Test
    public void showsNoticesAndATapMarksOneRead() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/msg/list", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("avatar", "").put("content", "Your <b>post</b> was featured")
                        .put("day", "Fri").put("time", "09:30").put("is_read", false)), 20);
        // as the message tab's personal-notice row does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserNotifyMsgActivity.start(caller, UserNotifyMsgActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        UserNotifyMsgActivity screen = Robolectric.buildActivity(UserNotifyMsgActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Your post was featured"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("个人通知"));
        assertTrue(texts.toString(), texts.contains("Fri  09:30"));
        assertEquals("1", backend.requests("service/msg/list").get(0).params.get("page"));

        View dot = screen.findViewById(R.id.list_item_reg_point_tv);
        assertEquals(View.VISIBLE, dot.getVisibility());
        Screens.tap(screen.findViewById(R.id.sys_msg_rl));
        assertEquals(View.GONE, dot.getVisibility());
    }
}
