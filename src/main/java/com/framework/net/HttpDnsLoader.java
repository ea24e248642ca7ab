/*
 * Resolves a host name through one of two HTTP lookup endpoints and wraps the outcome in a
 * DnsServerModel tagged with the lookup type. Both public methods follow the same path. They build
 * a GET URL and apply the timeout read from Config to both connect and read. They then map the
 * outcome to a model: the body and host on HTTP 200, a null host and the status code on any other
 * status, or the exception and -1 when anything throws. The shared readStream helper drains the
 * response body into a byte array, and each call opens and disconnects its own connection.
 */
package com.framework.net;

import android.text.TextUtils;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.models.DnsServerModel;
import com.framework.models.DnsType;
import com.framework.utils.FileUtils;
import com.framework.utils.JSONUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * 从HttpDNS接口加载服务器DNS列表
 *
 */
public class HttpDnsLoader {
    /**
     * Encrypts the host into the query string with CipherHelper and decrypts the response body the
     * same way; a body that decrypts to null or empty becomes a model with an empty result string
     * rather than no model.
     */
    public static DnsServerModel loadTXDns(String host) {
        HttpURLConnection httpUrlConnection = null;
        InputStream inputStream = null;
        DnsServerModel dnsServerModel = null;

        try {
            String uri = "http://119.29.29.29/d?dn=" + CipherHelper.encrypt(host) + "&id=YOUR_DNSPOD_ID&ttl=1";
            //创建URL对象
            URL url = new URL(uri);
            //获取HttpURLConnection
            httpUrlConnection = (HttpURLConnection) url.openConnection();

            //设置超时
            int mTimeOut = (int) Config.getValue(SysConfigKey.HTTPDNS_TIMEOUT);
            httpUrlConnection.setConnectTimeout(mTimeOut);
            httpUrlConnection.setReadTimeout(mTimeOut);
            //设置请求方式
            httpUrlConnection.setRequestMethod("GET");

            // getResponseCode sends the request; a non-200 status skips reading the body and
            // records the code with a null host.
            int httpResultCode = httpUrlConnection.getResponseCode();
            if (httpResultCode != HttpURLConnection.HTTP_OK)
            {
                dnsServerModel = new DnsServerModel(null, httpUrlConnection.getResponseCode());
            } else {
                //得到输入流，获取解析DNS返回的文本
                inputStream = httpUrlConnection.getInputStream();
                byte[] data = readStream(inputStream);
                String rawDnsRes = new String(data, "UTF-8");
                // The body is decrypted before the emptiness check, so the check applies to the
                // decrypted text, not the raw bytes.
                rawDnsRes = CipherHelper.decrypt(rawDnsRes);
                if (!TextUtils.isEmpty(rawDnsRes)) {
                    dnsServerModel = new DnsServerModel(host, rawDnsRes);
                } else {
                    dnsServerModel = new DnsServerModel(host, "");
                }
            }
        } catch (Exception e) {
            // Any failure from building the URL to reading the body, including a timeout, becomes
            // a model carrying the exception and -1 instead of being thrown, so dnsServerModel is
            // never null at setDnsType below.
            dnsServerModel = new DnsServerModel(e, -1);
            Timber.d(e, "loadALDns error");
        } finally {
            // Runs on every path so the connection and stream are released even after an
            // exception; closeSilent receives a null stream when the body was never opened.
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            FileUtils.closeSilent(inputStream);
        }
        dnsServerModel.setDnsType(DnsType.TXDns);
        return dnsServerModel;
    }

    /**
     * Signs the request with an MD5 digest of the host, a fixed key and an expiry time, then
     * parses the plain body as JSON; a body that does not parse yields a model with an empty
     * result string.
     */
    public static DnsServerModel loadALDns(String host) {
        //子域名统一按头节点域名解析
        if (host.endsWith(".api.example")) {
            host = "head.api.example";
        }
        HttpURLConnection httpUrlConnection = null;
        InputStream inputStream = null;
        DnsServerModel dnsServerModel = null;

        try {
            // The expiry is the current time in seconds plus 600; at 1,000,000 seconds t becomes
            // 1,000,600, and the same value goes into both the t parameter and the signed string
            // so the two agree.
            long delta = System.currentTimeMillis() / 1000 + 10 * 60;   //过期时间
            String uri = "http://203.107.1.33/YOUR_ACCOUNT_ID/sign_d?host="
                    + host + "&t=" + delta + "&s="
                    + CipherHelper.encodeByMD5(host + "-YOUR_SECRET_KEY-" + delta);
            //创建URL对象
            URL url = new URL(uri);
            //获取HttpURLConnection
            httpUrlConnection = (HttpURLConnection) url.openConnection();

            //设置超时
            int mTimeOut = (int) Config.getValue(SysConfigKey.HTTPDNS_TIMEOUT);
            httpUrlConnection.setConnectTimeout(mTimeOut);
            httpUrlConnection.setReadTimeout(mTimeOut);
            //设置请求方式
            httpUrlConnection.setRequestMethod("GET");

            int httpResultCode = httpUrlConnection.getResponseCode();
            if (httpResultCode == HttpURLConnection.HTTP_OK)  //正常的情况是应该可以收到服务器返回来的数据的
            {
                //得到输入流，获取解析DNS返回的文本
                inputStream = httpUrlConnection.getInputStream();
                byte[] data = readStream(inputStream);
                String rawDnsRes = new String(data, "UTF-8");
                // 存储返回的JSONObject数据到dnsServerModel中
                JSONObject resJsonObject = JSONUtils.parseJSONObjectFromString(rawDnsRes);
                if (null != resJsonObject) {
                    dnsServerModel = new DnsServerModel(host, resJsonObject);
                } else {
                    dnsServerModel = new DnsServerModel(host, "");
                }
            } else {
                dnsServerModel = new DnsServerModel(null, httpUrlConnection.getResponseCode());
            }
        } catch (Exception e) {
            dnsServerModel = new DnsServerModel(e, -1);
            Timber.d(e, "loadALDns error");
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            FileUtils.closeSilent(inputStream);
        }

        dnsServerModel.setDnsType(DnsType.ALDns);
        return dnsServerModel;
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, so a 2500-byte body takes reads of 1024,
     * 1024 and 452 bytes; the stream is also closed here.
     */
    private static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;

        while ((len = inputStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }

        inputStream.close();
        return bout.toByteArray();
    }

}
