package com.framework.net;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.models.DnsServerModel;
import com.framework.models.DnsType;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

import timber.log.Timber;

/**
 * 接口请求的 DNS：按配置 OPEN_API_HTTPDNS 从 HttpDNS 服务取 IP，失败或关闭时回退到系统 DNS。
 * 结果按主机名缓存，过期（DnsServerModel.isValid）后重新解析。
 * OPEN_API_HTTPDNS：1 先用 ALDns，2 先用 TXDns，3 先用 ALDns；其它值只用系统 DNS。
 * changeDns() 在重试时切换到另一种 HttpDNS 服务。
 */
public class HttpDns implements Dns {
    private static volatile HttpDns instance;

    /**
     * Not every DnsServerModel carries a resolve time, so each result's expiry is kept here: system
     * DNS results are reused for LOCAL_TTL_MS (which also keeps a failing HttpDNS service from being
     * asked on every connection), HttpDNS results for SysConfigKey.HTTPDNS_TTL seconds.
     */
    private static final long LOCAL_TTL_MS = 15 * 1000L;

    private final ConcurrentHashMap<String, DnsServerModel> cache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> localExpiry = new ConcurrentHashMap<>();
    private volatile DnsType dnsType;

    public static HttpDns getInstance() {
        if (instance == null) {
            synchronized (HttpDns.class) {
                if (instance == null) {
                    instance = new HttpDns();
                }
            }
        }
        return instance;
    }

    private HttpDns() {
    }

    private DnsType getConfiguredDnsType() {
        int value = 0;
        try {
            Object config = Config.getValue(SysConfigKey.OPEN_API_HTTPDNS);
            value = config instanceof Integer ? (Integer) config : 0;
        } catch (Throwable e) {
            Timber.w(e);
        }
        switch (value) {
            case 1:
            case 3:
                return DnsType.ALDns;
            case 2:
                return DnsType.TXDns;
            default:
                return DnsType.LocalDns;
        }
    }

    /**
     * 当前使用的 DNS 类型
     */
    public DnsType getDnsType() {
        if (dnsType == null) {
            dnsType = getConfiguredDnsType();
        }
        return dnsType;
    }

    /**
     * 切换到另一种 HttpDNS 服务并清空缓存；HttpDNS 关闭时不做任何事
     */
    public synchronized void changeDns() {
        if (getConfiguredDnsType() == DnsType.LocalDns) {
            return;
        }
        DnsType current = getDnsType();
        dnsType = current == DnsType.ALDns ? DnsType.TXDns : DnsType.ALDns;
        cache.clear();
        localExpiry.clear();
    }

    /**
     * 缓存中该主机的解析结果，没有时为 null
     */
    public DnsServerModel getDnsServerModel(String host) {
        if (host == null) {
            return null;
        }
        return cache.get(host);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        DnsServerModel model = cache.get(hostname);
        if (model != null && !model.getDnsAddress().isEmpty()) {
            Long expiry = localExpiry.get(hostname);
            if (model.isValid() || (expiry != null && System.currentTimeMillis() < expiry)) {
                return model.getDnsAddress();
            }
        }
        // IP literals and localhost need no lookup service.
        DnsType type = isLiteralOrLocal(hostname) ? DnsType.LocalDns : getDnsType();
        DnsServerModel loaded = null;
        if (type == DnsType.ALDns) {
            loaded = HttpDnsLoader.loadALDns(hostname);
        } else if (type == DnsType.TXDns) {
            loaded = HttpDnsLoader.loadTXDns(hostname);
        }
        if (loaded == null || loaded.error() || loaded.getDnsAddress().isEmpty()) {
            if (loaded != null && loaded.error()) {
                loaded.stat();
            }
            List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
            loaded = new DnsServerModel(hostname, addresses);
            loaded.setDnsType(DnsType.LocalDns);
            localExpiry.put(hostname, System.currentTimeMillis() + LOCAL_TTL_MS);
        } else {
            localExpiry.put(hostname, System.currentTimeMillis() + httpDnsTtlMs());
        }
        cache.put(hostname, loaded);
        return loaded.getDnsAddress();
    }

    private static long httpDnsTtlMs() {
        try {
            Object ttl = Config.getValue(SysConfigKey.HTTPDNS_TTL);
            if (ttl instanceof Integer) {
                return (Integer) ttl * 1000L;
            }
        } catch (Throwable e) {
            Timber.w(e);
        }
        return 60 * 1000L;
    }

    private static boolean isLiteralOrLocal(String hostname) {
        return hostname == null
                || "localhost".equalsIgnoreCase(hostname)
                || hostname.matches("\\d{1,3}(\\.\\d{1,3}){3}")
                || hostname.contains(":");
    }
}
