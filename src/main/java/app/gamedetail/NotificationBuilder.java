/*
 * Fluent builder that collects notification fields, either one at a time or copied from a
 * NotificationModel, and on push turns them into a NotificationCompat notification posted through
 * the NotificationHelper singleton. push assigns an id if none is set, reuses one Builder across
 * repeated pushes of the same instance, and attaches a broadcast PendingIntent addressed to this
 * app's package. It also adjusts priority and ticker depending on heads-up support.
 * ProgressNotification models get a progress bar and are posted without the immediate or delayed
 * cancel that all other notifications receive.
 */
package app.gamedetail;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_support.R;
import com.syroria.lib_support.helper.HeadsUpHelper;
import com.framework.utils.DateUtils;

public class NotificationBuilder {


    /**
     * The action and extra key used by getClickReceiverIntent; a receiver in this package matching
     * the action gets the model's JSON under the extra key.
     */
    public static final String INTENT_ACTION_NOTIFICATION_CLICK = "intent.action.push_notification";
    public static final String INTENT_EXTRA_PUSH_NOTIFICATION = "com.disklpay.app.extra.push_notification";

    /**
     * Zero means unset; during push, initNotificationId replaces it with a time-based id.
     */
    private int notificationId;
    private String title = "";
    private String mContent = "";
    private long time;
    private boolean autoCancel = true;
    private String ticker = "";
    private int mPriority;
    private Bitmap bitmap;
    /**
     * When non-zero, this replaces the built notification's flags entirely instead of adding to
     * them.
     */
    private int flag;
    /**
     * Selects the silent manager in NotificationHelper, but only for non-progress notifications.
     */
    private boolean needUpdate = false;
    private NotificationModel model;
    private NotificationCompat.Builder builder;
    /**
     * True cancels the notification right after posting; false cancels it one second later through
     * NotificationHelper.
     */
    private boolean dismissImmediately = false;
    private RemoteViews remoteViews;

    public static NotificationBuilder get() {
        return new NotificationBuilder();
    }

    /**
     * Copies id, content, title, time, bitmap and flag from the model and keeps the model for the
     * click intent and progress handling; ticker, priority, autoCancel and needUpdate keep their
     * current values.
     */
    public NotificationBuilder withModel(NotificationModel model) {
        this.notificationId = model.getNotificationId();
        this.mContent = model.getContent();
        this.title = model.getTitle();
        this.time = model.getTime();
        this.bitmap = model.getBitmap();
        this.flag = model.getFlag();
        this.model = model;
        return this;
    }

    public NotificationBuilder notificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    public NotificationBuilder title(String title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder content(String content) {
        this.mContent = content;
        return this;
    }

    public NotificationBuilder ticker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationBuilder when(long when) {
        this.time = when;
        return this;
    }

    public NotificationBuilder autoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public NotificationBuilder dismissImmediately(boolean dismissImmediately) {
        this.dismissImmediately = dismissImmediately;
        return this;
    }

    public NotificationBuilder priority(int priority) {
        this.mPriority = priority;
        return this;
    }

    public NotificationBuilder flag(int flag) {
        this.flag = flag;
        return this;
    }

    public NotificationBuilder bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public NotificationBuilder needUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
        return this;
    }

    public NotificationBuilder remoteViews(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        return this;
    }

    public NotificationBuilder push() {
        // The id is fixed first because it serves both as the PendingIntent request code and as
        // the notify id; with FLAG_UPDATE_CURRENT, a repeated id updates the extras of the earlier
        // intent.
        notificationId = initNotificationId();
        // Created lazily with the package name as channel id, which matches the channel id
        // NotificationHelper registers. Later pushes from this instance reuse the Builder and
        // overwrite its settings.
        if (builder == null) {
            builder = new NotificationCompat.Builder(BaseApplication.Companion.get(), BaseApplication.Companion.get().getPackageName());
        }
        // A time of zero or less falls back to the current clock.
        builder.setSmallIcon(getNotificationIcon())
                .setWhen(time > 0 ? time : System.currentTimeMillis())
                .setAutoCancel(autoCancel)
                .setContentTitle(title)
                .setContentText(mContent)
                .setPriority(mPriority)
                .setContentIntent(PendingIntent.getBroadcast(BaseApplication.Companion.get(), notificationId, getClickReceiverIntent(),
                        PendingIntent.FLAG_UPDATE_CURRENT));

        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        // Without heads-up support, only the ticker is added. With it, visibility and priority are
        // forced to public and high, replacing the mPriority set above.
        if (!HeadsUpHelper.isSystemSupportHeadSup()) {
            if (!TextUtils.isEmpty(ticker)) {
                // The ticker is parsed as HTML, so any markup in it formats the text.
                builder.setTicker(Html.fromHtml(ticker));
            }
        } else {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setPriority(Notification.PRIORITY_HIGH);
            if (!TextUtils.isEmpty(ticker)) {
                builder.setTicker(Html.fromHtml(ticker));
                builder.setSound(Uri.parse(""));
            }
        }

        if (model != null && model instanceof ProgressNotification) {
            ProgressNotification tempModel = (ProgressNotification) model;
            // The bar is hidden once the current progress equals 100 or the status equals 4.
            // Otherwise it is drawn determinate; for example, total 100 and current 40 shows 40%.
            if (tempModel.getCurrentProgress() != 100 && tempModel.getStatus() != 4) {
                builder.setProgress(tempModel.getTotalProgress(), tempModel.getCurrentProgress(), false);
            }
        }

        // 通知开始设置
        Notification notification = builder.build();

        // The builder has already encoded autoCancel into flags, so a flag value without
        // FLAG_AUTO_CANCEL discards that setting.
        if (flag != 0)
            notification.flags = flag;

        // This is assigned after build, so the custom layout replaces the one the builder
        // produced.
        if (remoteViews != null) {
            notification.contentView = remoteViews;
        }

        // Progress notifications use the three-argument notify with needUpdate true, which means
        // the silent manager and no cancel. needUpdate and dismissImmediately apply only to the
        // other branch.
        if (model != null && model instanceof ProgressNotification) {
            NotificationHelper.getInstance().notify(notificationId, notification, true);
        } else {
            NotificationHelper.getInstance().notify(notificationId, notification, needUpdate, dismissImmediately);
        }
        return this;
    }

    /**
     * The broadcast is limited to this app's package; when a model is present, its JSON rides
     * along under INTENT_EXTRA_PUSH_NOTIFICATION.
     */
    protected Intent getClickReceiverIntent() {
        Intent intent = new Intent(INTENT_ACTION_NOTIFICATION_CLICK);
        if (model != null) {
            intent.putExtra(INTENT_EXTRA_PUSH_NOTIFICATION, model.toJson());
        }
        intent.setPackage(BaseApplication.Companion.get().getPackageName());
        return intent;
    }

    protected int getNotificationIcon() {//用@mipmap/
        // The coloured icon is used only on Lollipop or newer, and never for the one device model
        // excluded by name.
        boolean canUseColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                !(Build.MODEL != null && Build.MODEL.equalsIgnoreCase("vivo Y53L"));
        return canUseColor ? R.mipmap.ic_notify_lollipop : R.mipmap.ic_notify;
    }

    /**
     * An explicitly set non-zero id is kept. Otherwise DateUtils.generateIdByTime supplies one,
     * which is stored so later pushes of this instance reuse it.
     */
    protected int initNotificationId() {
        if (notificationId == 0) {
            notificationId = DateUtils.generateIdByTime();
        }
        return notificationId;
    }

}
