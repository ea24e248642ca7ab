/*
 * An OkHttp network interceptor that, after each network-level exchange, adds connection and
 * header details for 302 responses to the shared HttpLoggingInterceptor.THREAD_LOGS record. If
 * that call later fails, the failure report carries these details. Each redirect hop appends one
 * entry to the "socketInfo" array and one to the "redirect" array, in the order the hops occurred.
 */
package com.framework.net.okhttp3;

import com.framework.utils.JSONUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.Socket;
import java.util.Set;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Route;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 网络拦截器
 */
public class HttpLoggingNetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds first so the response can be inspected; an exception from proceed passes
        // straight through with nothing recorded here.
        Response proceed = chain.proceed(chain.request());
        recordRedirect(chain, proceed);
        return proceed;
    }

    /**
     * 记录是否有跳转
     *
     * @param chain
     * @param proceed
     */
    private void recordRedirect(Chain chain, Response proceed) {
        // Only status 302 is recorded; other redirect codes and all other responses are ignored.
        if (proceed == null || proceed.code() != 302) {
            return;
        }
        try {
            JSONObject threadLogs = getThreadLogs();
            //连接信息
            Connection connection = chain.connection();
            if (connection != null) {
                Socket socket = connection.socket();
                if (socket != null) {
                    String socketError = "address:" + socket.getInetAddress()
                            + ", port:" + socket.getPort() + ", localAddress:" + socket.getLocalSocketAddress();
                    Route route = connection.route();
                    if (route != null) {
                        Proxy proxy = route.proxy();
                        if (proxy != null) {
                            socketError += ", proxy:" + proxy;
                        }
                    }
                    // The array is created on the first hop and reused after that, so later hops
                    // add to it.
                    JSONArray jarray = threadLogs.optJSONArray("socketInfo");
                    if (jarray == null) {
                        jarray = new JSONArray();
                        threadLogs.put("socketInfo", jarray);
                    }
                    jarray.put(socketError);
                }
            }
            //跳转头的信息
            JSONArray redirect = threadLogs.optJSONArray("redirect");
            if (redirect == null) {
                redirect = new JSONArray();
                threadLogs.put("redirect", redirect);
            }
            Headers headers = proceed.headers();
            JSONObject heads = headersToJson(headers);
            redirect.put(heads);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * 头信息
     *
     * @param headers 头
     * @return JSONObject
     */
    private JSONObject headersToJson(Headers headers) {
        JSONObject headerJson = new JSONObject();
        if (headers == null) {
            return headerJson;
        }
        Set<String> names = headers.names();
        for (String key : names) {
            String value = headers.get(key);
            // Like the copy in HttpLoggingInterceptor, a repeated header name keeps only the last
            // value that Headers.get returns.
            JSONUtils.putObject(key, value, headerJson);
        }
        return headerJson;
    }

    /**
     * Writes to the same ThreadLocal as HttpLoggingInterceptor; only
     * HttpLoggingInterceptor.intercept removes it.
     */
    private JSONObject getThreadLogs() {
        JSONObject json = HttpLoggingInterceptor.THREAD_LOGS.get();
        if (json == null) {
            json = new JSONObject();
            HttpLoggingInterceptor.THREAD_LOGS.set(json);
        }
        return json;
    }
}
