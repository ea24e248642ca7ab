/*
 * Represents one host's resolved address list with its creation time, source type and any error.
 * It can be built from a delimited string, a ready address list, a JSON object or a failure.
 * isValid accepts a result only while it has no error and is younger than the configured TTL in
 * seconds, timed from local creation. error covers both a stored exception and an empty result,
 * and buildError and toErrorString export failure details for logging.
 */
package com.download.httpdns;

import android.text.TextUtils;

import com.download.DownloadConfigKey;
import com.download.okhttp.dns.DnsType;
import com.download.utils.DownloadUtils;
import com.framework.config.Config;
import com.framework.utils.JSONUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CdnModel {

    /**
     * The TTL in seconds is read from configuration at construction; the ttl and timestamp fields
     * inside the string form are never parsed.
     */
    private int ttl = (int) Config.getValue(DownloadConfigKey.DOWNLOAD_HTTPDNS_TTL);
    private DnsType dnsType = DnsType.LocalDns;

    private String hostName;

    private List<InetAddress> dnsAddresses = new ArrayList<>();

    /**
     * Set when input is missing or no address survives parsing; the list constructor leaves it
     * false even for an empty list.
     */
    private boolean emptyResult;
    private Throwable throwable;
    private int mErrorCode;

    /**
     * 时间戳，单位ms
     */
    private long timestamp;

    /**
     * @param ips [size："1.1.1.1;2.2.2.2;3.3.3.3,4.4.4.4,ttl=120,timestamp=1111"]
     */
    public CdnModel(String host, String ips) {
        hostName = host;

        if (TextUtils.isEmpty(ips)) {
            emptyResult = true;
        } else {
            String[] datas = ips.split(",");
            String strIP = (datas.length > 0) ? datas[0] : ips;
            String[] ds = strIP.split(";");
            // Reached when the first field holds only separators: ";;" splits to an empty array,
            // so the constructor throws instead of marking the result empty.
            if (ds.length < 1) {
                throw new NullPointerException("net result strIP is empty !");
            }
            // Entries that getByName cannot resolve are logged and dropped, so emptyResult is true
            // only if none resolve.
            addIpAddresses(ds);
            emptyResult = dnsAddresses.isEmpty();

            //使用本地当前时间戳
            timestamp = System.currentTimeMillis();
        }
    }

    /**
     * Wraps the given list as-is; emptyResult stays false, so an empty list counts as a non-error
     * result until the TTL expires.
     */
    public CdnModel(String host, List<InetAddress> dnsAddresses) {
        hostName = host;
        this.dnsAddresses = dnsAddresses;
        timestamp = System.currentTimeMillis();
    }

    /**
     * @param jsonObject {
     *                   "ips": ["1.1.1.1","2.2.2.2","3.3.3.3"],
     *                   "ttl":30
     *                   }
     */
    public CdnModel(String host, JSONObject jsonObject) {
        hostName = host;

        if (jsonObject.has("ips")) {
            JSONArray jsonIps = JSONUtils.getJSONArray("ips", jsonObject);
            if (jsonIps != null) {
                for (int i = 0; i < jsonIps.length(); i++) {
                    String ip = JSONUtils.getString(i, jsonIps);
                    addIpAddresses(ip);
                }
            }
            emptyResult = dnsAddresses.isEmpty();
            timestamp = System.currentTimeMillis();
        } else {
            // Without an "ips" key, timestamp stays 0, but error() already reports true through
            // emptyResult.
            emptyResult = true;
        }
    }

    /**
     * This failure result has no host and a timestamp of 0; isValid returns false and
     * getFirstCdnIp returns an empty string.
     */
    public CdnModel(Throwable throwable, int errorCode) {
        this.throwable = throwable;
        this.mErrorCode = errorCode;
    }

    private void addIpAddresses(String... ips) {
        for (String ip : ips) {
            try {
                // For a name that is not a literal address, getByName may do a blocking system
                // lookup.
                InetAddress inetAddress = InetAddress.getByName(ip);
                dnsAddresses.add(inetAddress);
            } catch (UnknownHostException e) {
                Timber.e(e);
            }
        }
    }

    public List<InetAddress> getDnsAddress() {
        return dnsAddresses;
    }

    public String getFirstCdnIp() {
        if (!error()) {
            if (dnsAddresses.size() > 0) {
                return dnsAddresses.get(0).getHostAddress();
            }
        }

        return "";
    }

    public String getHostName() {
        return hostName;
    }

    public boolean isValid() {
        if (error()) {
            return false;
        }

        // Example with a ttl of 120: a result created 119,999 ms ago gives 119 < 120 and is still
        // valid, while at 120,000 ms it has expired.
        return (System.currentTimeMillis() - timestamp) / 1000 < ttl;
    }

    public boolean error() {
        return throwable != null || emptyResult;
    }

    public boolean isEmpty() {
        return emptyResult;
    }

    public DnsType getDnsType() {
        return dnsType;
    }

    public void setDnsType(DnsType dnsType) {
        this.dnsType = dnsType;
    }

    /**
     * Adds statusCode and the stack trace of the stored throwable to the given object; a null
     * object is ignored.
     */
    public void buildError(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        String throwable = DownloadUtils.buildStackTrace(this.throwable);
        jsonObject.put("statusCode", mErrorCode);
        jsonObject.put("throwable", throwable);
    }

    @Override
    public String toString() {
        return "CdnModel{" +
                "mDnsType=" + dnsType +
                ", mHostName=" + hostName +
                ", ips=" + dnsAddresses +
                '}';
    }

    public String toErrorString() {
        return toString() + "\n" + DownloadUtils.buildStackTrace(throwable);
    }
}
