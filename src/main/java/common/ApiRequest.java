package common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.gamedetail.Logger2;
import app.gamedetail.ResponseParser;
import app.gamedetail.Result2;
import app.gamedetail.ResultCallback;
import cn.m4399.login.union.main.ResultCode;

/**
 * One HTTP request of the one-key login SDK. Without params it is a GET, with params a form POST.
 * The response is a JSON envelope {"code":..,"message":..,"result":{..}}; the model class decides
 * success from the HTTP code and the envelope, then parses the "result" object. The callback runs
 * on the main thread.
 */
public class ApiRequest<T extends ResponseParser> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TIMEOUT_MS = 15000;

    private final String url;
    private final Map<String, String> params;
    private final Class<T> modelClass;
    private final ResultCallback<T> callback;

    public ApiRequest(String url, Class<T> modelClass, ResultCallback<T> callback) {
        this(url, null, modelClass, callback);
    }

    public ApiRequest(String url, Map<String, String> params, Class<T> modelClass, ResultCallback<T> callback) {
        this.url = url;
        this.params = params;
        this.modelClass = modelClass;
        this.callback = callback;
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Result2<T> result = perform();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    private Result2<T> perform() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (params != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                byte[] body = encode(params).getBytes("UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            } else {
                connection.setRequestMethod("GET");
            }
            int httpCode = connection.getResponseCode();
            InputStream in = httpCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            Logger2.detail("****** Api %s: %s, %s", url, httpCode, text);
            JSONObject json = TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text);
            long code = json.optLong("code", httpCode);
            String message = json.optString("message", json.optString("msg", ""));
            T model = modelClass.newInstance();
            if (model.isSuccess(httpCode, json)) {
                JSONObject data = json.optJSONObject("result");
                model.parse(data == null ? new JSONObject() : data);
                return new Result2<>(code, true, message, model);
            }
            return new Result2<>(code, false, message, null);
        } catch (Exception e) {
            Logger2.warn("Api %s failed: %s", url, e);
            return new Result2<>(ResultCode.ERROR_ABNORMAL_RESPONSE, false, String.valueOf(e.getMessage()), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
