package backend;

import com.download.httpdns.CipherHelper;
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
 * - putRefusal(path, code, message): the service refuses the path with its own code and message (e.g. 401);
 * - a path with no state answers code 404 (the service doesn't know it);
 * - the app writes the parameters of its "static" APIs into the path (rank.html with n=20 and startKey=""
 *   becomes rank-n-20-startKey-.html): such a path is matched to the known path it extends and its pairs read;
 * - every request is recorded (path, method, parameters) so that a run can see what the app sent.
 * The older screens' API (HttpHelper, UrlFactory) posts forms to module/controller/action paths such as
 * service/index/home, and reads another envelope: {"code":10000,"message":"","data":...} (10000 is success).
 * - putOld(path, data) / putOld(path, code, message, data): what the service holds for such a path;
 * - putOldList(path, data, listKey, items, pageSize): a list paged with the older app's "page" (from 1) and
 *   optional "page_size" parameters, answering "hasNext" and "has_next" (booleans) beside the list;
 * - a path of the older API (held by putOld/putOldList, or under "service/") with no state answers code 404
 *   in the older envelope.
 * - putFile(path, bytes): a file the service hands out as it is (e.g. a game's zip), answered before any envelope;
 *   a "Range: bytes=start-[end]" request gets that part (206, Content-Range), HEAD the headers alone; each
 *   answer carries the CDN's Content-MD5 header (the whole file's md5 in hex).
 *   putRaw(path, json): an answer in a service's own envelope, sent as it is (the cloud game SDK's server;
 *   the statistics log sender's collector, stat/log and stat/config, whose posted JSON is the request's body).
 * The analytics SDK (cn.m4399.analy) posts its reports to the collector's event/<mediaId> and asks
 * cg/sdk/mediaConfig for its media's options, in its own envelope {"code":1,"data":...} (1 is success):
 * - every report the collector took is kept as received (its form fields gzip, encrypt_key, data_list; the
 *   payload stays encrypted): collected(mediaId);
 * - putMediaConfig(data): the options the config service holds; with none it answers code 404.
 * The download engine's HTTP DNS (com.download.okhttp.dns.HttpDnsLoader) resolves every host to the address the
 * stand-in serves on: TXDns asks d?dn=<host encrypted by CipherHelper> and reads "ip,ttl" encrypted the same way;
 * ALDns asks <account>/sign_d?host=<host>&t=..&s=.. and reads {"host":...,"ips":[ip],"ttl":...}.
 */
public final class BackendStandIn {

    /** One request the app sent. */
    public static final class Request {
        public final String path;
        public final String method;
        public final Map<String, String> params;
        /** The request body as sent (UTF-8), e.g. the JSON the statistics log sender posts. */
        public final String body;

