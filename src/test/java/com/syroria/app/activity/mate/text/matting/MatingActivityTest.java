package com.syroria.app.activity.mate.text.matting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.syroria.app.activity.mate.text.voice.VoiceMateActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The matching wait asks for a voice match; when the server pairs a partner at once, the voice call opens. */
public class MatingActivityTest extends AppTestBase {

    @Test
    public void aPairedVoiceMatchOpensTheVoiceCall() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/friendsMatch/match", new JSONObject().put("type", "im_voice").put("chan_id", "ch42")
                .put("sec", "30").put("hasFriend", false)
                .put("receive", new JSONObject().put("uid", "u8").put("name", "Isolde").put("avatar", "")
                        .put("sex", "2").put("age", "22")));
        // the app's necessary permissions are granted (else the screen's resume may ask for them first)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // as the matching entry's voice button does
        Intent extras = new Intent().putExtra("love_sec", "30").putExtra(MatingActivity.ACTION, "voice");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MatingActivity.start(caller, extras, MatingActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MatingActivity screen = Robolectric.buildActivity(MatingActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("voice", backend.requests("service/friendsMatch/match").get(0).params.get("type"));

        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(VoiceMateActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("u8", call.getStringExtra(VoiceMateActivity.UID));
        assertEquals("Isolde", call.getStringExtra(VoiceMateActivity.NICK));
        assertEquals("ch42", call.getStringExtra(VoiceMateActivity.CHAN_ID));
        assertTrue(screen.isFinishing());
    }
}
