// Stand-in for the IM server the com.im2 engine talks to (its token service server.php and its WebSocket push
// channel), which can't be had here: a small working server on loopback that passes messages between the users
// connected to it. The setting "syroria.im.host" (url()) points com.im2.helper.TokenHelper at it.
package imserver;

import com.google.protobuf.Any;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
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
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import protocol.Msg;

/**
 * Two channels on one server, as the engine's two clients speak them:
 * <ul>
 * <li>JSON text frames ({@code com.im2.core.ImEngine222}): the first frame repeats the token answer
 * (uid, token) and is answered "hands" with the user's unread summary; then "ping", "single_msg" (answered
 * "single_msg_server_ack", delivered to the receiver as "single_msg"), "old_single_msg" (a resend),
 * "show_unread_msg" (the unread messages from one sender), "single_msg_client_ack" / "clear_single_content"
 * (read), "clear_content" and "withdraw".</li>
 * <li>protobuf frames ({@code com.im2.core.ImEngine}, protocol.Msg): 1000 RequestHandshake answered 2000
 * ResponseHandshake, 1001 heartbeat answered 2001; a message for a user on this channel goes out as a 4001
 * PushMessage whose content is the "single_msg" frame.</li>
 * </ul>
 * Messages for a user who is not connected wait as unread and are listed at the next handshake.
 */
public final class ImServerStandIn {
    public static final int PING_SECONDS = 30;

    private final HttpServer http;
    private final WebSocketServer ws;
    private final AtomicLong contentIds = new AtomicLong(1000);
    /** uid -> token issued by server.php */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** uid -> name, avatar */
    private final Map<String, String[]> users = new ConcurrentHashMap<>();
    /** connection -> uid, once signed in */
    private final Map<WebSocket, String> signedIn = new ConcurrentHashMap<>();
    private final Map<WebSocket, Boolean> binary = new ConcurrentHashMap<>();
    /** receiver uid -> messages not yet read (single_msg frames) */
    private final Map<String, List<JSONObject>> unread = new ConcurrentHashMap<>();
    /** every single_msg frame passed on, in order */
    private final List<JSONObject> passed = new CopyOnWriteArrayList<>();

