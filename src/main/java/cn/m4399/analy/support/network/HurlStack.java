/*
 * Runs one HTTP exchange per Request over HttpURLConnection and turns the reply into a Response2.
 * performRequest builds the URL, applies the request's params map as request headers, sets the
 * method, writes a form or JSON body for POST and checks for a 2xx status. It then reads the body
 * as text, bytes, a Bitmap or a live stream. Reads borrow arrays from one ByteArrayPool shared by
 * every dispatcher thread using this instance. A successful STREAM request keeps its connection
 * open inside the returned stream; every other outcome disconnects before returning.
 */
package cn.m4399.analy.support.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.m4399.analy.IoUtils;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HurlStack implements Transport {
    private final ByteArrayPool byteArrayPool;
    private final SSLSocketFactory sslSocketFactory;

    HurlStack() {
        this(null);
    }

    private HurlStack(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        // Arrays longer than 4096 bytes are not kept when returned, so large bodies still allocate
        // fresh buffers.
        this.byteArrayPool = new ByteArrayPool(4096);
    }

    @Override
    public Response2<?> performRequest(Request<?> request) throws HttpError {
        HttpURLConnection connection = null;

        try {
            URL parsedUrl = buildUrl(request);
            Map<String, String> headers = request.getParams();
            connection = createConnection(parsedUrl, request);
            // The params map holds header values, not form fields, and they must be set before the
            // connection opens, which getResponseCode below triggers at the latest.
            for (String addHeader : headers.keySet()) {
                connection.setRequestProperty(addHeader, headers.get(addHeader));
            }

            setConnectionMethod(connection, request);
            // Body writing comes after the method and headers and before getResponseCode, since
            // reading the status sends the request and later header or body changes would fail.
            addBodyIfPost(connection, request);

            int responseCode = connection.getResponseCode();
            // getResponseCode returns -1 when no status can be read from the reply.
            if (responseCode == -1) {
                throw new HttpError("Could not retrieve response code from HttpUrlConnection.");
            }
            // Statuses outside 200 to 299 fail here without reading the body, so 3xx, 4xx and 5xx
            // replies all raise.
            if (responseCode < 200 || responseCode > 299) {
                throw new HttpError("get wrong response code = " + responseCode);
            }
            return parseResponse(connection, request.getResponseType());
        } catch (Exception ex) {
            IoUtils.disconnectQuietly(connection);
            throw new HttpError(ex.getMessage());
        } finally {
            // For STREAM the open connection lives on inside the returned stream, so disconnecting
            // here would cut it; closing that stream disconnects instead.
            if (request.getResponseType() != Request.Type.STREAM) {
                IoUtils.disconnectQuietly(connection);
            }
        }
    }

    private static void addBodyIfPost(HttpURLConnection connection, Request request) throws IOException {
        if ("POST".equals(request.getMethod())) {
            addBody(connection, request);
        }
    }

    private static void setConnectionMethod(HttpURLConnection connection, Request request) throws IOException {
        connection.setRequestMethod(request.getMethod());
    }

    private static URL buildUrl(Request<?> request) throws MalformedURLException {
        // POST sends postParams in the body, and an empty map adds nothing, so in both cases the
        // URL is used unchanged. Any other method with postParams gets them as a query string.
        if ("POST".equals(request.getMethod()) || request.getPostParams().isEmpty()) {
            return toApiHost(new URL(request.getUrl()));
        }

        String encodedParams = encodeUrlParams(request.getPostParams());
        String urlString;
        if (request.getUrl().contains("?")) {
            //noinspection StringBufferReplaceableByString
            StringBuilder sb = new StringBuilder(request.getUrl());
            sb.append("&");
            sb.append(encodedParams);
            urlString = sb.toString();
        } else {
            urlString = request.getUrl() + '?' + encodedParams;
        }

        return toApiHost(new URL(urlString));
    }

    /**
     * A non-empty system property "syroria.api.host" (e.g. a local stand-in server), the app's setting for
     * its API host, replaces the scheme and host the SDK's URLs name; path and query stay.
     */
    private static URL toApiHost(URL url) throws MalformedURLException {
        String hostProperty = System.getProperty("syroria.api.host");
        if (hostProperty == null || hostProperty.isEmpty()) {
            return url;
        }
        String host = hostProperty.endsWith("/") ? hostProperty.substring(0, hostProperty.length() - 1) : hostProperty;
        return new URL(host + url.getFile());
    }

    private static byte[] encodeParamsAsBytes(String contentType, Map<String, String> params) {
        // Returning null for a missing or empty map makes addBody skip the body, so such a POST is
        // sent without output.
        if (params == null || params.size() <= 0) {
            return null;
        }

        // getBytes uses the platform default charset; the text is URL-encoded, so it stays ASCII.
        return encodeParams(contentType, params).getBytes();
    }

    /**
     * If getInputStream throws, the error stream is used instead; it can be null when the server
     * sent no error body.
     */
    private static InputStream getResponseStream(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            return connection.getErrorStream();
        }
    }

    private HttpURLConnection createConnection(URL url, Request request) throws IOException {
        HttpURLConnection connection = openConnection(url);
        // The same value bounds connecting and each single read, so a slow body can take longer
        // than timeoutMs in total as long as every read makes progress.
        int timeoutMs = request.getTimeout();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // The no-argument constructor leaves sslSocketFactory null, so those instances keep the
        // platform's default HTTPS socket factory.
        if ("https".equals(url.getProtocol()) && sslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
        return connection;
    }

    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Copies the process-wide redirect default onto this connection at open time.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return connection;
    }

    private static void addBody(HttpURLConnection connection, Request<?> request)
            throws IOException {
        // Content-Type is looked up in the header map and decides between JSON and form encoding
        // of postParams.
        byte[] bodyBytes = encodeParamsAsBytes(request.getParams().get("Content-Type"), request.getPostParams());
        if (bodyBytes != null) {
            writeBody(connection, bodyBytes);
        }
    }

    private static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        // setDoOutput must be on before getOutputStream. Closing the stream flushes the body so it
        // is fully written before the status is read.
        connection.setDoOutput(true);
        DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
        stream.write(body);
        stream.close();
    }

    private static String encodeUrlParams(Map<String, String> paramsMap) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // Null keys or values are rejected up front, with the offending pair in the
                // message, rather than failing inside URLEncoder.
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException(String.format(
                            "Request#getParams() or Request#getPostParams() returned a map containing a null key or value: (%s, %s). All keys and values must be non-null.",
                            entry.getKey(), entry.getValue()));
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                // Each pair, the last included, ends with '&': {a: "1", b: "2"} gives a=1&b=2& in
                // the map's iteration order.
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
    }

    private static String encodeParams(String contentType, Map<String, String> paramsMap) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            // Only an exact application/json value selects JSON; a header like application/json;
            // charset=utf-8 falls through to form encoding.
            if ("application/json".equals(contentType)) {
                //build json string
                encodedParams.append("{");
                for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException(String.format(
                                "Request#getParams() or Request#getPostParams() returned " +
                                        "a map containing a null key or value: (%s, %s)." +
                                        " All keys and values must be non-null.",
                                entry.getKey(), entry.getValue()));
                    }
                    // Keys and values are URL-encoded rather than JSON-escaped and are always
                    // written as strings: {n: "a b"} becomes {"n":"a+b"}.
                    encodedParams.append("\"");
                    encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    encodedParams.append("\"");
                    encodedParams.append(':');
                    encodedParams.append("\"");
                    encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    encodedParams.append("\",");
                }
                final int paramsLen = encodedParams.length();
                if (paramsLen > 0) {
                    // Removes the comma after the last pair, turning {"a":"1","b":"2", into
                    // {"a":"1","b":"2" before the closing brace is appended.
                    encodedParams.deleteCharAt(paramsLen - 1);
                }
                return encodedParams.append("}").toString();
            } else {
                for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException(String.format(
                                "Request#getParams() or Request#getPostParams() returned " +
                                        "a map containing a null key or value: (%s, %s)." +
                                        " All keys and values must be non-null.",
                                entry.getKey(), entry.getValue()));
                    }
                    encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    encodedParams.append('=');
                    encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    encodedParams.append('&');
                }
                return encodedParams.toString();
            }

        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
    }

    private Response2<?> parseResponse(HttpURLConnection connection, Request.Type type) throws IOException, HttpError {
        // Wraps the response stream so that closing it also disconnects the connection.
        final InputStream responseStream = new ConnectionInputStream(connection);

        if (type == Request.Type.STRING) {
            // getContentLength is -1 when unknown; the output stream then starts from its 256-byte
            // minimum.
            byte[] stringBytes = readResponseBytes(responseStream, connection.getContentLength());
            // Text is always decoded as UTF-8, whatever charset the response headers name.
            return new Response2<>(new String(stringBytes, "UTF-8"), connection.getResponseCode(),
                    connection.getHeaderFields());
        } else if (type == Request.Type.BYTES) {
            byte[] bytes = readResponseBytes(responseStream, connection.getContentLength());
            return new Response2<>(bytes, connection.getResponseCode(), connection.getHeaderFields());
        } else if (type == Request.Type.BITMAP) {
            byte[] bytes = readResponseBytes(responseStream, connection.getContentLength());
            // decodeByteArray returns null for data it cannot decode, which gives a successful
            // Response2 with a null result.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return new Response2<>(bitmap, connection.getResponseCode(), connection.getHeaderFields());
        } else if (type == Request.Type.STREAM) {
            // Nothing is read here. The caller owns the stream and must close it, which also
            // disconnects the connection performRequest left open.
            return new Response2<>(responseStream, connection.getResponseCode(), connection.getHeaderFields());
        } else {
            // Reached only for a null type. RequestDispatcher turns the null into an HttpError and
            // counts it as a failed attempt.
            return null;
        }
    }

    private byte[] readResponseBytes(InputStream responseStream, int contentLength) throws IOException, HttpError {
        PooledByteArrayOutputStream bytes = new PooledByteArrayOutputStream(byteArrayPool, contentLength);
        byte[] buffer = null;
        try {
            if (responseStream == null) {
                throw new HttpError("ServerError");
            }

            // The 1024-byte read buffer is borrowed and returned to the same pool in finally, so
            // concurrent requests reuse arrays instead of allocating.
            buffer = byteArrayPool.getBuf(1024);
            int count;
            while ((count = responseStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // toByteArray copies the data out before finally runs, which matters because closing
            // bytes hands its internal array back to the pool.
            return bytes.toByteArray();
        } finally {
            // Closing the ConnectionInputStream also disconnects the connection. returnBuf ignores
            // a null buffer.
            IoUtils.closeQuietly(responseStream);
            byteArrayPool.returnBuf(buffer);
            bytes.close();
        }
    }

    /**
     * Ties the connection's lifetime to its response stream, so whoever closes the stream also
     * releases the connection.
     */
    static class ConnectionInputStream extends FilterInputStream {
        private final HttpURLConnection connection;

        ConnectionInputStream(HttpURLConnection connection) {
            super(HurlStack.getResponseStream(connection));
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            super.close();
            connection.disconnect();
        }
    }
}
