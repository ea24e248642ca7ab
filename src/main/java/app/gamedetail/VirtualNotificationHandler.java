/*
 * Adapts notifications posted by packages managed through VirtualCore so they display under the
 * host app. On Android O and later, when VirtualCore.K().n() is also at least O,
 * handleNotification supplies a default channel id and then processes both the notification and
 * its public version. processNotification repairs remote views and icons through the base class's
 * fixer and sets the host's icon resource. It then stamps one ApplicationInfo into every
 * RemoteViews and the extras. That ApplicationInfo comes from getInstalledPackageInfo when its
 * versionCode matches PackageManagerHelper's, and from PackageManagerHelper otherwise, with extra
 * Oreo handling in the latter case.
 */
package app.gamedetail;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lody.virtual.client.core.VirtualCore;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class VirtualNotificationHandler extends NotificationHandlerBase {

    private static final String TAG = "o7";

    @Override
    public boolean handleNotification(int id, Notification notification, String tag) {
        Context context = getPackageContext(tag);
        // Only an empty channel id is overwritten, with NotificationConstants.CHANNEL_ID written
        // into the mChannelId field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && VirtualCore.K().n() >= Build.VERSION_CODES.O && TextUtils.isEmpty(notification.getChannelId())) {
            NotificationFieldMirror.mChannelId.set(notification, NotificationConstants.CHANNEL_ID);
        }
        try {
            // The non-short-circuit & runs both calls, so the public version is processed even
            // when the main one fails. The result is false only when both return false; for
            // example, a null publicVersion still succeeds if the main notification was processed.
            if (!processNotification(context, id, tag, notification)
                    & !processNotification(context, id, tag, notification.publicVersion)) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            // Any Throwable from processing, including one from a null PackageInfo, ends here and
            // yields false.
            Logger4.log(TAG, "error deal Notification!");
            return false;
        }
    }

    private boolean processNotification(Context context, int id, String tag, Notification notification) {

        if (notification == null) return false;

        // This is the host's ApplicationInfo; its icon id replaces notification.icon after the
        // fixer has handled the original icons.
        ApplicationInfo appInfo = getHostContext().getApplicationInfo();

        PackageInfo pi = getInstalledPackageInfo(tag);
        PackageInfo currentPI = PackageManagerHelper.getInstance().getPackageInfo(tag, PackageManager.GET_SHARED_LIBRARY_FILES, 0);
        // isShare needs a non-null pi whose versionCode equals currentPI's; currentPI is read
        // without a null check.
        boolean isShare = pi != null && pi.versionCode == currentPI.versionCode;

        // fix drawable and remote views
        getNotificationFixer().fixRemoteViews(context, notification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getNotificationFixer().fixIcon(notification.getSmallIcon(), context, isShare);
            getNotificationFixer().fixIcon(notification.getLargeIcon(), context, isShare);
        } else {
            getNotificationFixer().fixIconImage(context.getResources(), notification.contentView, false, notification);
        }

        // fix icon.
        notification.icon = appInfo.icon;

        // fix ApplicationInfo.
        ApplicationInfo packageAppInfo;
        if (isShare) {
            packageAppInfo = pi.applicationInfo;
        } else {
            packageAppInfo = currentPI.applicationInfo;
        }
        // Sets targetSdkVersion on the chosen ApplicationInfo object before the same object is
        // attached to every RemoteViews and the extras.
        packageAppInfo.targetSdkVersion = Build.VERSION_CODES.LOLLIPOP_MR1;
        setApplicationInfo(notification.tickerView, packageAppInfo);
        setApplicationInfo(notification.contentView, packageAppInfo);
        setApplicationInfo(notification.bigContentView, packageAppInfo);
        setApplicationInfo(notification.headsUpContentView, packageAppInfo);

        // extras is read by field name through ReflectionHelper; when it is present, the
        // android.appInfo key receives the same ApplicationInfo.
        Bundle bundle = (Bundle) ReflectionHelper.on(notification).get("extras");
        if (bundle != null) {
            bundle.putParcelable("android.appInfo", packageAppInfo);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Oreo handling runs only when the versions differ.
            if (!isShare) {
                handleOreoNotification(id, notification, context);
            }
        }

        return true;
    }

    /**
     * Returns the first non-null ApplicationInfo among the ticker, content, big and heads-up
     * views, checking the last two only on API levels that have them.
     */
    private ApplicationInfo findApplicationInfo(Notification notification) {
        ApplicationInfo appInfo = getRemoteViewsAppInfo(notification.tickerView);
        if (appInfo != null) return appInfo;
        appInfo = getRemoteViewsAppInfo(notification.contentView);
        if (appInfo != null) return appInfo;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            appInfo = getRemoteViewsAppInfo(notification.bigContentView);
            if (appInfo != null) return appInfo;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appInfo = getRemoteViewsAppInfo(notification.headsUpContentView);
            if (appInfo != null) return appInfo;
        }
        return null;
    }

    private void setApplicationInfo(RemoteViews remoteViews, ApplicationInfo appInfo) {
        if (remoteViews != null) {
            // Writes the RemoteViews mApplication field; null views are skipped.
            RemoteViewsFieldMirror.mApplication.set(remoteViews, appInfo);
        }
    }

    private ApplicationInfo getRemoteViewsAppInfo(RemoteViews remoteViews) {
        return remoteViews != null ? RemoteViewsFieldMirror.mApplication.get(remoteViews) : null;
    }

    private PackageInfo getInstalledPackageInfo(String pkg) {
        try {
            // Any failure yields null, which makes isShare false.
            return VirtualCore.K().q().getPackageInfo(pkg, PackageManager.GET_SHARED_LIBRARY_FILES);
        } catch (Throwable e) {
            return null;
        }
    }

}
