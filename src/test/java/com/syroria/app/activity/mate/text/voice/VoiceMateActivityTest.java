package com.syroria.app.activity.mate.text.voice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timed voice match shows the partner; in the last four minutes the add button asks to add them as a friend. */
public class VoiceMateActivityTest extends AppTestBase {

    @Test
    public void showsThePartnerAndTheAddButtonAddsAFriend() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/user/home", new JSONObject().put("uid", "u8").put("nickname", "Isolde").put("isFriend", "0"));
        backend.putOld("service/friendsMatch/addFriend", 10000, "Request sent", new JSONObject().put("friend_flag", "0"));
        // as the matching wait does when the server pairs a partner
        Intent extras = new Intent().putExtra("has_friend", false).putExtra("chan_id", "ch42").putExtra("sec", "200")
                .putExtra("uid", "u8").putExtra("nick", "Isolde").putExtra("age", "22").putExtra("sex", "2")
                .putExtra("avatar", "");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceMateActivity.start(caller, extras, VoiceMateActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VoiceMateActivity screen = Robolectric.buildActivity(VoiceMateActivity.class, intent).setup().get();
        assertEquals("Isolde", ((TextView) screen.findViewById(R.id.nav_title)).getText().toString());
        TextView age = screen.findViewById(R.id.nav_age_tv);
        assertEquals(View.VISIBLE, age.getVisibility());
        assertEquals("22", age.getText().toString());
        waitFor(() -> !backend.requests("service/user/home").isEmpty());

        View add = screen.findViewById(R.id.voice_mate_add_iv);
        waitFor(add::isShown);
        add.performClick();
        TextView tips = screen.findViewById(R.id.voice_icon_tips_tv);
        waitFor(() -> "你已添加对方为好友".contentEquals(tips.getText()));
        assertEquals("u8", backend.requests("service/friendsMatch/addFriend").get(0).params.get("uid_to"));
        assertEquals("voice", backend.requests("service/friendsMatch/addFriend").get(0).params.get("type"));

        // hanging up asks first
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(screen.findViewById(R.id.voice_hang_up_ll));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
