// Stand-in for the cloud-game streaming SDK's HTTP client (obfuscated a.a.a.c.n): form posts answered on the main
// thread, and plain GETs. The setting syroria.api.host (the backend stand-in) takes the place of every URL's
// scheme and host, so the SDK's servers are never called from here.
package a.a.a.c;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class n {
    private static final n INSTANCE = new n();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static n a() {
        return INSTANCE;
    }

    /** The URL with syroria.api.host in place of its scheme and host, when the setting is there. */
    static String route(String url) {
        String host = System.getProperty("syroria.api.host");
        if (host == null || host.isEmpty()) return url;
        int scheme = url.indexOf("://");
        int path = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + rest;
    }

    /** Posts the form off the main thread; the callback hears the answer (or the error) on the main thread. */
    public void a(final String url, final Map<String, String> form, final Map<String, String> headers,
                  final a_2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    if (form != null) {
                        for (Map.Entry<String, String> e : form.entrySet()) {
                            if (body.length() > 0) body.append('&');
                            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                        }
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(route(url)).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    if (headers != null) {
                        for (Map.Entry<String, String> h : headers.entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    final int status = conn.getResponseCode();
                    final String text = read(status < 400 ? conn.getInputStream() : conn.getErrorStream());
                    conn.disconnect();
                    if (callback != null) main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(text, status);
                        }
                    });
                } catch (final Exception e) {
                    if (callback != null) main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    /** A GET on the caller's thread: the answer's text, or "" when it fails. */
    public String a(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(route(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() >= 400) return "";
            String text = read(conn.getInputStream());
            conn.disconnect();
            return text;
        } catch (Exception e) {
            return "";
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        in.close();
        return out.toString("UTF-8");
    }
}
