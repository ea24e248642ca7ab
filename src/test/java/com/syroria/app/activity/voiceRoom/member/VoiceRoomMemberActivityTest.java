package com.syroria.app.activity.voiceRoom.member;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.host.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A room's member list, with the member count in the title. */
public class VoiceRoomMemberActivityTest extends AppTestBase {

    @Test
    public void showsTheRoomsMembers() throws Exception {
        backend.putOld("service/mytribe/member", new JSONObject().put("num", 2).put("list", new JSONArray()
                .put(new JSONObject().put("uid", "11").put("nickname", "Pia").put("position_tip", "Owner"))
                .put(new JSONObject().put("uid", "12").put("nickname", "Quin").put("position_tip", "Member"))));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRoomMemberActivity.start(caller, "301");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VoiceRoomMemberActivity members = Robolectric.buildActivity(VoiceRoomMemberActivity.class, intent).setup().get();

        waitFor(() -> find(members.getWindow().getDecorView(), "Quin") != null);
        assertNotNull(find(members.getWindow().getDecorView(), "Pia"));
        assertNotNull(find(members.getWindow().getDecorView(), "所有房间成员 · 2人"));
        assertEquals("301", backend.requests("service/mytribe/member").get(0).params.get("tribe_id"));
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
