// Stand-in for the China Unicom one-key sign-in SDK (referenced as common.WoAuthSdk), not served on
// Maven Central. The carrier sign-in service is not rebuilt: every call answers with a JSON result
// saying the service is unavailable (resultCode 80104, no number, no token).
package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class WoAuthSdk {
    private static final WoAuthSdk INSTANCE = new WoAuthSdk();
    private static final long CODE_UNAVAILABLE = 80104L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private int connectTimeout;
    private int readTimeout;
    private int totalTimeout;

    private WoAuthSdk() {
    }

    public static WoAuthSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    public void setTimeout(int connectTimeout, int readTimeout, int totalTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }

    public void getLoginPhone(Context context, WoResultListener listener) {
        deliver(listener, unavailable("getLoginPhone"));
    }

    public void getLoginToken(Context context, String accessCode, WoResultListener listener) {
        deliver(listener, unavailable("getLoginToken"));
    }

    private static String unavailable(String step) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", CODE_UNAVAILABLE);
            json.put("resultMsg", "Unicom one-key sign-in is not available (" + step + ")");
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private void deliver(final WoResultListener listener, final String result) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
