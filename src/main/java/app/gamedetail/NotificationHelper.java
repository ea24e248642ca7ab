/*
 * Lazily created singleton holding two NotificationManager fields, one used for normal posting and
 * one for silent posting, which registers the app's notification channels on API 26 and later.
 * notify picks a manager by the needUpdate flag and swallows any failure. The four-argument
 * variant also cancels the notification, either immediately or after one second. cancel reports
 * errors through its return value and cancelAll only logs them.
 */
package app.gamedetail;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_support.R;

public class NotificationHelper {

    private static NotificationHelper instance;

    private NotificationManager notificationManager;

    private NotificationManager silentNotificationManager;

    /**
     * The first call constructs the helper, which registers the channels; later calls return the
     * same object.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    private NotificationHelper() {
        notificationManager = (NotificationManager) BaseApplication.Companion.get().getSystemService(Context.NOTIFICATION_SERVICE);
        silentNotificationManager = (NotificationManager) BaseApplication.Companion.get().getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
    }

    /**
     * Posts through silentNotificationManager when needUpdate is true and through
     * notificationManager otherwise. Any Throwable is printed, and the notification is returned in
     * both cases.
     */
    public Notification notify(int id, Notification notification, boolean needUpdate) {
        try {
            if (needUpdate) {
                silentNotificationManager.notify(id, notification);
            } else {
                notificationManager.notify(id, notification);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return notification;
    }

    public void notify(int id, final Notification notification, boolean needUpdate, boolean dismissImmediately) {
        notify(id, notification, needUpdate);
        // Cancellation always goes through notificationManager, even when the notification was
        // posted with the silent manager.
        if (dismissImmediately) {
            notificationManager.cancel(id);
        } else { //延时销毁
            // new Handler() binds to the calling thread's Looper, so this overload must run on a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(id);
                }
            }, 1000);
        }
    }

    public boolean cancel(int id) {
        try {
            notificationManager.cancel(id);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only the silent manager is asked to cancel everything, and any exception is printed rather
     * than thrown.
     */
    public void cancelAll() {
        try {
            silentNotificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        CharSequence childName = BaseApplication.Companion.get().getResources()
                .getString(R.string.push_manager_category_new_message);
        String groupId = BaseApplication.Companion.get().getPackageName();
        String childId = childName.toString();
        // Both channels use the package name as id and the localized string as name; the
        // low-importance silent channel is created second with that same id.
        NotificationChannel channel = new NotificationChannel(groupId, childId, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);
        NotificationChannel silentChannel = new NotificationChannel(groupId, childId, NotificationManager.IMPORTANCE_LOW);
        silentChannel.enableVibration(false);
        silentChannel.setSound(null, null);
        silentChannel.setVibrationPattern(new long[]{0});
        silentNotificationManager.createNotificationChannel(silentChannel);
    }
}
