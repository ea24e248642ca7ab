package com.syroria.app.receiver;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomInfoBean;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.service.VoiceRoomService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NotificationVoiceRoomReceiverTest extends AppTestBase {

    @Test
    public void tappingTheRoomNotificationReopensTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Entering a room stores its info in the helper and starts the room service with its id.
        VoiceRoomInfoBean room = new VoiceRoomInfoBean();
        room.setTribe_id("8806");
        VoiceRoomHelper.getHelper().setInfoBean(room);
        VoiceRoomService.openService(app, VoiceRoomHelper.getHelper().getTribeId());
        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        VoiceRoomService service = Robolectric.buildService(VoiceRoomService.class, command).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        notification.contentIntent.send();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("8806", started.getStringExtra("TRIBE_ID"));
    }
}
