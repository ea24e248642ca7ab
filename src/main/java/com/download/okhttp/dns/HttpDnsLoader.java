/*
 * Queries two HTTP DNS services with plain HttpURLConnection GET requests and wraps each answer in
 * a CdnModel tagged with the DnsType that produced it. Both loaders follow the same steps: build
 * the request URL, pass it through lookupUrl, apply the configured timeout, read the whole body
 * with readStream, and turn a non-200 status or any exception into an error CdnModel instead of
 * throwing. The DOWNLOAD_ENABLE_HTTP_DNS flag picks which of two fixed endpoints each loader
 * calls.
 */
package com.download.okhttp.dns;

import android.text.TextUtils;

import com.download.DownloadConfigKey;
import com.download.httpdns.CdnModel;
import com.download.httpdns.CipherHelper;
import com.download.utils.DownloadUtils;
import com.framework.config.Config;
import com.framework.utils.JSONUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import timber.log.Timber;

public class HttpDnsLoader {
    public static CdnModel loadTXDns(String hostname) {

        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        CdnModel cdnModel = null;
        try {
            String url;
            String ttl = "&ttl=1";
            // The host name is sent encrypted with CipherHelper, and the body is decrypted the
            // same way before it is parsed.
            String encryptedHost = CipherHelper.encrypt(hostname);
            if((Boolean)Config.getValue(DownloadConfigKey.DOWNLOAD_ENABLE_HTTP_DNS)){
                url = "http://119.29.29.29/d?dn=" + encryptedHost + "&id=DNSPOD_ACCOUNT_ID"+ttl;
            }else{
                url = "http://1.1.1.1/d?dn=" + encryptedHost + "&id=DNSPOD_ACCOUNT_ID"+ttl;
            }

            URL formatUrl = new URL(lookupUrl(url));

            httpURLConnection = (HttpURLConnection) formatUrl.openConnection();
            // One configured value is used for both the connect and the read timeout.
            int connectTimeOut =  (Integer)Config.getValue(DownloadConfigKey.DOWNLOAD_HTTPDNS_TIMEOUT);
            httpURLConnection.setConnectTimeout(connectTimeOut);
            httpURLConnection.setReadTimeout(connectTimeOut);
            httpURLConnection.setRequestMethod("GET");
            if (httpURLConnection.getResponseCode() == 200) {
                // 从流中读取响应信息
                inputStream = httpURLConnection.getInputStream();

                byte[] validDataBytes = readStream(inputStream);
                String result = new String(validDataBytes, "UTF-8");
                result = CipherHelper.decrypt(result);
                // An empty decrypted body still yields a CdnModel built from an empty string, not
                // an error model.
                if (!TextUtils.isEmpty(result)) {
                    cdnModel = new CdnModel(hostname, result);
                }else{
                    cdnModel = new CdnModel(hostname, "");
                }
            } else {
                // A non-200 status gives a model holding the status code; any exception gives one
                // holding the exception and -1.
                cdnModel = new CdnModel(null, httpURLConnection.getResponseCode());
            }
        } catch (Exception e) {
            Timber.d(e, "loadALDns error");
            cdnModel = new CdnModel(e, -1);
        } finally {
            // Runs on success and failure; inputStream stays null when the status was not 200.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            DownloadUtils.closeSilent(inputStream);
        }
        // Every path above assigns cdnModel, so the type tag is always set.
        if (cdnModel != null){
            cdnModel.setDnsType(DnsType.TXDns);
        }
        return cdnModel;
    }

    public static CdnModel loadALDns(String hostname) {

        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        CdnModel cdnModel = null;
        // Every host under .cdnhost.example is resolved as main.cdnhost.example, and the returned
        // CdnModel carries that replaced name.
        if(hostname.endsWith(".cdnhost.example")){
            hostname = "main.cdnhost.example";
        }
        try {
            String item = "ALIYUN_HTTPDNS_SECRET";
            String appId = "ALIYUN_ACCOUNT_ID";

            // Expiry is the current Unix time in seconds plus 600, ten minutes ahead; at 1,000,000
            // it is 1,000,600.
            long currentTime = System.currentTimeMillis() / 1000 + 600L;
            // The MD5 of host, the key in item and the expiry joined by "-" is sent as s, with the
            // expiry as t.
            String sign = hostname + "-" + item + "-" + currentTime;
            sign = CipherHelper.encodeByMD5(sign);
            String url;
            String ttl = "&t=" + currentTime + "&s=";
            if((Boolean)Config.getValue(DownloadConfigKey.DOWNLOAD_ENABLE_HTTP_DNS)){
                url = "http://203.107.1.33/" + appId + "/sign_d?host=" + hostname + ttl + sign;
            }else{
                url = "http://1.1.1.1/" + appId + "/sign_d?host=" + hostname + ttl + sign;
            }

            URL formatUrl = new URL(lookupUrl(url));

            httpURLConnection = (HttpURLConnection) formatUrl.openConnection();
            int connectTimeOut =  (Integer)Config.getValue(DownloadConfigKey.DOWNLOAD_HTTPDNS_TIMEOUT);
            httpURLConnection.setConnectTimeout(connectTimeOut);
            httpURLConnection.setReadTimeout(connectTimeOut);
            httpURLConnection.setRequestMethod("GET");
            if (httpURLConnection.getResponseCode() == 200) {
                // 从流中读取响应信息
                inputStream = httpURLConnection.getInputStream();

                byte[] validDataBytes = readStream(inputStream);
                String result = new String(validDataBytes, "UTF-8");
                JSONObject jsonObject = JSONUtils.parseJSONObjectFromString(result);
                // When the parser returns null, an empty-string CdnModel is built rather than an
                // error.
                if (jsonObject != null) {
                    cdnModel = new CdnModel(hostname, jsonObject);
                }else{
                    cdnModel = new CdnModel(hostname, "");
                }
            } else {
                cdnModel = new CdnModel(null, httpURLConnection.getResponseCode());
            }
        } catch (Exception e) {
            Timber.d(e, "loadALDns error");
            cdnModel = new CdnModel(e, -1);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            DownloadUtils.closeSilent(inputStream);
        }
        if (cdnModel != null){
            cdnModel.setDnsType(DnsType.ALDns);
        }
        return cdnModel;
    }

    /**
     * The lookup's URL, with a non-empty system property "syroria.api.host" (e.g. a local stand-in server), the
     * setting ApiServerHostManager reads, in place of the service's fixed address.
     */
    private static String lookupUrl(String url) {
        String hostProperty = System.getProperty("syroria.api.host");
        if (hostProperty == null || hostProperty.isEmpty()) return url;
        return (hostProperty.endsWith("/") ? hostProperty.substring(0, hostProperty.length() - 1) : hostProperty)
                + url.substring(url.indexOf('/', "http://".length()));
    }

    /**
     * 从流中读取数据
     */
    private static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads 1024-byte chunks until read returns -1, copying only the len bytes each read
        // filled.
        while( (len=inputStream.read(buffer)) != -1){
            bout.write(buffer, 0, len);
        }
        // The stream is closed here, so the loader's later closeSilent gets an already closed
        // stream.
        inputStream.close();
        return bout.toByteArray();
    }
}
