// Stand-in for a second IM user's client (the other end of a chat) on the IM server stand-in: it signs in with a
// token from the server's token service and speaks the JSON frames of com.im2's push channel.
package imserver;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ImPeer {
    private final String uid;
    private final WebSocketClient client;
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final CountDownLatch hands = new CountDownLatch(1);

    private ImPeer(String uid, JSONObject login) throws Exception {
        this.uid = uid;
        client = new WebSocketClient(URI.create(login.getString("ws"))) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                send(login.toString());
            }

            @Override
            public void onMessage(String message) {
                try {
                    JSONObject frame = new JSONObject(message);
                    if ("hands".equals(frame.optString("type"))) hands.countDown();
                    else received.add(frame);
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        client.connectBlocking();
        if (!hands.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("no handshake for " + uid);
    }

    /** Signs uid in on the server at host (the "syroria.im.host" value). */
    public static ImPeer login(String host, String uid, String appKey) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host + "/server.php").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("uid=" + URLEncoder.encode(uid, "UTF-8") + "&appkey=" + URLEncoder.encode(appKey, "UTF-8"))
                        .getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            }
            JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
            JSONObject login = new JSONObject().put("type", answer.optString("type")).put("key", appKey)
                    .put("uid", uid).put("time", answer.optString("time")).put("token", answer.getString("token"));
            login.put("ws", answer.getString("ws"));
            return new ImPeer(uid, login);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a text message to another user; the server answers with its ack. */
    public void sendText(String toUid, String text) {
        send(toUid, text, "text");
    }

    /** Sends a message of the given msg_type (e.g. "match", whose content is a match push's JSON) to another user. */
    public void send(String toUid, String content, String msgType) {
        try {
            client.send(new JSONObject().put("type", "single_msg").put("receive_uid", toUid).put("content", content)
                    .put("msg_type", msgType).put("client_content_id", System.currentTimeMillis()).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The frames received after the handshake (messages, acks). */
    public List<JSONObject> received() {
        return received;
    }

    /** The texts of the messages other users sent to this one. */
    public List<String> texts() {
        List<String> out = new java.util.ArrayList<>();
        for (JSONObject f : received) if ("single_msg".equals(f.optString("type"))) out.add(f.optString("content"));
        return out;
    }

    public void close() {
        client.close();
    }
}
