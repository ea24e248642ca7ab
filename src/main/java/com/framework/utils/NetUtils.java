package com.framework.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.net.InetAddress;

import timber.log.Timber;

/**
 * 网络地址工具。会做 DNS 解析，须在后台线程调用
 */
public class NetUtils {

    /**
     * 解析主机名，返回第一个 IP；失败返回 ""
     */
    public static String getInetAddress(String host) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        if (host.startsWith("[")) {
            int endIndex = host.indexOf(']');
            if (endIndex > 0) {
                host = host.substring(1, endIndex);
            }
        } else {
            int portIndex = host.indexOf(':');
            if (portIndex > 0 && portIndex == host.lastIndexOf(':')) {
                host = host.substring(0, portIndex);
            }
        }
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.getHostAddress();
        } catch (Exception e) {
            Timber.w(e);
            return "";
        }
    }

    /**
     * 解析 url 中的主机名，返回第一个 IP；失败返回 ""
     */
    public static String getInetAddressByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String host = Uri.parse(url).getHost();
            return getInetAddress(host);
        } catch (Exception e) {
            Timber.w(e);
            return "";
        }
    }
}
