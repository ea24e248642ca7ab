package com.syroria.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.framework.utils.DeviceUtils;
import com.syroria.app.Application;
import com.syroria.app.callback.SoftInputCallBack;
import com.syroria.app.common.Constant;
import com.syroria.lib_utils.utils.AppInfoUtils;
import com.syroria.lib_utils.utils.ChannelUtil;
import com.syroria.lib_utils.utils.DeviceAppUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtil {

    /** Whether the app runs as a second copy (a multi-open APK). */
    public static boolean MULTI_APK = false;
    /** Set when the server says this device id is used from several ports. */
    public static boolean MULTI_PORT = false;

    private static final String SERVICE_DEVICE_ID = "service_device_id";
    private static final String LOCAL_DEVICE_ID = "local_device_id";

    public static String getChannel() {
        String channel = ChannelUtil.getChannel(Application.context);
        return channel == null ? "" : channel;
    }

    public static int getAppVersionCode() {
        return AppInfoUtils.INSTANCE.getAppVersionCode(Application.context);
    }

    public static String getAppVersionName() {
        return AppInfoUtils.INSTANCE.getAppVersionName(Application.context);
    }

    public static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getIMEI() {
        return DeviceUtils.getImei();
    }

    /**
     * The device id the server gave this device (stored in the settings, or in the config file on
     * the storage root that survives a reinstall); "" when there is none yet.
     */
    public static String getServiceId() {
        String id = SPUtil.getString(SERVICE_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = CommonUtil.readFromFile(Constant.ZhuoQu_CONFIG, SERVICE_DEVICE_ID);
            if (!TextUtils.isEmpty(id)) {
                SPUtil.setString(SERVICE_DEVICE_ID, id);
            }
        }
        return id == null ? "" : id;
    }

    /**
     * This device's own id, made once and then kept.
     */
    public static String getLocalDeviceId() {
        String id = SPUtil.getString(LOCAL_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils.getUniqueID();
            SPUtil.setString(LOCAL_DEVICE_ID, id);
        }
        return id;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        return DeviceAppUtils.Companion.isAvailable(packageName, context);
    }

    public static boolean isWeixinInstalled() {
        return isAppInstalled(Application.context, "com.tencent.mm");
    }

    public static boolean isQQInstalled() {
        return isAppInstalled(Application.context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isAppInstalled(context, "com.sina.weibo");
    }

    /**
     * Opens the installed app whose package name contains "yizhe".
     */
    public static void openYiZhe(Activity activity) {
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName.contains("yizhe")) {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(info.packageName);
                if (intent != null) {
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }

    /**
     * Opens url in the browser.
     */
    public static void goChorme(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("DeviceUtil", "goChorme: " + e);
        }
    }

    /**
     * Whether a VPN interface (tun / ppp) is up.
     */
    public static boolean isVpnConnected() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : interfaces) {
                if (ni.isUp() && ni.getInterfaceAddresses().size() > 0
                        && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Throwable e) {
            LogUtil.e("DeviceUtil", "isVpnConnected: " + e);
        }
        return false;
    }

    /**
     * Watches the activity's layout and tells the callback each time the soft keyboard shows or
     * hides, with its height (the part of the window it covers).
     */
    public static void getSoftInputIsVisible(final Activity activity, final SoftInputCallBack callBack) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean lastVisible;
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                boolean visible = keyboardHeight > screenHeight / 4;
                if (lastVisible == null || lastVisible != visible || (visible && lastHeight != keyboardHeight)) {
                    lastVisible = visible;
                    lastHeight = keyboardHeight;
                    callBack.visible(visible, visible ? keyboardHeight : 0);
                }
            }
        });
    }
}
