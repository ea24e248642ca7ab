package com.syroria.app.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.im2.entity.CustomMsg;
import com.im2.entity.Message;
import com.syroria.app.R;
import com.syroria.lib_utils.utils.core.ApplicationProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * System notifications for IM pushes: one per sender for chat messages, one for trends notices.
 * A withdrawn message takes its sender's notification away; coming back to the app clears them all.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "im_message";
    private static final int TRENDS_NOTIFY_ID = 50000;
    private static final String APP_TITLE = "怡玩";

    private static volatile NotificationHelper instance;

    /** Notification id of each sender that has one showing. */
    private final Map<String, Integer> senderNotifyIds = new HashMap<>();
    private int nextNotifyId = TRENDS_NOTIFY_ID;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A chat message: plain text shows as it is, anything else as a generic line.
     */
    public synchronized void parseNotify(Message message) {
        if (message == null || message.getSend_uid() == null) return;
        String content = "text".equals(message.getMsg_type()) ? message.getContent() : "[新消息]";
        Integer id = senderNotifyIds.get(message.getSend_uid());
        if (id == null) {
            id = ++nextNotifyId;
            senderNotifyIds.put(message.getSend_uid(), id);
        }
        notify(id, APP_TITLE, content);
    }

    /**
     * A trends notice (praise, comment, reply): its title, or else its content.
     */
    public synchronized void parseTrendsNotification(CustomMsg msg) {
        if (msg == null) return;
        String text = msg.getTitle() != null && !msg.getTitle().isEmpty() ? msg.getTitle() : msg.getContent();
        notify(TRENDS_NOTIFY_ID, APP_TITLE, text);
    }

    /**
     * The sender took the message back: their notification goes too.
     */
    public synchronized void withDrawMsg(Message msg) {
        if (msg == null || msg.getSend_uid() == null) return;
        Integer id = senderNotifyIds.remove(msg.getSend_uid());
        if (id != null) {
            manager().cancel(id);
        }
    }

    /**
     * Clears every notification this helper put up.
     */
    public synchronized void cancelNotify() {
        NotificationManager manager = manager();
        for (Integer id : senderNotifyIds.values()) {
            manager.cancel(id);
        }
        senderNotifyIds.clear();
        manager.cancel(TRENDS_NOTIFY_ID);
    }

    private void notify(int id, String title, String content) {
        Context context = ApplicationProvider.Companion.get().getApplication();
        NotificationManager manager = manager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.login_ic_launcher)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }

    private NotificationManager manager() {
        return (NotificationManager) ApplicationProvider.Companion.get().getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
