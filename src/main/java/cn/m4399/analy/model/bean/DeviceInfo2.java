/*
 * Captures a snapshot of device, app and runtime-environment facts and renders it as the userinfo,
 * appinfo and env JSON sections that lead each event payload. create fills most fields once from
 * Android's Build class and the SDK's helper classes. refresh later updates the values that can
 * change: network type, phone identifiers, Android id, the distinct id, and advertising ids that
 * are still empty. uid, vid and channel are set only through setters, and userAgent and
 * environment start empty until their setters run.
 */
package cn.m4399.analy.model.bean;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import cn.m4399.analy.AppInfo2;
import cn.m4399.analy.DeviceIdentifiers;
import cn.m4399.analy.EnvironmentDetector;
import cn.m4399.analy.NetworkUtils;
import cn.m4399.analy.StringUtils2;
import cn.m4399.analy.UdidProvider;

public class DeviceInfo2 {
    private String uid;
    private String vid;
    private String imei;
    private String model;
    private String osVersion;
    private String sdkVersion;
    private String imsi;
    private String mac;
    private int screenWidth;
    private int screenHeight;
    private String distinctId;
    private String androidId;

    private String networkType;
    private String channel;
    private String appVersion;
    private String versionCode;
    private String packageName;

    private String userAgent;
    private String environment;

    private String oaid;
    private String vaid;
    private String aaid;
    private String brand;

    private boolean emulator;
    private boolean root;
    private boolean xposed;

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    private DeviceInfo2() {
    }

    /**
     * Reads every value once at creation. Brand and model pass through StringUtils2 normalizers.
     * Screen size comes back as a pair split into width and height. versionCode is stored as text.
     */
    public static DeviceInfo2 create(Context context) {
        DeviceInfo2 info = new DeviceInfo2();

        info.brand = StringUtils2.normalizeBrand(Build.BRAND);
        info.model = StringUtils2.normalizeModel(Build.MODEL);

        // Calls go to the same-named class in cn.m4399.analy, not to this bean, and a Context is
        // needed for each lookup.
        info.imei = cn.m4399.analy.DeviceInfo2.getImei(context);
        info.imsi = cn.m4399.analy.DeviceInfo2.getImsi(context);
        info.mac = cn.m4399.analy.DeviceInfo2.getMacAddress(context);

        info.distinctId = UdidProvider.getUdid();

        info.oaid = DeviceIdentifiers.getOaid();
        info.vaid = DeviceIdentifiers.getVaid();
        info.aaid = DeviceIdentifiers.getAaid();

        info.androidId = cn.m4399.analy.DeviceInfo2.getAndroidId(context);

        info.networkType = NetworkUtils.getNetworkType(context);

        Pair<Integer, Integer> size = cn.m4399.analy.DeviceInfo2.getScreenSize(context);
        info.screenWidth = size.first;
        info.screenHeight = size.second;

        info.packageName = context.getPackageName();
        info.appVersion = AppInfo2.getVersionName();
        info.versionCode = String.valueOf(AppInfo2.getVersionCode());

        info.emulator = EnvironmentDetector.isEmulator();
        info.root = EnvironmentDetector.isRooted();
        info.xposed = EnvironmentDetector.isXposed();

        info.osVersion = Build.VERSION.RELEASE;
        // The SDK version is a fixed literal and does not change at runtime.
        info.sdkVersion = "1.6.10_70";

        info.userAgent = "";

        info.environment = "";
        return info;
    }

    /**
     * Produces three comma-joined JSON members, userinfo, appinfo and env, without outer braces,
     * so callers must wrap the result in an object. Values are placed in the text as they are,
     * with no escaping. String fields go inside quotes, while root, emulator, xposed and the
     * screen sizes go in bare. A field still null, such as uid before setUid is called, is written
     * by String.format as the text null inside quotes.
     */
    public String buildJsonSection() {
        return String.format(
                "\"userinfo\":{" +
                        "\"uid\":\"%s\"," +
                        "\"vid\":\"%s\"," +
                        "\"$distinct_id\":\"%s\"," +
                        "\"$oaid\":\"%s\"," +
                        "\"$vaid\":\"%s\"," +
                        "\"$aaid\":\"%s\"," +
                        "\"$imei\":\"%s\"," +
                        "\"$imsi\":\"%s\"," +
                        "\"$androidid\":\"%s\" ," +
                        "\"$mac\":\"%s\",\"$channel\":\"%s\"}," +
                        "\"appinfo\":{" +
                        "\"$app_version\":\"%s\"," +
                        "\"$version_code\":\"%s\"," +
                        "\"$package_name\":\"%s\"}," +
                        "\"env\":{" +
                        "\"$root\":%s," +
                        "\"$emulator\":%s," +
                        "\"$xposed\":%s," +
                        "\"$system\":\"%s\"," +
                        "\"$sdk\":\"%s\"," +
                        "\"$network_type\":\"%s\"," +
                        "\"$model\":\"%s\"," +
                        "\"$useragent\":\"%s\"," +
                        "\"$environment\":\"%s\"," +
                        "\"$screen_width\":%s," +
                        "\"$screen_height\":%s," +
                        "\"$brand\":\"%s\"}",
                uid,
                vid,
                distinctId, oaid, vaid, aaid,
                imei, imsi, androidId, mac,
                channel,
                appVersion, versionCode, packageName,
                root, emulator, xposed, osVersion, sdkVersion, networkType,
                model, userAgent, environment,
                screenWidth, screenHeight,
                brand
        );
    }

    /**
     * Does not touch brand, model, mac, screen size, app version or package name; those keep the
     * values read in create.
     */
    public void refresh(Context context) {
        this.networkType = NetworkUtils.getNetworkType(context);

        this.imei = cn.m4399.analy.DeviceInfo2.getImei(context);
        this.imsi = cn.m4399.analy.DeviceInfo2.getImsi(context);
        this.androidId = cn.m4399.analy.DeviceInfo2.getAndroidId(context);
        this.distinctId = UdidProvider.getUdid();

        // Read the ids again only while one of them is still empty.
        if (StringUtils2.isEmpty(oaid) || StringUtils2.isEmpty(vaid) || StringUtils2.isEmpty(aaid)) {
            this.oaid = DeviceIdentifiers.getOaid();
            this.vaid = DeviceIdentifiers.getVaid();
            this.aaid = DeviceIdentifiers.getAaid();
        }
    }

    /**
     * uid and vid are not filled by create. They appear in buildJsonSection only after these
     * setters have run.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public String getUid() {
        return uid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVaid() {
        return vaid;
    }

    public String getVid() {
        return vid;
    }

    public boolean isEmulator() {
        return emulator;
    }

    public boolean isRoot() {
        return root;
    }

    public boolean isXposed() {
        return xposed;
    }

    public String getEnvironment() {
        return environment;
    }

    /**
     * An empty string set in create stays in the output until this setter or setEnvironment is
     * called.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAaid() {
        return aaid;
    }
}
