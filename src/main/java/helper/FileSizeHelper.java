package helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syroria.lib_utils.utils.MediaFileUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the size of a remote file from the Content-Length of a HEAD request and hands it back on
 * the main thread, formatted like "12.3M". An unknown size or a failed request gives "".
 */
public class FileSizeHelper {

    public interface FileSizeCallback {
        void getFileSize(String fileSizeStr);
    }

    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void getNetworkFileSizeStr(String url, final FileSizeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            deliver(callback, "");
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).head().build();
        } catch (IllegalArgumentException e) {
            deliver(callback, "");
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String sizeStr = "";
                try {
                    long length = -1;
                    String header = response.header("Content-Length");
                    if (response.isSuccessful() && header != null) {
                        length = Long.parseLong(header.trim());
                    }
                    if (length > 0) {
                        sizeStr = MediaFileUtils.Companion.formatFileSize(length);
                    }
                } catch (NumberFormatException ignored) {
                } finally {
                    response.close();
                }
                deliver(callback, sizeStr == null ? "" : sizeStr);
            }
        });
    }

    private static void deliver(final FileSizeCallback callback, final String sizeStr) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.getFileSize(sizeStr);
            }
        });
    }
}
