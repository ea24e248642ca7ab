// Stand-in for the China Telecom one-key sign-in SDK (cn.com.chinatelecom.account.sdk), not served
// on Maven Central. The carrier sign-in service is not rebuilt: every call answers that the service
// is unavailable (result 80104, no pre-login), so the app falls back to its other login ways.
package cn.com.chinatelecom.account.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class CtAuth {
    private static final CtAuth INSTANCE = new CtAuth();
    private static final long CODE_UNAVAILABLE = 80104L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;

    private CtAuth() {
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, ResultListener listener) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        deliver(listener, unavailable("init"));
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        deliver(listener, unavailable("preLogin"));
    }

    public void openAuthActivity(Activity activity, AuthPageConfig pageConfig, AuthViewConfig viewConfig,
                                 ResultListener listener) {
        deliver(listener, unavailable("auth"));
    }

    public void finishAuthActivity() {
    }

    private static String unavailable(String step) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", CODE_UNAVAILABLE);
            json.put("msg", "Telecom one-key sign-in is not available (" + step + ")");
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private void deliver(final ResultListener listener, final String result) {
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
