package com.syroria.app.activity.voiceRoom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice room loads the room the backend holds (seats, chat) and its speaker control turns the
 * room's sound off. The voice SDK's Java layer runs instrumented: its native library (Android ABIs only) can't
 * load on this JVM, so its native calls answer 0 and no voice server events arrive. A tall screen: the room's
 * layout stacks title, owner, seats and then the chat list.
 */
@Config(instrumentedPackages = {"io.agora.rtc"}, qualifiers = "w411dp-h2000dp")
public class VoiceRoomActivityTest extends AppTestBase {

    @Test
    public void entersTheRoomAndShowsItsSeatsAndChat() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        JSONObject owner = seat("900", "Host Hal", 0, 1);
        backend.putOld("service/mytribe/info", new JSONObject().put("tribe_id", "301").put("tribe_name", "Night Owls")
                .put("voice_id", "7301").put("openim_id", "o301").put("notice", "Be kind").put("open_chat", "1")
                .put("tribe_member_count", 3).put("owner_sit_bean", owner)
                .put("list", new JSONArray().put(seat("901", "Seat Sam", 1, 1)).put(seat("", "", 2, 0)))
                .put("chat_list", new JSONArray().put(new JSONObject().put("type", 3).put("uid", "901")
                        .put("nickname", "Seat Sam").put("head_pic", "").put("content", "Welcome all"))));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRoomActivity.start(caller, "301");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VoiceRoomActivity room = Robolectric.buildActivity(VoiceRoomActivity.class, intent).setup().get();

        waitFor(() -> find(room.getWindow().getDecorView(), "Welcome all") != null);
        assertEquals("301", backend.requests("service/mytribe/info").get(0).params.get("tribe_id"));
        assertNotNull(find(room.getWindow().getDecorView(), "Seat Sam"));
        // the chat rows span the screen, and the seats stand side by side in the grid's four columns
        View row = (View) find(room.getWindow().getDecorView(), "Welcome all").getParent();
        assertEquals(room.getWindow().getDecorView().getWidth(), row.getWidth());
        ViewGroup seats = room.findViewById(R.id.sit_grid_view);
        assertEquals(seats.getChildAt(0).getTop(), seats.getChildAt(1).getTop());
        assertTrue(seats.getChildAt(1).getLeft() >= seats.getChildAt(0).getRight());

        TextView speaker = room.findViewById(R.id.speaker_btn);
        assertEquals("扬声器", speaker.getText().toString());
        Screens.tap(speaker);
        assertEquals("关闭扬声器", speaker.getText().toString());

        // "more" opens its menu, whose invite entry asks for the room's invite list
        Screens.tap(room.findViewById(R.id.more_view));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tap((View) find(menu, "邀请好友").getParent());
        waitFor(() -> !backend.requests("service/mytribe/yaoqingUserList").isEmpty());
        assertEquals("301", backend.requests("service/mytribe/yaoqingUserList").get(0).params.get("tribe_id"));
    }

    private static JSONObject seat(String uid, String name, int position, int status) throws Exception {
        return new JSONObject().put("uid", uid).put("nickname", name).put("head_pic", "").put("position", position)
                .put("status", status).put("mute_status", 0);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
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
