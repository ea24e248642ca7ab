/*
 * Rewrites video addresses to go through one HttpProxyCacheServer built on first use, which caches
 * downloads on disk in a videoCache directory capped at 50 MB.
 */
package com.syroria.lib_video;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syroria.lib_framework.BaseApplication;
import com.framework.manager.storage.StorageManager;

public class VideoCacheProxy {

    private static final String VIDEO_PATH_KEY = "videoPath";
    private static HttpProxyCacheServer proxy;

    /**
     * 返回经过缓存代理的播放地址，出错时返回空字符串
     *
     * @param url 原始视频地址
     * @return 代理地址
     */
    public static String getVideoCacheUrl(String url) {
        // Any failure, including one while building the server, is caught here and becomes the
        // empty string.
        try {
            return VideoCacheProxy.getProxy().getProxyUrl(url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static HttpProxyCacheServer getProxy() {
        // Built on the first call and kept in a static field for later calls.
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

    private static HttpProxyCacheServer newProxy() {
        HttpProxyCacheServer im = new HttpProxyCacheServer.Builder(BaseApplication.Companion.get())
                .cacheDirectory(StorageManager.getDir("", "videoCache"))
                .maxCacheSize(50 * 1024 * 1024) //50M
                .build();
        return im;
    }
}
