/*
 * Resolves host names for OkHttp through the HTTP DNS service chosen by the DNS type in the
 * download model's extras, falling back to the system resolver for LocalDns or when the service
 * reports an error. Results go into a static map keyed by host name, shared by every instance and
 * guarded by one static lock. Each lookup also records the resolved IPs on the model as a
 * space-separated string.
 */
package com.download.okhttp.dns;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.download.DownloadModel;
import com.download.httpdns.CdnModel;
import com.download.log.NetLogHandler;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Dns;

/**
 * 此类用来从第三方dns提供商取ip地址，失败时回退到系统dns
 * 将可用ips转到okhttp请求使用
 */
public class HttpDns implements Dns {
    private static final Dns SYSTEM = Dns.SYSTEM;
    private static ArrayMap<String, CdnModel> cache = new ArrayMap<>();
    /**
     * getCdnModel holds this lock across the whole load, network request included, so lookups from
     * all instances run one at a time.
     */
    private static Lock cacheLock = new ReentrantLock();
    private DownloadModel model;
    private NetLogHandler netLogHandler;

    public HttpDns(DownloadModel model, NetLogHandler netLogHandler) {
        this.model = model;
        this.netLogHandler = netLogHandler;
    }

    public void clearCache() {
        cacheLock.lock();
        try {
            cache.clear();
        } finally {
            cacheLock.unlock();
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        CdnModel cdnModel = getCdnModel(hostname);

        List<InetAddress> inetAddresses = cdnModel.getDnsAddress();

        String ipsStr = ipsToString(inetAddresses);
        // Two addresses a and b are stored as "a b " with a trailing space; null addresses give an
        // empty string.
        model.putExtra("download.server.ip", ipsStr, false);
        NetLogHandler.writeLogWithName("dns.", "dns \u89e3\u6790 dns ips={}", ipsStr);
        return inetAddresses;
    }

    @NonNull
    private String ipsToString(List<InetAddress> inetAddresses) {
        StringBuilder ipsBuilder = new StringBuilder();
        if (inetAddresses != null) {
            for (InetAddress address : inetAddresses) {
                ipsBuilder.append(address.getHostAddress())
                        .append(" ");
            }
        }
        return ipsBuilder.toString();
    }

    private CdnModel getCdnModel(String hostname) throws UnknownHostException {
        cacheLock.lock();
        try {
            CdnModel cdnModel = cache.get(hostname);
            if (cdnModel != null) {
                if (cdnModel.isValid()) {
                    return cdnModel;
                }
                // The expired entry is removed before reloading, so a failed reload leaves no
                // stale entry.
                cache.remove(hostname);
            }
            cdnModel = loadCdnModel(hostname);
            // Error results are returned but not cached, so the next lookup tries again.
            if (cdnModel != null && !cdnModel.error()) {
                cache.put(hostname, cdnModel);
            }
            return cdnModel;

        } finally {
            cacheLock.unlock();
        }
    }

    private CdnModel loadCdnModel(String hostname) throws UnknownHostException {
        Integer dnsTypeKey = (Integer) model.getExtra("download.open.http.dns");
        // No stored type means 0 (LocalDns); LocalDns, or a code valueOf does not know, leaves
        // cdnModel null and goes straight to the system resolver.
        dnsTypeKey = dnsTypeKey == null ? 0 : dnsTypeKey;
        CdnModel cdnModel = null;
        DnsType dnsType = DnsType.valueOf(dnsTypeKey);
        if (dnsType == DnsType.ALDns) {
            cdnModel = HttpDnsLoader.loadALDns(hostname);
        } else if (dnsType == DnsType.TXDns) {
            cdnModel = HttpDnsLoader.loadTXDns(hostname);
        }
        if (cdnModel == null || cdnModel.error()) {
            // Only an error result is reported to the handler and logged; a null result falls back
            // silently.
            if (cdnModel != null && cdnModel.error()) {
                if (netLogHandler != null) {
                    netLogHandler.onHttpDns(model, cdnModel);
                }
                NetLogHandler.writeLogWithName("dns.", "dns type={}, \u52a0\u8f7d\u5931\u8d25 {}",
                        model.getExtra("download.open.http.dns"), cdnModel.toErrorString());
            }
            List<InetAddress> hostAddresses = systemLookup(hostname);
            cdnModel = new CdnModel(hostname, hostAddresses);
        }
        NetLogHandler.writeLogWithName("dns.", "dns \u89e3\u6790 dns type={}", cdnModel.getDnsType());
        return cdnModel;
    }

    private List<InetAddress> systemLookup(String hostname) throws UnknownHostException {
        try {
            return SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
            throw e;
        } catch (Throwable e) {
            throw new UnknownHostException(hostname + (e != null ? " " + e.getMessage() : ""));
        }
    }
}
