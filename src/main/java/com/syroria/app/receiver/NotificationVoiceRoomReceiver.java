/*
 * Handles the broadcast sent by tapping the voice room notification: it reads the current tribe id
 * from VoiceRoomHelper and opens VoiceRoomActivity with it as the TRIBE_ID extra.
 */
package com.syroria.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.utils.LogUtil;

public class NotificationVoiceRoomReceiver extends BroadcastReceiver {
    private final String TAG = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.i(TAG, "onReceive");
        String room_id = VoiceRoomHelper.getHelper().getTribeId();
        LogUtil.i(TAG, "room_id:" + room_id);
        Intent intent1 = new Intent(context, VoiceRoomActivity.class);
        intent1.putExtra("TRIBE_ID", room_id);
        // NEW_TASK is needed because the activity is started from a receiver context, not from an
        // activity.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }
}
