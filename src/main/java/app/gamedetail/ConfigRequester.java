package app.gamedetail;

import android.content.Context;

import com.talrabex.model.RequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

/**
 * The statistics log sender's requests to its collector: the log itself (POST stat/log, the JSON
 * body, gzipped when the last policy asked for it) and the online config (GET stat/config, which
 * answers the report policy). The collector's host is a placeholder; the system property
 * "syroria.api.host" (the app's setting for its API host) replaces it. Each request is counted
 * through the RequestCallback; a reply other than 200, or none, gives null.
 */
public class ConfigRequester {
    private static final String COLLECTOR_HOST = "https://collector.example";
    private static final String LOG_PATH = "/stat/log";
    private static final String CONFIG_PATH = "/stat/config";
    private static final int TIMEOUT_MS = 15000;

    /**
     * Told when the policy should be fetched again.
     */
    public interface ConfigRefreshListener {
        void handleRefresh();
    }

    private final Context mContext;
    private ConfigRefreshListener refreshListener;
    private RequestCallback requestStat;

    public ConfigRequester(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setConfigRefreshListener(ConfigRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setIRequestStat(RequestCallback requestStat) {
        this.requestStat = requestStat;
    }

    /**
     * Asks for the report policy of this app key, naming the policy version held.
     */
    public byte[] requestOnlineConfig() {
        try {
            String query = "?appkey=" + URLEncoder.encode(String.valueOf(Config2.getAppKey(mContext)), "UTF-8")
                    + "&version=" + PolicyHandler.getPolicyHandler(mContext).getEventPolicy().mVersion;
            return send(CONFIG_PATH + query, null);
        } catch (Exception e) {
            Logger3.error("request online config failed", e);
            return null;
        }
    }

    /**
     * Posts a log (UTF-8 JSON).
     */
    public byte[] request(byte[] msg) {
        return send(LOG_PATH, msg);
    }

    private byte[] send(String path, byte[] body) {
        if (requestStat != null) {
            requestStat.setTs();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(host() + path).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (body != null) {
                boolean gzip = PreferenceUtil.getSendConfigSharedPreferences(mContext).getInt("gzip", 0) == 1;
                byte[] data = gzip ? gzip(body) : body;
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                if (gzip) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.close();
            }
            int code = connection.getResponseCode();
            if (requestStat != null) {
                requestStat.setLastRequestSpentMillis();
            }
            if (code != HttpURLConnection.HTTP_OK) {
                if (requestStat != null) {
                    requestStat.onRequestFailed();
                }
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                byte[] reply = ErrorUtil.readInputStream(in);
                if (requestStat != null) {
                    requestStat.onRequestSuccess();
                }
                return reply;
            } finally {
                ErrorUtil.closeInputStream(in);
            }
        } catch (Exception e) {
            Logger3.error("request " + path + " failed", e);
            if (requestStat != null) {
                requestStat.onRequestFailed();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String host() {
        String hostProperty = System.getProperty("syroria.api.host");
        if (hostProperty == null || hostProperty.isEmpty()) {
            return COLLECTOR_HOST;
        }
        return hostProperty.endsWith("/") ? hostProperty.substring(0, hostProperty.length() - 1) : hostProperty;
    }

    private static byte[] gzip(byte[] data) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(bytes);
        out.write(data);
        out.close();
        return bytes.toByteArray();
    }
}
