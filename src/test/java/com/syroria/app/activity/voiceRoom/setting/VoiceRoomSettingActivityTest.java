package com.syroria.app.activity.voiceRoom.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.voiceRoom.name.VoiceRoomNameActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A room's settings show the backend's config; the name row opens the name form, which saves the title. */
public class VoiceRoomSettingActivityTest extends AppTestBase {

    @Test
    public void showsTheConfigAndTheNameFormSavesANewTitle() throws Exception {
        backend.putOld("service/mytribe/config", new JSONObject().put("rname", "Night Owls")
                .put("rnotice", "Be kind").put("open_pl", "1").put("rpwd", "0"));
        backend.putOld("service/mytribe/save_config", new JSONObject().put("title", "Early Birds"));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRoomSettingActivity.start(caller, "301");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VoiceRoomSettingActivity setting = Robolectric.buildActivity(VoiceRoomSettingActivity.class, intent).setup().get();

        TextView name = setting.findViewById(R.id.voice_room_setting_name_txt);
        waitFor(() -> "Night Owls".contentEquals(name.getText()));
        assertEquals("Be kind", ((TextView) setting.findViewById(R.id.voice_room_setting_notice_txt)).getText().toString());
        assertEquals("301", backend.requests("service/mytribe/config").get(0).params.get("tribe_id"));

        // the name row shows the name and opens its form
        assertTrue(Screens.texts(setting.findViewById(R.id.voice_room_setting_name_layout)).contains("Night Owls"));
        Screens.tap(setting.findViewById(R.id.voice_room_setting_name_layout));
        Intent nameIntent = shadowOf(setting).getNextStartedActivity();
        assertEquals(VoiceRoomNameActivity.class.getName(), nameIntent.getComponent().getClassName());
        VoiceRoomNameActivity form = Robolectric.buildActivity(VoiceRoomNameActivity.class, nameIntent).setup().get();
        EditText edit = form.findViewById(R.id.voice_room_setting_name_edit);
        assertEquals("Night Owls", edit.getText().toString());
        // the field is as wide as the screen; a tap on it brings up the soft keyboard and the bar, whose emoji button
        // opens the panel at the foot of the screen, with the field above it
        View root = form.getWindow().getDecorView();
        assertEquals(root.getWidth(), edit.getWidth());
        Screens.openEmojiPanel(edit, form.findViewById(R.id.voice_room_name_emoji_keyboard));
        edit.setText("Early Birds");
        Screens.tap(form.findViewById(R.id.custom_actionbar_right_btn));
        waitFor(form::isFinishing);
        BackendStandIn.Request sent = backend.requests("service/mytribe/save_config").get(0);
        assertEquals("title", sent.params.get("tribe_type"));
        assertEquals("Early Birds", sent.params.get("tribe_value"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aRoomWithNoNoticeStillShowsItsPassword() throws Exception {
        backend.putOld("service/mytribe/config", new JSONObject().put("rname", "Night Owls").put("open_pl", "1").put("rpwd", "1234"));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRoomSettingActivity.start(caller, "301");
        VoiceRoomSettingActivity setting = Robolectric.buildActivity(VoiceRoomSettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        TextView pwd = setting.findViewById(R.id.voice_room_setting_pwd_txt);
        waitFor(() -> "1234".contentEquals(pwd.getText()));
        assertTrue(pwd.isShown());
    }
}
