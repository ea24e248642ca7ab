/*
 * Started service that keeps a foreground notification up while the user is in a voice room.
 * Callers use the static helpers, which all go through startCommand: command 1 carries a
 * NotificationEntity with the room id and leads onStartCommand to call openRoom, and command 2
 * leads to closeRoom. openRoom builds a notification whose tap sends a broadcast to
 * NotificationVoiceRoomReceiver and puts the service in the foreground. closeRoom and onDestroy
 * remove the notification and stop the service with the most recent startId.
 */
package com.syroria.app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.syroria.app.R;
import com.syroria.app.entity.NotificationEntity;
import com.syroria.app.receiver.NotificationVoiceRoomReceiver;
import com.syroria.app.utils.LogUtil;

public class VoiceRoomService extends Service {
    /**
     * Both build paths use this id, so a later openRoom call replaces the shown notification
     * instead of adding a second one.
     */
    public static final int NOTICE_ID = 10000;
    private final String TAG = getClass().getSimpleName();


    public static void openService(Context context, NotificationEntity entity) {
        startCommand(context, 1, entity);
    }

    /**
     * Wraps a bare room id in a new NotificationEntity, so only its room id field is set.
     */
    public static void openService(Context context, String room_id) {
        LogUtil.i("VoiceRoomService","room_id:"+room_id);
        NotificationEntity entity=new NotificationEntity();
        entity.setRoom_id(room_id);
        openService(context, entity);
    }

    public static void closeService(Context context) {
        // Sends a null entity, which the close path never reads.
        startCommand(context, 2, null);
    }

    public static void startCommand(Context context, int command, NotificationEntity entity) {
        Intent intent = new Intent(context, VoiceRoomService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("COMMAND", command);
        // putSerializable requires NotificationEntity to be Serializable; a null entity is stored
        // and read back as null.
        bundle.putSerializable("ENTITY", entity);
        intent.putExtras(bundle);
        // Each call reaches the same running service, or creates it, and triggers onStartCommand
        // with a new startId.
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "onCreate");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Latest startId received; stopSelf(startId) stops the service only if no newer start request
     * has arrived since.
     */
    private int startId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "onStartCommand startId:" + startId);
        // The intent can be null when the system recreates the service, and in that case no
        // command runs.
        if (intent != null) {
            this.startId = startId;
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing COMMAND reads as 0, matches neither case and is ignored.
                int command = bundle.getInt("COMMAND");
                NotificationEntity entity = (NotificationEntity) bundle.getSerializable("ENTITY");
                switch (command) {
                    case 1:
                        LogUtil.i(TAG, "onStartCommand room_id:" + entity.getRoom_id());
                        openRoom(entity);
                        break;
                    case 2:
                        closeRoom();
                        break;
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public void openRoom(NotificationEntity entity) {
        if (entity == null)
            return;
        String title = "\u6b63\u5728\u8bed\u97f3\u623f\u4e2d\uff0c\u623f\u95f4\u53f7\uff1a" + entity.getRoom_id();
        // On Android O and later the compat builder is bound to the notification channel with id
        // room.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, NotificationVoiceRoomReceiver.class);
            // Request code 0 and no flags; the tap goes to the receiver, which reopens the room
            // from VoiceRoomHelper state, not from this entity.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "room")
                    .setContentTitle(title)
                    .setContentText("\u70b9\u51fb\u8fd4\u56de\u623f\u95f4")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(false);
            Notification notification = builder.build();
            notification.number = 0;

            startForeground(NOTICE_ID, notification);
        } else {
            // Below JELLY_BEAN_MR2 no notification is built and the service is not put in the
            // foreground.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Notification.Builder builder = new Notification.Builder(this);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle(title);
                builder.setContentText("\u70b9\u51fb\u8fd4\u56de\u623f\u95f4");
                builder.setAutoCancel(false);
                Intent intent = new Intent(this, NotificationVoiceRoomReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
                builder.setContentIntent(pendingIntent);
                startForeground(NOTICE_ID, builder.build()); // 开始前台服务
            }
        }
    }


    public void closeRoom() {
        // The startId used here is the close command's own, stored just before the switch, so a
        // start request that arrives later keeps the service running.
        stopForeground(true);
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "onDestroy");
        // Repeats closeRoom's steps, so the notification is also removed when the service is
        // destroyed some other way.
        stopForeground(true);
        stopSelf(startId);
        super.onDestroy();
    }
}
