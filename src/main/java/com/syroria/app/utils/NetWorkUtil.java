/*
 * Builds the app's user-agent string, appends it to the settings of either WebView type, and moves
 * the shared HttpHelper base URLs from the primary domains to the spare ones. The move happens in
 * three ways. changeSpareUrl rewrites them at once for a failed URL on the primary app host in net
 * mode 0. checkSpareInterface probes SPARE_URL and switches only when the request fails outright.
 * checkSpareUrl probes primary static pages and hands back a spare-host URL on failure. Both
 * probes use getHttp, which reads HttpHelper.BASE_URL when called, so a switch affects every later
 * getHttp call, and their callbacks arrive asynchronously through enqueue.
 */
package com.syroria.app.utils;

import android.os.Build;

import com.syroria.app.callback.SpareCallBack;
import com.syroria.app.callback.SpareInterfaceCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.server.SpareServer;
import com.tencent.smtt.sdk.WebSettings;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NetWorkUtil {
    // 当前SPARE_URL地址
    public static String SPARE_URL = "http://app.primary.example/service/index/gethome";
    // 当前网络环境
    public static String networkEnv = "WIFI";
    /**
     * 获取UA
     */
    public static String getUserAgent() {
        // The parts are joined as Zhuoqu/<version name>(android;<model>;<sdk
        // level>)/<DeviceUtil.getIMEI()>; for example, version 2.1 on SDK 28 gives
        // Zhuoqu/2.1(android;<model>;28)/ followed by that value.
        String androidVersion = DeviceUtil.getAppVersionName();
        String AndroidSDKVersion = "" + DeviceUtil.getAndroidSDKVersion();
        String android = "android";
        String AndroidMobileModel = Build.MODEL;
        String colon = ";";
        String obliqueLine = "/";
        StringBuffer sbUserAgent = new StringBuffer();
        sbUserAgent.append("Zhuoqu");
        sbUserAgent.append(obliqueLine);
        sbUserAgent.append(androidVersion);
        sbUserAgent.append("(");
        sbUserAgent.append(android);
        sbUserAgent.append(colon);
        sbUserAgent.append(AndroidMobileModel);
        sbUserAgent.append(colon);
        sbUserAgent.append(AndroidSDKVersion);
        sbUserAgent.append(")");
        sbUserAgent.append
                (obliqueLine);
        sbUserAgent.append(DeviceUtil.getIMEI());
        String userAgent;
        try {
            // The text is encoded with the platform default charset and the bytes are read back as
            // ISO8859-1, so ASCII text is unchanged and each byte of a multi-byte character
            // becomes its own char. If the charset name is rejected, the plain string is returned.
            userAgent = new String(sbUserAgent.toString().getBytes(), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            userAgent = sbUserAgent.toString();
        }
        return userAgent;
    }

    /**
     * 设置X5内核WebView UA
     *
     * @param setting
     */
    public static void setWebUserAgent(WebSettings setting) {
        // The custom part is appended, not replaced: the default agent, a semicolon, then
        // getUserAgent(). Calling this twice on the same settings appends the custom part twice.
        String old_ua = setting.getUserAgentString();
        String semicolon = ";";
        String new_ua = old_ua + semicolon + NetWorkUtil.getUserAgent();
        setting.setUserAgentString(new_ua);
        LogUtil.i("NetWorkUtil", "UserAgent:" + setting.getUserAgentString());
    }

    /**
     * 设置公用WebView UA
     *
     * @param setting
     */
    public static void setPublicWebUserAgent(android.webkit.WebSettings setting) {
        // Same appending rule as setWebUserAgent, applied to the platform WebView's settings type.
        String old_ua = setting.getUserAgentString();
        String semicolon = ";";
        String new_ua = old_ua + semicolon + NetWorkUtil.getUserAgent();
        setting.setUserAgentString(new_ua);
        LogUtil.i("NetWorkUtil", "UserAgent:" + setting.getUserAgentString());
    }

    /**
     * 启用备用域名
     *
     * @param OldUrl
     */
    public static boolean changeSpareUrl(String OldUrl) {
        String spare_domain = "https://app.spare.example/";
        String spare_static_domain = "https://static.spare.example/";
        // Only net mode 0 switches domains; any other mode returns false and leaves HttpHelper
        // unchanged.
        if (Constant.CURRENT_NET == 0) {
            // A substring test on the primary app host decides the switch, so a URL already on the
            // spare host returns false. True means both base URLs were just replaced.
            if (OldUrl.contains("https://app.primary.example/")) {
                HttpHelper.BASE_URL = spare_domain;
                HttpHelper.BASE_WEB_URL = spare_static_domain;
                LogUtil.i("HttpHelper", "开始启用备用域名:" + HttpHelper.BASE_URL + "---------->替换前的Url:" + OldUrl);
                return true;
            } else {
                LogUtil.i("HttpHelper", "ON_LINE MODE" + OldUrl);
                return false;
            }
        } else {
            // 非线上模式下不做处理
            return false;
        }
    }

    /**
     * 检测SPARE_URL地址的有效性
     *
     * @param callBack
     */
    public static void checkSpareInterface(final SpareInterfaceCallBack callBack) {
        // A request is sent only while SPARE_URL contains the current BASE_URL as a substring;
        // once BASE_URL is the spare domain this fails, and onUrlReady fires at once without a
        // request.
        if (NetWorkUtil.SPARE_URL.contains(HttpHelper.BASE_URL)) {
            // 检测正式域名可用性 use retrofit
            NetWorkUtil.getHttp()
                    .create(SpareServer.class)
                    .getRespond(NetWorkUtil.SPARE_URL)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Any HTTP response counts as reachable whatever its status; both
                            // branches call onUrlReady and leave the base URLs unchanged.
                            LogUtil.i("HttpHelper", "正式域名状态正常 url :" + call.request().url() + " --code:" + response.code());
                            if (response.code() == 200) {
                                callBack.onUrlReady();
                            } else {
                                callBack.onUrlReady();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Only a transport failure with no response, such as passing the
                            // 7-second timeouts set in getHttp, switches both base URLs to the
                            // spare domains before onUrlReady.
                            LogUtil.i("HttpHelper", "正式域名状态异常  url:" + call.request().url() + " --开启备用域名");
                            HttpHelper.BASE_URL = "https://app.spare.example/";
                            HttpHelper.BASE_WEB_URL = "https://static.spare.example/";
                            callBack.onUrlReady();
                        }
                    });
        } else {
            LogUtil.i("HttpHelper", "当前为外网环境或者备用域名:" + HttpHelper.BASE_URL);
            callBack.onUrlReady();
        }
    }

    /**
     * 检测H5地址可用性
     *
     * @param url
     * @param callBack
     */
    public static void checkSpareUrl(String url, final SpareCallBack callBack) {
        LogUtil.i("HttpHelper", "检测域名:" + url);
        //不对JS操作做处理
        if (url.regionMatches(true, 0, "javascript:", 0, 11)) {
            if (callBack != null) {
                callBack.onLoad(url);
            }
            return;
        }
        LogUtil.i("HttpHelper", "111111111111111");
        // Only URLs on the primary static host are probed; URLs on the spare host or any other
        // host go back unchanged.
        if (url.contains("https://static.primary.example/")) {
            // 检测正式域名可用性 use retrofit
            NetWorkUtil.getHttp()
                    .create(SpareServer.class)
                    .getRespond(url)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Any HTTP status hands back the requested URL unchanged; only a
                            // transport failure leads to the spare host.
                            int code = response.code();
                            LogUtil.i("HttpHelper", " H5  code-->:" + code + "--->url:" + call.request().url().toString());
                            if (code == 200) {
                                if (callBack != null) {
                                    callBack.onLoad(call.request().url().toString());
                                }
                            } else if (callBack != null) {
                                callBack.onLoad(call.request().url().toString());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            String oldUrl = call.request().url().toString();
                            // On failure the primary static host in the URL is replaced by the
                            // spare static host, keeping the path, and HttpHelper's base URLs are
                            // switched so later requests also use the spare domains.
                            if (oldUrl.contains("https://static.primary.example/")) {
                                LogUtil.i("HttpHelper", "开始启用备用域名");
                                HttpHelper.BASE_URL = "https://app.spare.example/";
                                HttpHelper.BASE_WEB_URL = "https://static.spare.example/";
                                // 访问正式域名失败，则说明需要换成备用域名访问
                                String new_url = oldUrl.replace("https://static.primary.example/", "https://static.spare.example/");
                                callBack.onLoad(new_url);
                            } else {
                                callBack.onLoad(oldUrl);
                            }
                        }
                    });
        } else {
            LogUtil.i("HttpHelper", "当前web为备用域名或其他类型地址:" + url);
            callBack.onLoad(url);
        }
    }

    /**
     * 生成一个Retrofit
     */
    public static Retrofit getHttp() {
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        // The same 7-second limit applies to connect, read and write. No converter factory is
        // added, so service methods have to return types Retrofit handles by default, such as
        // ResponseBody.
        long DEFAULT_TIMEOUT = 7;
        //设置超时
        okhttpBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okhttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okhttpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // A new client and Retrofit are built on every call, with the base URL read at this
        // moment, so an instance built before a domain switch keeps the old base.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        //创建Retrofit
        return retrofitBuilder.client(okhttpBuilder.build()).baseUrl(HttpHelper.BASE_URL).build();
    }

}
