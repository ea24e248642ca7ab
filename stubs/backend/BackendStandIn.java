package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backends (the new modules' API and the older screens' API), which can't be had here:
 * a small HTTP server on loopback that answers each path from the state that a run or a test put in,
 * in the envelope the app's parsers read: {"code":100,"message":"","result":{...}}.
 * - put(path, result): what the service holds for a path;
 * - putList(path, result, listKey, items): a list the service pages through with the app's "startKey"/"n"
 *   parameters, answering "more" and the next "startKey";
 * - a path with no state answers code 404 (the service doesn't know it);
 * - the app writes the parameters of its "static" APIs into the path (rank.html with n=20 and startKey=""
 *   becomes rank-n-20-startKey-.html): such a path is matched to the known path it extends and its pairs read;
 * - every request is recorded (path, method, parameters) so that a run can see what the app sent.
 */
public final class BackendStandIn {

    /** One request the app sent. */
    public static final class Request {
        public final String path;
        public final String method;
        public final Map<String, String> params;

        Request(String path, String method, Map<String, String> params) {
            this.path = path;
            this.method = method;
            this.params = params;
        }
    }

    private static final class Listing {
        final JSONObject result;
        final String listKey;
        final JSONArray items;

        Listing(JSONObject result, String listKey, JSONArray items) {
            this.result = result;
            this.listKey = listKey;
            this.items = items;
        }
    }

    private static BackendStandIn running;

    private final HttpServer server;
    private final Map<String, JSONObject> results = new ConcurrentHashMap<>();
    private final Map<String, Listing> listings = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in once per process, on a free loopback port. */
    public static synchronized BackendStandIn start() {
        if (running == null) {
            try {
                running = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    /** http://127.0.0.1:PORT, with no trailing slash. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Forgets all state and recorded requests. */
    public void clear() {
        results.clear();
        listings.clear();
        requests.clear();
    }

    public void put(String path, JSONObject result) {
        results.put(normalize(path), result);
    }

    public void putList(String path, JSONObject result, String listKey, JSONArray items) {
        listings.put(normalize(path), new Listing(result, listKey, items));
    }

    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(normalize(path))) out.add(r);
        }
        return out;
    }

    private static String normalize(String path) {
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = normalize(exchange.getRequestURI().getRawPath());
        Map<String, String> params = new LinkedHashMap<>();
        path = readPathParams(path, params);
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String body = readBody(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || contentType.contains("x-www-form-urlencoded")) {
            parseQuery(body, params);
        }
        requests.add(new Request(path, exchange.getRequestMethod(), params));

        JSONObject envelope = new JSONObject();
        try {
            JSONObject result = answer(path, params);
            if (result == null) {
                envelope.put("code", 404);
                envelope.put("message", "no such path: " + path);
            } else {
                envelope.put("code", 100);
                envelope.put("message", "");
                envelope.put("result", result);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, Map<String, String> params) throws JSONException {
        Listing listing = listings.get(path);
        if (listing != null) {
            int start = parseInt(params.get("startKey"), 0);
            int n = parseInt(params.get("n"), 20);
            JSONArray page = new JSONArray();
            for (int i = start; i < Math.min(listing.items.length(), start + n); i++) {
                page.put(listing.items.get(i));
            }
            int next = start + page.length();
            JSONObject result = new JSONObject(listing.result.toString());
            result.put(listing.listKey, page);
            result.put("more", next < listing.items.length() ? 1 : 0);
            result.put("startKey", String.valueOf(next));
            return result;
        }
        return results.get(path);
    }

    /** Maps a path with parameters written into it back to the known path, putting the pairs in params. */
    private String readPathParams(String path, Map<String, String> params) {
        if (results.containsKey(path) || listings.containsKey(path) || !path.endsWith(".html")) return path;
        String best = null;
        for (String known : knownPaths()) {
            String stem = known.endsWith(".html") ? known.substring(0, known.length() - 5) + "-" : null;
            if (stem != null && path.startsWith(stem) && (best == null || known.length() > best.length())) best = known;
        }
        if (best == null) return path;
        String[] parts = path.substring(best.length() - 4, path.length() - 5).split("-", -1);
        for (int i = 0; i + 1 < parts.length; i += 2) params.put(parts[i], parts[i + 1]);
        return best;
    }

    private List<String> knownPaths() {
        List<String> known = new ArrayList<>(results.keySet());
        known.addAll(listings.keySet());
        return known;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toString("UTF-8");
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }
}
