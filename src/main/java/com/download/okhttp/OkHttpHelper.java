/*
 * Holds one OkHttpClient built once at class load, with a 4 s connect timeout, a 20 s read timeout
 * and no automatic retry on connection failure; every getInstance call returns that same client.
 */
package com.download.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpHelper {
    private static OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(4000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false);
        client = builder.build();
    }

    public static OkHttpClient getInstance() {
        return client;
    }

}