    private ImServerStandIn() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        CountDownLatch started = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress(loopback, 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                signedIn.remove(conn);
                binary.remove(conn);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                try {
                    onText(conn, new JSONObject(message));
                } catch (JSONException e) {
                    conn.send(error("bad frame", "10001").toString());
                }
            }

            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                byte[] bytes = new byte[message.remaining()];
                message.get(bytes);
                try {
                    onBinary(conn, Msg.Message.parseFrom(bytes));
                } catch (Exception e) {
                    conn.close();
                }
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        ws.setReuseAddr(true);
        ws.start();
        started.await(10, TimeUnit.SECONDS);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::token);
        http.start();
    }

    public static ImServerStandIn start() {
        try {
            return new ImServerStandIn();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        try {
            ws.stop(1000);
        } catch (InterruptedException ignored) {
        }
    }

    /** The server's base URL (token service at url()/server.php); the value of the "syroria.im.host" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The push channel's address, as the token answer gives it. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + ws.getPort() + "/";
    }

    /** The name and avatar the server knows a user by (sent with the messages and the handshake). */
    public void putUser(String uid, String name, String avatar) {
        users.put(uid, new String[]{name, avatar});
    }

    public boolean online(String uid) {
        return signedIn.containsValue(uid);
    }

    /** The messages the server passed on to uid (single_msg frames, as sent). */
    public List<JSONObject> passedTo(String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : passed) if (uid.equals(m.optString("receive_uid"))) out.add(m);
        return out;
    }

    public void clear() {
        for (WebSocket c : new ArrayList<>(signedIn.keySet())) c.close();
        tokens.clear();
        users.clear();
        unread.clear();
        passed.clear();
    }

    // ---- token service: POST server.php, form uid, appkey ----

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String uid = form.get("uid");
        String appKey = form.get("appkey");
        JSONObject answer = new JSONObject();
        try {
            if (!exchange.getRequestURI().getPath().endsWith("server.php") || uid == null || uid.isEmpty()) {
                answer.put("code", "10001").put("msg", "uid required");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(uid, token);
                answer.put("code", "100").put("type", "login").put("key", appKey).put("uid", uid)
                        .put("time", String.valueOf(System.currentTimeMillis() / 1000)).put("token", token)
                        .put("ws", wsUrl()).put("ping_time", PING_SECONDS)
                        .put("name", name(uid)).put("avatar", avatar(uid))
                        .put("unreadMsg", unreadSummary(uid));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        Map<String, String> form = new LinkedHashMap<>();
        String body = bytes.toString("UTF-8");
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    // ---- JSON channel ----

    private synchronized void onText(WebSocket conn, JSONObject frame) throws JSONException {
        String uid = signedIn.get(conn);
        if (uid == null) {
            String claimed = frame.optString("uid");
            String token = frame.optString("token");
            if (claimed.isEmpty() || !token.equals(tokens.get(claimed))) {
                conn.send(error("token invalid", "99999").toString());
                return;
            }
            signIn(conn, claimed, false);
            conn.send(new JSONObject().put("type", "hands").put("uid", claimed).put("name", name(claimed))
                    .put("avatar", avatar(claimed)).put("ping_time", PING_SECONDS)
                    .put("unreadMsg", unreadSummary(claimed)).toString());
            return;
        }
        String type = frame.optString("type");
        switch (type) {
            case "ping":
                conn.send(new JSONObject().put("type", "ping").toString());
                break;
            case "single_msg": {
                JSONObject msg = pass(uid, frame);
                conn.send(new JSONObject().put("type", "single_msg_server_ack")
                        .put("client_content_id", frame.optLong("client_content_id"))
                        .put("content_id", msg.getLong("content_id")).put("send_time", msg.getLong("send_time")).toString());
                break;
            }
            case "old_single_msg":
                pass(uid, frame);
                break;
            case "show_unread_msg": {
                String sender = frame.optString("send_uid");
                JSONArray list = new JSONArray();
                for (JSONObject m : unreadOf(uid)) {
                    if (!sender.equals(m.optString("send_uid"))) continue;
                    list.put(new JSONObject().put("content_id", String.valueOf(m.getLong("content_id")))
                            .put("send_time", String.valueOf(m.getLong("send_time"))).put("content", m.optString("content"))
                            .put("msg_type", m.optString("msg_type")).put("client_content_id", m.optLong("client_content_id")));
                }
                conn.send(new JSONObject().put("type", "show_unread_msg")
                        .put("client_content_id", frame.optLong("client_content_id"))
                        .put("uid", uid).put("name", name(uid)).put("avatar", avatar(uid))
                        .put("send_uid", sender).put("send_name", name(sender)).put("send_avatar", avatar(sender))
                        .put("send_uid_isOnline", online(sender) ? "1" : "0")
                        .put("content_list", list).toString());
                break;
            }
            case "single_msg_client_ack": {
                long contentId = frame.optLong("content_id");
                unreadOf(uid).removeIf(m -> m.optLong("content_id") == contentId);
                break;
            }
            case "clear_single_content": {
                String sender = frame.optString("send_uid");
                unreadOf(uid).removeIf(m -> sender.equals(m.optString("send_uid")));
                break;
            }
            case "clear_content":
                unreadOf(uid).clear();
                conn.send(new JSONObject().put("type", "clear_content_ack")
                        .put("client_content_id", frame.optLong("client_content_id")).toString());
                break;
            case "withdraw": {
                long clientId = frame.optLong("client_content_id");
                JSONObject found = null;
                for (JSONObject m : passed) {
                    if (uid.equals(m.optString("send_uid")) && m.optLong("client_content_id") == clientId) found = m;
                }
                if (found == null) {
                    conn.send(error("no such message", "10002").put("client_content_id", clientId).toString());
                    break;
                }
                unreadOf(found.getString("receive_uid")).remove(found);
                conn.send(new JSONObject().put("type", "server_withdraw_message_ack").put("client_content_id", clientId).toString());
                JSONObject notice = new JSONObject().put("type", "withdraw_message").put("client_content_id", clientId)
                        .put("send_uid", uid).put("receive_uid", found.getString("receive_uid"));
                for (WebSocket c : connectionsOf(found.getString("receive_uid"))) {
                    if (!binary.containsKey(c)) c.send(notice.toString());
                }
                break;
            }
            default:
                conn.send(error("unknown type " + type, "10003").toString());
        }
    }

    /** Stores a message from sender, keeps it unread for its receiver and delivers it where the receiver is connected. */
    private JSONObject pass(String sender, JSONObject frame) throws JSONException {
        String receiver = frame.optString("receive_uid");
        JSONObject msg = new JSONObject().put("type", "single_msg")
                .put("content_id", contentIds.incrementAndGet())
                .put("client_content_id", frame.optLong("client_content_id"))
                .put("send_time", System.currentTimeMillis())
                .put("send_uid", sender).put("send_name", name(sender)).put("send_avatar", avatar(sender))
                .put("receive_uid", receiver).put("receive_name", name(receiver)).put("receive_avatar", avatar(receiver))
                .put("content", frame.optString("content")).put("msg_type", frame.optString("msg_type"));
        passed.add(msg);
        unreadOf(receiver).add(msg);
        for (WebSocket c : connectionsOf(receiver)) {
            if (binary.containsKey(c)) {
                Msg.PushMessage push = Msg.PushMessage.newBuilder().setContent(msg.toString()).build();
                c.send(Msg.Message.newBuilder().setType(4001).setPayload(Any.pack(push)).build().toByteArray());
            } else {
                c.send(msg.toString());
            }
        }
        return msg;
    }

    // ---- protobuf channel ----

    private synchronized void onBinary(WebSocket conn, Msg.Message message) throws Exception {
        switch (message.getType()) {
            case 1000: {
                Msg.RequestHandshake hs = message.getPayload().unpack(Msg.RequestHandshake.class);
                if (hs.getUid().isEmpty() || !hs.getToken().equals(tokens.get(hs.getUid()))) {
                    conn.close(1008, "token invalid");
                    return;
                }
                signIn(conn, hs.getUid(), true);
                Msg.ResponseHandshake answer = Msg.ResponseHandshake.newBuilder().setHeartBeatInterval(PING_SECONDS).build();
                conn.send(Msg.Message.newBuilder().setType(2000).setPayload(Any.pack(answer)).build().toByteArray());
                break;
            }
            case 1001:
                if (signedIn.containsKey(conn)) {
                    conn.send(Msg.Message.newBuilder().setType(2001).setPayload(Any.pack(Msg.Empty.getDefaultInstance()))
                            .build().toByteArray());
                }
                break;
            default:
                break;
        }
    }

    // ---- state ----

    private void signIn(WebSocket conn, String uid, boolean protobuf) {
        signedIn.put(conn, uid);
        if (protobuf) binary.put(conn, true);
    }

    private List<WebSocket> connectionsOf(String uid) {
        List<WebSocket> out = new ArrayList<>();
        for (Map.Entry<WebSocket, String> e : signedIn.entrySet()) {
            if (e.getValue().equals(uid) && e.getKey().isOpen()) out.add(e.getKey());
        }
        return out;
    }

    private List<JSONObject> unreadOf(String uid) {
        return unread.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
    }

    /** Per sender: the last unread message and how many there are. */
    private JSONArray unreadSummary(String uid) throws JSONException {
        Map<String, JSONObject> bySender = new LinkedHashMap<>();
        for (JSONObject m : unreadOf(uid)) {
            String sender = m.getString("send_uid");
            JSONObject s = bySender.get(sender);
            int n = s == null ? 0 : s.getInt("unsend_num");
            bySender.put(sender, new JSONObject().put("send_uid", sender).put("send_name", name(sender))
                    .put("send_avatar", avatar(sender)).put("last_content", m.optString("content"))
                    .put("last_send_time", m.getLong("send_time")).put("msg_type", m.optString("msg_type"))
                    .put("unsend_num", n + 1));
        }
        JSONArray out = new JSONArray();
        for (Iterator<JSONObject> it = bySender.values().iterator(); it.hasNext(); ) out.put(it.next());
        return out;
    }

    private String name(String uid) {
        String[] u = users.get(uid);
        return u == null ? uid : u[0];
    }

    private String avatar(String uid) {
        String[] u = users.get(uid);
        return u == null ? "" : u[1];
    }

    private static JSONObject error(String msg, String code) {
        try {
            return new JSONObject().put("type", "error").put("msg", msg).put("error_code", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
