package com.syroria.app.activity.receiveFlower;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flowers received; a row of another type opens the sender's page and clears its unread dot. */
public class ReceiveFlowerActivityTest extends AppTestBase {

    @Test
    public void showsFlowersAndARowOpensTheSendersPage() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOldList("service/msg/flower", new JSONObject(), "list", new JSONArray()
                .put(new JSONObject().put("uid", "u4").put("nickname", "Petra").put("avatar", "").put("type", "3")
                        .put("relate_id", "").put("content", "sent you flowers").put("num", "3")
                        .put("day", "Mon").put("time", "10:00").put("is_read", false)), 20);
        // nothing in the program opens it: the intent its own start builds
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReceiveFlowerActivity.start(caller, ReceiveFlowerActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ReceiveFlowerActivity screen = Robolectric.buildActivity(ReceiveFlowerActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Petra"));
        assertTrue(Screens.texts(screen).contains("收到的鲜花"));
        assertTrue(Screens.texts(screen).contains("3朵"));
        assertTrue(Screens.texts(screen).contains("Mon  10:00"));
        View dot = screen.findViewById(R.id.list_item_receive_flower_red_poiont);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals("1", backend.requests("service/msg/flower").get(0).params.get("page"));

        View row = dot;
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u4", next.getStringExtra(PlayerHomeActivity.USER_ID));
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }
}
