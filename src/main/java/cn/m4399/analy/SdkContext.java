/*
 * Holds the SDK's process-wide static state: context, device info, options, media id and session
 * keys. init creates a random 16-character session key and RSA-encrypts it with an embedded public
 * key. It keeps the plain key, which PayloadEncoder uses, and the Base64 ciphertext. The context
 * and device info are set only on the first init and kept across later ones, while the media id,
 * the keys and the device-info fields are replaced on every call. init must run before the getters
 * that dereference device info.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.content.Context;

import cn.m4399.analy.model.bean.CommonProperties;
import cn.m4399.analy.model.bean.ConfOptions;
import cn.m4399.analy.model.bean.DeviceInfo2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkContext {
    private static String mediaId;

    private static ConfOptions options;

    private static String sessionKey;
    private static String encryptedKey;

    private static final CommonProperties extraConfig = new CommonProperties();

    private static final Map<String, Long> timestamps = new ConcurrentHashMap<>();

    private static Context appContext;
    private static DeviceInfo2 sdkInfo;

    public static void setOptions(ConfOptions options) {
        SdkContext.options = options;
    }

    public static void setEncodedUserId(String uid) {
        SdkContext.sdkInfo.setUid(StringUtils2.encode(uid));
    }

    public static void setEncodedGameId(String gameId) {
        SdkContext.sdkInfo.setUserAgent(StringUtils2.encode(gameId));
    }

    public static void setEncodedChannel(String vid) {
        SdkContext.sdkInfo.setVid(StringUtils2.encode(vid));
    }

    public static String getMediaId() {
        return mediaId;
    }

    public static ConfOptions getOptions() {
        return options;
    }

    public static Map<String, Long> getTimestamps() {
        return timestamps;
    }

    public static CommonProperties getExtraConfig() {
        return extraConfig;
    }

    public static void init(Builder builder) throws Exception {
        mediaId = builder.mediaId;
        // Each init makes a new key, so payloads encoded after a re-init use the new key.
        String sessionKey = StringUtils2.randomString(16);
        String encodedKey = Base64Encoder.encodeBase64(
                RsaUtils.encrypt(sessionKey.getBytes(), RsaUtils.loadPublicKey("-----BEGIN PUBLIC KEY-----\nMFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaQbhk7oQAXerDPXYBhvabDfF6hx6J2y08ZBRfIhxmoBFMx7TpGYDUW4H0VqhmKG5xSLTYV0pj8X9y8mxJdz0ECAwEAAQ==-----END PUBLIC KEY-----"))
        );
        SdkContext.sessionKey = sessionKey;
        SdkContext.encryptedKey = encodedKey;

        // Only the first init's context is kept; contexts from later builders are ignored.
        if (appContext == null) {
            appContext = builder.context;
        }
        if (sdkInfo == null) {
            sdkInfo = DeviceInfo2.create(appContext);
        }

        sdkInfo.setUid(builder.appId);
        sdkInfo.setVid(builder.channel);
        sdkInfo.setChannel(builder.deviceId);
        sdkInfo.setEnvironment(builder.serverUrl);
        sdkInfo.setUserAgent(builder.appVersion);
    }

    public static String getEncryptedKey() {
        return encryptedKey;
    }

    public static Context getContext() {
        return appContext;
    }

    public static DeviceInfo2 getSdkInfo() {
        // Refreshes the device info from the context on every access. It must not be called before
        // init, since sdkInfo is null until then.
        sdkInfo.refresh(appContext);
        return sdkInfo;
    }

    public static void setSdkInfoValue(final String url) {
        sdkInfo.setEnvironment(url);
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static class Builder {
        private final Context context;
        private Class<? extends Activity> activityClass = null;
        private String mediaId;
        private String appId;
        private String serverUrl;
        private String deviceId;
        private String channel;
        private String appVersion;

        public Builder(Context context) {
            // Keeps the application context instead of the context passed in, so a Builder made
            // from an Activity does not hold on to that Activity.
            this.context = context.getApplicationContext();
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setVerifyVid(boolean verifyVid) {
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }
    }
}
