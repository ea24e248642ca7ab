/*
 * Supplies a ClientConfig to the login flow and fetches it from the config endpoint when no usable
 * copy is at hand. loadConfig reuses the config kept in memory from the last successful fetch,
 * while loadCachedConfig first tries a copy serialised into private shared preferences; both fall
 * back to fetchConfig. A fetched config that passes valid is kept in memory and saved before the
 * callback runs, and an invalid one is reported as error 180. The request URL is built once and
 * reused for the life of the instance.
 */
package cn.m4399.login.union.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.m4399.login.union.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import common.ApiRequest;
import app.gamedetail.Logger2;
import app.gamedetail.Result2;
import app.gamedetail.ResultCallback;
import app.gamedetail.SdkUtils;

class ConfigLoader {
    private String configUrl;
    /**
     * Set only by a successful, valid fetch and null until then; a config loaded from preferences
     * is not stored here, so the next loadConfig still fetches.
     */
    private ClientConfig clientConfig;

    private void fetchConfig(final ResultCallback<ClientConfig> callback) {
        new ApiRequest<>(buildConfigUrl(), ClientConfig.class, new ResultCallback<ClientConfig>() {
            @Override
            public void onResult(Result2<ClientConfig> result) {
                Logger2.debug("****** 1.1.1 Init config callback: %s", result);
                Logger2.info("====== 1.1.1 Init config callback: %s", result.isSuccess());

                if (result.isSuccess()) {
                    // Save the client config.
                    ClientConfig config = result.getData();
                    // A response that parsed but lacks any of the six fields is rejected here and
                    // never cached.
                    if (config.valid()) {
                        clientConfig = config;
                        saveConfig(clientConfig);
                    } else {
                        // The early return makes the callback run once, with this error instead of
                        // the raw result.
                        callback.onResult(new Result2<ClientConfig>(180, false, R.string.m4399_login_error_config_miss));
                        return;
                    }
                }

                // Reached both for a valid config and for a failed request, whose code and message
                // pass through unchanged.
                callback.onResult(result);
            }
        }).execute();
    }

    void loadConfig(final ResultCallback<ClientConfig> callback) {
        if (clientConfig != null && clientConfig.valid()) {
            Logger2.debug("****** 1.1.3 Use current client config: %s", clientConfig);
            Logger2.trace("====== 1.1.3 Use current client config");
            callback.onResult(new Result2<>(0, true, "", clientConfig));
            return;
        }

        fetchConfig(callback);
    }

    void loadCachedConfig(final ResultCallback<ClientConfig> callback) {
        ClientConfig config = loadSavedConfig();
        // loadSavedConfig never returns null, only an empty config, so valid is the single test
        // for a usable cache.
        if (config.valid()) {
            Logger2.debug("1.1.2 ****** Use cached client config: %s", config);
            Logger2.trace("1.1.2 ====== Use cached client config");
            callback.onResult(new Result2<>(0, true, "", config));
        } else {
            fetchConfig(callback);
        }
    }

    private static void saveConfig(ClientConfig config) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(config);
            oo.close();
            byte[] byte64 = bo.toByteArray();
            // URL_SAFE with NO_WRAP keeps the serialised bytes as one line of text;
            // loadSavedConfig decodes with the same flags.
            byte[] b = Base64.encode(byte64, Base64.URL_SAFE | Base64.NO_WRAP);
            String str = new String(b);

            final SharedPreferences sp = getPrefs();
            // apply writes to disk asynchronously, but later reads in the same process already see
            // the new value.
            sp.edit().putString("persist_client_config", str).apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static ClientConfig loadSavedConfig() {
        ClientConfig config = new ClientConfig();
        try {
            final SharedPreferences sp = getPrefs();
            String persist = sp.getString("persist_client_config", "");
            // Nothing stored yet: the empty config fails valid and sends loadCachedConfig to the
            // network.
            if (TextUtils.isEmpty(persist)) {
                return config;
            }

            byte[] byte64 = persist.getBytes();
            byte[] byteback = Base64.decode(byte64, Base64.URL_SAFE | Base64.NO_WRAP);
            ByteArrayInputStream bis = new ByteArrayInputStream(byteback);
            ObjectInputStream ois = new ObjectInputStream(bis);
            bis.close();
            ois.close();
            return (ClientConfig) ois.readObject();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return config;
    }

    private static SharedPreferences getPrefs() {
        final String sign = "cn.m4399.login.union";
        // Dots become underscores, giving the preferences file name cn_m4399_login_union.
        final String name = sign.replaceAll("\\.", "_");
        return SdkUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private String buildConfigUrl() {
        // The URL is computed on first use and cached, so later changes to the app id or server
        // env do not reach this instance.
        if (configUrl == null) {
            String clientId = LoginManager.getInstance().getAppId();
            // The sign covers clientId followed by packageName, concatenated in that order by
            // buildSign.
            configUrl = AppUtils2.getServerEnv() + "/user/sdk/android/v1.0/oneKey-config.html"
                    + "?clientId=" + clientId
                    + "&packageName=" + AppUtils2.getPackageName2()
                    + "&sign=" + AppUtils2.buildSign(clientId, AppUtils2.getPackageName2());
        }
        return configUrl;
    }
}
