package com.syroria.app.activity.sysNotify;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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

/** System notices (text and card rows); tapping a campaign card opens its web page. */
public class SysNotifyActivityTest extends AppTestBase {

    @Test
    public void showsTextAndCardNoticesAndACardOpensItsPage() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/msg/sysList", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", "n1").put("type", "word").put("content", "Maintenance tonight")
                        .put("day", "Sat").put("time", "20:00").put("url_type", ""))
                .put(new JSONObject().put("id", "n2").put("type", "card").put("title", "Spring Cup").put("desc", "Join now")
                        .put("pic", "").put("url_type", "active").put("url", backend.url() + "/h5/cup.html")
                        .put("day", "Sun").put("time", "08:00"))));
        // nothing in the program opens it: the intent its own start builds
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SysNotifyActivity.start(caller, SysNotifyActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SysNotifyActivity screen = Robolectric.buildActivity(SysNotifyActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Spring Cup"));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("系统通知"));
        assertTrue(texts.toString(), texts.contains("Maintenance tonight"));
        assertTrue(texts.toString(), texts.contains("Join now"));

        View row = null;
        ListView list = screen.findViewById(R.id.sys_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("Spring Cup")) row = list.getChildAt(i);
        }
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("WebActivity"));
        assertTrue(next.toUri(0), next.toUri(0).contains("cup.html"));
    }
}
