/*
 * Holds the addresses resolved for one host name, built from a comma/semicolon string, an
 * InetAddress list, a JSON object with an "ips" array, or a failure. It records when the
 * resolution happened and a time to live in seconds. isValid combines the error state with that
 * age. stat and internetPermissionStat send the result to UMeng events.
 */
package com.framework.models;

import android.text.TextUtils;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.utils.ExceptionUtils;
import com.framework.utils.JSONUtils;
import com.framework.utils.UMengEventUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DnsServerModel {
    private String hostName;
    private long resolveTime;
    private Throwable lastException;
    private int mErrorCode;
    private boolean ipEmpty;
    /**
     * Time to live in seconds, read from Config when the object is built; setDnsType(LocalDns)
     * replaces it with 15.
     */
    private int ttl = (Integer) Config.getValue(SysConfigKey.HTTPDNS_TTL);
    private DnsType dnsType = DnsType.LocalDns;

    private List<InetAddress> addresses = new ArrayList<InetAddress>();

    public DnsServerModel(String hostName, String ipStr) {
        this.hostName = hostName;
        if (TextUtils.isEmpty(ipStr)) {
            ipEmpty = true;
        } else {
            String[] ptIPs = ipStr.split(",");
            String strIPs = "";
            if (ptIPs.length > 0) {
                strIPs = ptIPs[0];
            } else {
                strIPs = ipStr;
            }
            String[] IPs = strIPs.split(";");
            if (IPs.length < 1) {
                // split drops trailing empty strings, so a segment made only of semicolons, such
                // as ";;", yields no entries and ends up here.
                throw new NullPointerException("net result strIP is empty !");
            }
            addAddresses(IPs);
            // resolveTime is set only on this branch; an empty input leaves it at 0 and error()
            // reports true.
            resolveTime = System.currentTimeMillis();
        }
    }

    public DnsServerModel(String hostName, List<InetAddress> ips) {
        this.hostName = hostName;
        // Keeps the caller's list itself rather than a copy.
        this.addresses = ips;
        resolveTime = System.currentTimeMillis();
    }

    /**
     * Emptiness depends only on whether the "ips" key exists; an empty or unreadable array still
     * counts as resolved, with no addresses.
     */
    public DnsServerModel(String hostname, JSONObject obj) {
        this.hostName = hostname;
        if (obj.has("ips")) {
            JSONArray jsonIPS = JSONUtils.getJSONArray("ips", obj);
            if (jsonIPS != null) {
                for (int i = 0; i < jsonIPS.length(); i++) {
                    String ipStr = JSONUtils.getString(i, jsonIPS);
                    addAddresses(ipStr);
                }
            }
            resolveTime = System.currentTimeMillis();
        } else {
            ipEmpty = true;
        }
    }

    public DnsServerModel(Throwable e, int errorCode) {
        this.lastException = e;
        this.mErrorCode = errorCode;
    }

    /**
     * The first string that cannot be resolved ends the loop; addresses added before it are kept.
     */
    private void addAddresses(String... ips) {
        try {
            for (String ip : ips) {
                addresses.add(InetAddress.getByName(ip));
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    public List<InetAddress> getDnsAddress() {
        return addresses;
    }

    /**
     * Each address is followed by a space, including the last.
     */
    public String toIpStr() {
        StringBuilder builder = new StringBuilder();
        if (addresses != null) {
            for (InetAddress address : addresses) {
                builder.append(address.getHostAddress());
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * Age is compared in whole seconds; with ttl 15, a result 14.9 s old gives 14 < 15 and is
     * valid, while at 15.0 s it is not.
     */
    public boolean isValid() {
        if (error()) {
            return false;
        } else {
            long deltaTime = System.currentTimeMillis() - resolveTime;
            return (deltaTime / 1000 < ttl);
        }
    }

    /**
     * Unlike isEmpty, this also reports a stored exception.
     */
    public boolean error() {
        return lastException != null || ipEmpty;
    }

    public boolean isEmpty() {
        return ipEmpty;
    }

    public DnsType getDnsType() {
        return dnsType;
    }

    public void setDnsType(DnsType dnsType) {
        this.dnsType = dnsType;
        if (dnsType == DnsType.LocalDns) {
            ttl = 15;
        }
    }

    /**
     * With an exception it reports the error code and stack trace; otherwise it marks the result
     * as empty.
     */
    public void stat() {
        Map<String, String> maps = new HashMap<>();
        maps.put("hostName", hostName);
        maps.put("dns_type", dnsType.toString());
        if (lastException != null) {
            maps.put("code", mErrorCode + "");
            maps.put("error", ExceptionUtils.buildStackTrace(lastException));
        } else {
            maps.put("empty", "isIPEmpty");
        }
        UMengEventUtils.onEvent("dev_httpdns_request_error", maps);
    }

    /**
     * Validity is counted on every call; the code, message and empty flag are sent only when the
     * result is invalid.
     */
    public void internetPermissionStat() {
        UMengEventUtils.onEvent("dev_error_common_count", "missInternetResult", isValid() + "");
        if (!isValid()) {
            String errorMsg = "code:" + mErrorCode + ", error:" + (lastException != null ? lastException.getMessage() : "") + ",isIPEmpty:"
                    + ipEmpty;
            UMengEventUtils.onEvent("dev_error_common_count", "missInternetMsg", errorMsg);
        }
    }

    public void buildError(Map<String, String> data) {

    }
}
