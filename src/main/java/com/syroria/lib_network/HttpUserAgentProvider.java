/*
 * Builds the identity strings and headers attached to outgoing HTTP requests. These are an app
 * user-agent, a browser-style user-agent for downloads, and a header map of login tokens, device
 * identifiers and environment markers. A lazily created singleton keeps the Context from its first
 * use for version, screen size and channel lookups. Values come from Config, the device utilities
 * and NetworkConfig.current_net, which the host resolvers in ApiServerHostManager also write.
 */
package com.syroria.lib_network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.syroria.lib_utils.utils.AppInfoUtils;
import com.syroria.lib_utils.utils.ChannelUtil;
import com.framework.config.Config;
import com.framework.config.ConfigValueType;
import com.framework.config.SysConfigKey;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.manager.udid.UdidManager;
import com.framework.swapper.interfaces.IHttpUserAgent;
import com.framework.utils.DeviceUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HttpUserAgentProvider implements IHttpUserAgent {

    /**
     * Set only by the first getInstance call; later calls ignore their argument.
     */
    private Context context;
    private static HttpUserAgentProvider instance;

    private HttpUserAgentProvider() {

    }

    public static HttpUserAgentProvider getInstance(Context context) {
        if (instance == null) {
            instance = new HttpUserAgentProvider();
            instance.context = context;
        }
        return instance;
    }

    @Override
    public String getHttpRequestAgent() {
        String appVersion = AppInfoUtils.INSTANCE.getAppVersionName(context);
        String productName = (String) Config.getValue(SysConfigKey.DEVICE_NAME);
        // A name with any character outside letters, digits, dash, space, dot and underscore is
        // URL-encoded as a whole, which keeps the header value ASCII.
        if (!productName.matches("[a-zA-Z0-9- ._]*")) {
            productName = URLEncoder.encode(productName);
        }
        String androidVersion = Build.VERSION.RELEASE;
        int displayWidth = DeviceUtils.getDeviceWidthPixels(context);
        int displayHeight = DeviceUtils.getDeviceHeightPixels(context);

        // resolution carries its own leading separator, so none is added between androidVersion
        // and it.
        String resolution = sSplitSymbol + displayWidth + "x" + displayHeight;
        String netType = NetworkStatusManager.getCurrentNetwork().getNetworkTypeName();
        int versionCode = AppInfoUtils.INSTANCE.getAppVersionCode(context);
        String channel = ChannelUtil.getChannel(context);

        // Example: version 2.1, device M1, release 13, a 1080x2400 screen, network name WIFI, code
        // 21 and channel c1 give the prefix followed by "2.1(android;M1;13;1080x2400;WIFI;21;c1)".
        return sHeadHttpRequestAgent + appVersion + sAndroidAgent + productName + sSplitSymbol +
                androidVersion + resolution + sSplitSymbol + netType + sSplitSymbol + versionCode + sSplitSymbol +
                channel + sTailHttpRequstAgent;
    }

    private static final String sSplitSymbol = ";";
    private static final String sHeadHttpRequestAgent = "YiWan/";
    private static final String sAndroidAgent = "(android;";
    private static final String sTailHttpRequstAgent = ")";


    /**
     * Assembles "release; language-country; model Build/id" in buf, then fills the browser
     * template with buf and the mobile token and appends the app suffix.
     */
    @Override
    public String getDownloadRequestAgent() {
        Locale locale = Locale.getDefault();
        StringBuffer buf = new StringBuffer();

        String androidVersion = Build.VERSION.RELEASE;
        // A release not starting with a digit becomes 3.1 and an empty one becomes 1.0, so the
        // template always receives a numeric-looking version.
        if (androidVersion.length() > 0) {
            if (Character.isDigit(androidVersion.charAt(0))) {
                buf.append(androidVersion);
            } else {
                buf.append("3.1");
            }
        } else {
            buf.append("1.0");
        }

        buf.append("; ");

        String language = locale.getLanguage();
        if (language != null) {
            buf.append(normalizeLanguageCode(language));
            String country = locale.getCountry();
            // The country is lowercased after a dash, e.g. en and US give en-us; an empty country
            // still adds the dash.
            if (country != null) {
                buf.append("-");
                buf.append(country.toLowerCase(Locale.getDefault()));
            }
        } else {
            buf.append("en");
        }

        buf.append(";");

        // The model is included only when the codename is REL, that is, on release builds.
        if ("REL".equals(Build.VERSION.CODENAME)) {
            final String model = Build.MODEL;
            if (model.length() > 0) {
                buf.append(" ");
                buf.append(model);
            }
        }
        final String id = Build.ID;
        if (id.length() > 0) {
            buf.append(" Build/");
            buf.append(id);
        }

        return String.format(
                sNormalHttpRequestFormat,
                buf,
                sMobile) + sYiWan;
    }


    /**
     * Maps the legacy codes iw, in and ji that Locale can report to he, id and yi; any other code
     * passes through unchanged.
     */
    private String normalizeLanguageCode(String language) {
        if(language == null){
            return null;
        }
        if("iw".equals(language)){
            return "he";
        }else if("in".equals(language)){
            return "id";
        }else if("ji".equals(language)){
            return "yi";
        }else{
            return language;
        }
    }

    private static final String sYiWan = ",YiWan";
    /**
     * The trailing space matters because the template places %s directly before the next word,
     * which keeps the two separated.
     */
    private static final String sMobile = "Mobile ";
    private static final String sNormalHttpRequestFormat = "Mozilla/5.0 (Linux; U; Android %s) " +
            "AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 %sSafari/534.30";

    /**
     * 用户认证参数
     * mauth.start
     * mauth=${MAUTH} -> 登录认证参数
     * mauthcode=${MAUTHCODE}  -> 登录认证的code
     * pauth=${PAUTH} -> 认证参数
     * mauth.end
     * <p>
     * 高级数据统计参数
     * m-id=${MAC_ADDRESS} -> MAC 地址
     * a-id=${ANDROID_ID} -> 获取ANDROID_ID
     * e-id=${IMEI} -> 获取IMEI
     * s-id=${IMSI} -> 获取IMSI
     * oaid=${OAID} -> 获取OAID
     */
    @Override
    public Map<String, String> getHttpRequestHeader() {
        Map<String, String> head = new HashMap<String, String>();
        String mauth = (String) Config.getValue(SysConfigKey.AUTH_LOGIN_TOKEN);
        String mcode = (String) Config.getValue(SysConfigKey.AUTH_LOGIN_CODE);
        String pauth = (String) Config.getValue(SysConfigKey.AUTH_PAUTH);
        head.put("mauth", mauth);
        head.put("mauthcode", mcode);
        // pauth and the identifiers below are URL-encoded, while mauth and mauthcode go in as
        // stored.
        head.put("pauth", URLEncoder.encode(pauth));
        String oaid = (String) Config.getValue(ConfigValueType.String, "key.oaid", "");
        // oaid is sent only when it is non-empty.
        if (!TextUtils.isEmpty(oaid)) {
            head.put("oaid", URLEncoder.encode(oaid));
        }
        String mudid = UdidManager.getInstance().getUdid();
        String mdeviceId = (String) Config.getValue(SysConfigKey.UNIQUEID);
        // A null udid becomes an empty header rather than being encoded.
        head.put("mudid", (mudid != null ? URLEncoder.encode(mudid) : ""));
        head.put("mdeviceId", URLEncoder.encode(mdeviceId));
        String mac = (String) Config.getValue( SysConfigKey.MAC_ADDRESS);
        head.put("m-id", URLEncoder.encode(mac));
        String aid = (String) Config.getValue(SysConfigKey.ANDROID_ID);
        head.put("a-id", URLEncoder.encode(aid));
        String imei = (String) Config.getValue(SysConfigKey.IMEI);
        head.put("e-id", URLEncoder.encode(imei));

        // current_net 1 marks the test line and 2 the ot line; production (0) sends no
        // current-env.
        if(NetworkConfig.current_net == 1){
            head.put("current-env", "com.syroria.app/test");
        }else if(NetworkConfig.current_net == 2){
            head.put("current-env", "com.syroria.app/ot");
        }

        // Preview mode overrides any current-env set just above and adds dmode.
        if ((Boolean) Config.getValue(SysConfigKey.IS_PREVIEW_MODE)){
            head.put("current-env", "com.syroria.app/preview");
            head.put("dmode", "editor");
        }
        // The IMSI is looked up only while the static cache is empty, so the first successful
        // value is reused by later calls.
        if (TextUtils.isEmpty(imsi)) {
            imsi = DeviceUtils.getImsi();
        }
        head.put("s-id", URLEncoder.encode(imsi));

        String sessionId = (String) Config.getValue(SysConfigKey.HEADER_SESSION);
        if(!TextUtils.isEmpty(sessionId)){
            // The stored session id is URL-decoded before it is sent.
            head.put("MSESSIONID", Uri.decode(sessionId));
        }

        //httpdns 选项为 -1、2、3 时标记 dnstest
        int openHttpdnsOption = (int) Config.getValue(SysConfigKey.OPEN_API_HTTPDNS);
        if (openHttpdnsOption == -1 || openHttpdnsOption == 2 || openHttpdnsOption == 3) {
            head.put("dnstest", "1");
        }

        return head;
    }

    /**
     * Process-wide cache for the IMSI, filled lazily by getHttpRequestHeader.
     */
    private static String imsi;
}
