package com.syroria.app.activity.voiceRoom.create;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a voice room: a name and a room type are sent, and the new room opens. */
public class VoiceRoomCreateActivityTest extends AppTestBase {

    @Test
    public void createsTheRoomWithNameAndTypeAndOpensIt() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/mytribe/coverList", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", "7").put("title", "Music").put("img", ""))
                .put(new JSONObject().put("id", "8").put("title", "Games").put("img", ""))));
        backend.putOld("service/mytribe/create", new JSONObject().put("tribe_id", "555").put("openim_id", "o555").put("voice_id", "v555"));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRoomCreateActivity.start(caller, VoiceRoomCreateActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VoiceRoomCreateActivity create = Robolectric.buildActivity(VoiceRoomCreateActivity.class, intent).setup().get();

        RecyclerView types = create.findViewById(R.id.room_type_recycle_view);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        waitFor(() -> types.getChildCount() == 2);
        // a tap on the name brings up the soft keyboard and the bar, whose emoji button opens the panel at the foot of
        // the screen, with the name above it, and closes it again, giving the types their room back
        EditText name = create.findViewById(R.id.voice_room_create_name_edit);
        View keyboard = create.findViewById(R.id.voice_room_create_emoji_keyboard);
        Screens.openEmojiPanel(name, keyboard);
        Screens.tap(keyboard.findViewById(R.id.key_board_emoji_iv));
        waitFor(() -> types.getChildCount() == 2);
        name.setText("Late Talk");
        // each type shows its title in the square a user taps
        View games = types.getChildAt(1).findViewById(R.id.room_type_title_rl);
        assertEquals(java.util.Collections.singletonList("Games"), Screens.texts(games));
        Screens.tap(games);
        Screens.tap(create.findViewById(R.id.create_txt));

        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent room = shadowOf(create).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("555", room.getStringExtra("TRIBE_ID"));
        BackendStandIn.Request sent = backend.requests("service/mytribe/create").get(0);
        assertEquals("Late Talk", sent.params.get("tribe_title"));
        assertEquals("8", sent.params.get("label_id"));
        assertTrue(create.isFinishing());
    }
}
