package com.syroria.app.activity.voiceControl;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice hub, with the beautiful-voice page and the voice-room page under two tab labels. */
public class VoiceControlActivityTest extends AppTestBase {

    @Test
    public void opensOnTheVoicePageAndTheRoomTabSwitchesPages() throws Exception {
        backend.putOld("service/operate/banners", new JSONObject().put("list", new JSONArray()));
        backend.putOldList("service/voice/list", new JSONObject(), "list", new JSONArray(), 10);
        backend.putOldList("service/mytribe/list", new JSONObject(), "list", new JSONArray(), 10);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceControlActivity.start(caller, VoiceControlActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VoiceControlActivity hub = Robolectric.buildActivity(VoiceControlActivity.class, intent).setup().get();

        ViewPager pager = hub.findViewById(R.id.fragment_friend_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        Screens.tap(hub.findViewById(R.id.activity_voiceRoom_tv));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.activity_voiceRoom_line).getVisibility());
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.activity_beautifulVoice_line).getVisibility());
        View room = hub.findViewById(R.id.activity_voiceRoom_tv), voice = hub.findViewById(R.id.activity_beautifulVoice_tv), line = hub.findViewById(R.id.activity_voiceRoom_line);
        assertTrue("the labels side by side, a bar under the current one", room.getTop() == voice.getTop() && room.getRight() <= voice.getLeft() && line.getTop() >= room.getBottom() && line.getWidth() == room.getWidth() && line.getHeight() > 0);

        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tap(hub.findViewById(R.id.activity_beautifulVoice_tv));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.activity_beautifulVoice_line).getVisibility());
    }
}