        Request(String path, String method, Map<String, String> params, String body) {
            this.path = path;
            this.method = method;
            this.params = params;
            this.body = body;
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
    /** New API paths the service refuses, with its code and message (e.g. 401: the login has expired). */
    private final Map<String, Object[]> refusals = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, OldAnswer> oldAnswers = new ConcurrentHashMap<>();
    private final Map<String, OldListing> oldListings = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Request> collected = new CopyOnWriteArrayList<>();
    private volatile JSONObject mediaConfig;

    /** The analytics collector's path for a media's reports, and the analytics config service's path. */
    private static final String COLLECTOR = "event/";
    private static final String MEDIA_CONFIG = "cg/sdk/mediaConfig";

    /** The download engine's HTTP DNS paths (TXDns, ALDns), and the ttl (seconds) its answers give. */
    private static final String TX_DNS = "d";
    private static final String AL_DNS = "/sign_d";
    private static final int DNS_TTL = 60;

    /** The older API's module: every older path starts with it. */
    private static final String OLD_MODULE = "service/";
    private static final int OLD_SUCCESS = 10000;

    private static final class OldAnswer {
        final int code;
        final String message;
        final Object data;

        OldAnswer(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private static final class OldListing {
        final JSONObject data;
        final String listKey;
        final JSONArray items;
        final int pageSize;

        OldListing(JSONObject data, String listKey, JSONArray items, int pageSize) {
            this.data = data;
            this.listKey = listKey;
            this.items = items;
            this.pageSize = pageSize;
        }
    }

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
        refusals.clear();
        oldAnswers.clear();
        oldListings.clear();
        files.clear();
        requests.clear();
        collected.clear();
        mediaConfig = null;
    }

    /** The reports the analytics collector took for mediaId, in the order they came. */
    public List<Request> collected(String mediaId) {
        List<Request> out = new ArrayList<>();
        for (Request r : collected) {
            if (r.path.equals(COLLECTOR + mediaId)) out.add(r);
        }
        return out;
    }

    /** The analytics options the config service answers for the app's media (sendBatchNum, sendInterval, ...). */
    public void putMediaConfig(JSONObject data) {
        mediaConfig = data;
    }

    public void put(String path, JSONObject result) {
        results.put(normalize(path), result);
    }

    /** The new API: the service refuses path with its own code (not 100) and message, and no result. */
    public void putRefusal(String path, int code, String message) {
        refusals.put(normalize(path), new Object[]{code, message});
    }

    public void putList(String path, JSONObject result, String listKey, JSONArray items) {
        listings.put(normalize(path), new Listing(result, listKey, items));
    }

    /** The older API: what the service answers for path with success, data being a JSONObject, a JSONArray or a value. */
    public void putOld(String path, Object data) {
        putOld(path, OLD_SUCCESS, "", data);
    }

    /** The older API: an answer with its own status code (e.g. 10008, not signed in) and message. */
    public void putOld(String path, int code, String message, Object data) {
        oldAnswers.put(normalize(path), new OldAnswer(code, message, data));
    }

    /** The older API: data with a list under listKey, paged by the app's "page" and "page_size" parameters. */
    public void putOldList(String path, JSONObject data, String listKey, JSONArray items, int pageSize) {
        oldListings.put(normalize(path), new OldListing(data, listKey, items, pageSize));
    }

    /** A file served as raw bytes at path (e.g. a zip the app downloads). */
    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void putFile(String path, byte[] bytes) {
        files.put(normalize(path), bytes);
    }

    /**
     * An answer in a service's own envelope, sent as it is (e.g. the cloud game SDK's server, which answers
     * {"code":200,"data":{...}}).
     */
    public void putRaw(String path, JSONObject body) {
        files.put(normalize(path), body.toString().getBytes(StandardCharsets.UTF_8));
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
        java.net.URI uri = exchange.getRequestURI();
        // A path the app writes with a doubled slash ("<host>//android/...") arrives with its first segment read
        // as an authority; the service's web server merges the slashes, so the segment belongs to the path.
        String rawPath = uri.getRawAuthority() != null && uri.getScheme() == null
                ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        String path = normalize(rawPath);
        Map<String, String> params = new LinkedHashMap<>();
        path = readPathParams(path, params);
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String body = readBody(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || contentType.contains("x-www-form-urlencoded")) {
            parseQuery(body, params);
        } else if (contentType.contains("multipart/form-data")) {
            parseMultipart(body, contentType, params);
        }
        Request request = new Request(path, exchange.getRequestMethod(), params, body);
        requests.add(request);
        if (path.startsWith(COLLECTOR) || path.equals(MEDIA_CONFIG)) {
            answerAnalytics(exchange, request);
            return;
        }
        if (path.equals(TX_DNS) || path.endsWith(AL_DNS)) {
            answerHttpDns(exchange, request);
            return;
        }
        byte[] file = files.get(path);
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            // the CDN's Content-MD5: the whole file's md5 in hex, which the download engine compares with the API's md5
            exchange.getResponseHeaders().set("Content-MD5", md5Hex(file));
            // Range "bytes=start-" or "bytes=start-end": the part asked for, as 206
            int from = 0;
            int to = file.length - 1;
            int code = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                String[] se = range.substring(6).split("-", -1);
                from = se[0].isEmpty() ? 0 : Integer.parseInt(se[0].trim());
                if (se.length > 1 && !se[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(se[1].trim()));
                if (from > to) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                    exchange.sendResponseHeaders(416, -1);
                    exchange.close();
                    return;
                }
                code = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
            }
            int length = to - from + 1;
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
                exchange.sendResponseHeaders(code, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(code, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file, from, length);
            }
            return;
        }

        JSONObject envelope = new JSONObject();
        try {
            Object[] refusal = refusals.get(path);
            if (refusal != null) {
                envelope.put("code", refusal[0]);
                envelope.put("message", refusal[1]);
            } else if (isOldPath(path)) {
                envelope = answerOld(path, params);
            } else {
                JSONObject result = answer(path, params);
                if (result == null) {
                    envelope.put("code", 404);
                    envelope.put("message", "no such path: " + path);
                } else {
                    envelope.put("code", 100);
                    envelope.put("message", "");
                    envelope.put("result", result);
                }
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

    /** The analytics SDK's services: the collector keeps a report; the config service answers what it holds. */
    private void answerAnalytics(HttpExchange exchange, Request request) throws IOException {
        JSONObject envelope = new JSONObject();
        try {
            if (request.path.startsWith(COLLECTOR) && "POST".equals(request.method)
                    && request.params.containsKey("data_list")) {
                collected.add(request);
                envelope.put("code", 1);
                envelope.put("message", "");
            } else if (request.path.equals(MEDIA_CONFIG) && mediaConfig != null) {
                envelope.put("code", 1);
                envelope.put("message", "");
                envelope.put("data", new JSONObject(mediaConfig.toString()));
            } else {
                envelope.put("code", 404);
                envelope.put("message", "no such path: " + request.path);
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

    /** The download engine's HTTP DNS: the host asked for is at the address the stand-in serves on. */
    private void answerHttpDns(HttpExchange exchange, Request request) throws IOException {
        String ip = server.getAddress().getAddress().getHostAddress();
        String answer;
        try {
            answer = request.path.equals(TX_DNS) ? CipherHelper.encrypt(ip + "," + DNS_TTL)
                    : new JSONObject().put("host", request.params.get("host")).put("ips", new JSONArray().put(ip))
                            .put("ttl", DNS_TTL).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", request.path.equals(TX_DNS)
                ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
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

    private boolean isOldPath(String path) {
        return oldAnswers.containsKey(path) || oldListings.containsKey(path)
                || (path.startsWith(OLD_MODULE) && !results.containsKey(path) && !listings.containsKey(path));
    }

    /** The older envelope: {"code":10000,"message":"","data":...}. */
    private JSONObject answerOld(String path, Map<String, String> params) throws JSONException {
        JSONObject envelope = new JSONObject();
        OldListing listing = oldListings.get(path);
        if (listing != null) {
            int page = Math.max(1, parseInt(params.get("page"), 1));
            int size = parseInt(params.get("page_size"), listing.pageSize);
            if (size <= 0) size = listing.pageSize;
            JSONArray list = new JSONArray();
            int start = (page - 1) * size;
            for (int i = start; i < Math.min(listing.items.length(), start + size); i++) {
                list.put(listing.items.get(i));
            }
            boolean hasNext = start + size < listing.items.length();
            JSONObject data = new JSONObject(listing.data.toString());
            data.put(listing.listKey, list);
            data.put("hasNext", hasNext);
            data.put("has_next", hasNext);
            envelope.put("code", OLD_SUCCESS);
            envelope.put("message", "");
            envelope.put("data", data);
            return envelope;
        }
        OldAnswer answer = oldAnswers.get(path);
        if (answer == null) {
            envelope.put("code", 404);
            envelope.put("message", "no such path: " + path);
            return envelope;
        }
        envelope.put("code", answer.code);
        envelope.put("message", answer.message == null ? "" : answer.message);
        if (answer.data != null) {
            // A copy, so that the app's answer never shares state with what the run holds.
            Object data = answer.data;
            if (data instanceof JSONObject) data = new JSONObject(data.toString());
            else if (data instanceof JSONArray) data = new JSONArray(data.toString());
            envelope.put("data", data);
        }
        return envelope;
    }

    /** Reads the text fields of a multipart form; a file part is recorded as its file name. */
    private static void parseMultipart(String body, String contentType, Map<String, String> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value;
            if (file.find()) {
                value = file.group(1);
            } else {
                value = part.substring(headersEnd + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            }
            into.put(name.group(1), value);
        }
    }

    /** Maps a path with parameters written into it back to the known path, putting the pairs in params. */
    private String readPathParams(String path, Map<String, String> params) {
        if (results.containsKey(path) || listings.containsKey(path) || refusals.containsKey(path)
                || !path.endsWith(".html")) return path;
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
        known.addAll(refusals.keySet());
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
