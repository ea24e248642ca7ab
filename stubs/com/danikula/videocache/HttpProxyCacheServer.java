// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache; not served on Maven Central).
// A plain stand-in: no local proxy runs, so getProxyUrl hands the original URL on and the player streams it
// directly. The cache directory and size given to the builder are kept.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File mCacheRoot;
    private final long mMaxCacheSize;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        mCacheRoot = cacheRoot;
        mMaxCacheSize = maxCacheSize;
    }

    public HttpProxyCacheServer(Context context) {
        this(new File(context.getCacheDir(), "video-cache"), Builder.DEFAULT_MAX_SIZE);
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    public File getCacheRoot() {
        return mCacheRoot;
    }

    public long getMaxCacheSize() {
        return mMaxCacheSize;
    }

    public void shutdown() {
    }

    public static final class Builder {
        private static final long DEFAULT_MAX_SIZE = 512 * 1024 * 1024;

        private File cacheRoot;
        private long maxCacheSize = DEFAULT_MAX_SIZE;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            if (maxSize <= 0) {
                throw new IllegalArgumentException("Max size must be positive number!");
            }
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
